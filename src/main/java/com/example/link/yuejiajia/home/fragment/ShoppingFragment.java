/*
 * Shows the fragment_shopping layout with no view setup and no presenter; the raw BaseFragment
 * type leaves presenter and model untyped.
 */
package com.example.link.yuejiajia.home.fragment;

import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseFragment;

public class ShoppingFragment extends BaseFragment
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_shopping;
    }

    @Override
    protected void initView()
    {

    }

    @Override
    public void initPresenter()
    {

    }

}
