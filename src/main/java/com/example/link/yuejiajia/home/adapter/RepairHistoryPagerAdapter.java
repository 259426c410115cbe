/*
 * Supplies a two-page pager where each page is a new RepairHistoryListFragment, told through its
 * arguments bundle which history type to list. As a FragmentPagerAdapter, getItem runs only when
 * the FragmentManager does not already hold that page's fragment, so the arguments are set once,
 * before the fragment is attached.
 */
package com.example.link.yuejiajia.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.link.yuejiajia.base.FragmentFactory;
import com.example.link.yuejiajia.home.bean.NoticeListBean;
import com.example.link.yuejiajia.home.fragment.RepairHistoryListFragment;

import java.util.List;

public class RepairHistoryPagerAdapter extends FragmentPagerAdapter {
    private List<NoticeListBean.ListBean> mList;
    private Context mContext;

    public RepairHistoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Repair history types start at 1
        bundle.putInt("type", position + 1);
        RepairHistoryListFragment instance = FragmentFactory.newClassInstance(RepairHistoryListFragment.class);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
