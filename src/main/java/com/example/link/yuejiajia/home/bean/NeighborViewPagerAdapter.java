/*
 * Supplies a two-page pager of NeighborListFragment instances, passing each page's index as its
 * type argument. Each instance is created only when the FragmentManager does not already hold that
 * page.
 */
package com.example.link.yuejiajia.home.bean;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.link.yuejiajia.base.FragmentFactory;
import com.example.link.yuejiajia.neighbor.fragment.NeighborListFragment;

import java.util.List;

public class NeighborViewPagerAdapter extends FragmentPagerAdapter {
    private List<NoticeListBean.ListBean> mList;
    private Context mContext;

    public NeighborViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Unlike the notice and repair pagers, the index is passed unshifted, so the pages get
        // type 0 and 1.
        bundle.putInt("type", position);
        NeighborListFragment instance = FragmentFactory.newClassInstance(NeighborListFragment.class);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
