/*
 * Supplies a two-page pager of MineReleaseListFragment instances, passing each page its list kind
 * as a "type" argument. The page index goes through unchanged.
 */
package com.example.link.yuejiajia.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.link.yuejiajia.base.FragmentFactory;
import com.example.link.yuejiajia.home.bean.NoticeListBean;
import com.example.link.yuejiajia.mine.fragment.MineReleaseListFragment;

import java.util.List;

public class MineReleasePagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<NoticeListBean.ListBean> items;

    public MineReleasePagerAdapter(FragmentManager fm) {
        super(fm);

    }


    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Here type equals the position, so the pages get 0 and 1, unlike AccessPagerAdapter's
        // shifted values.
        args.putInt("type", position );

        // Each new fragment carries its own Bundle; the pager's FragmentManager reuses existing
        // fragments instead of calling this again.
        MineReleaseListFragment fragment = FragmentFactory.newClassInstance(MineReleaseListFragment.class);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
