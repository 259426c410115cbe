/*
 * Supplies a three-page pager of NoticeListFragment instances, each told its notice_type through
 * an arguments bundle. Each instance is created only when the FragmentManager does not already
 * hold that page.
 */
package com.example.link.yuejiajia.home.bean;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.link.yuejiajia.base.FragmentFactory;
import com.example.link.yuejiajia.home.fragment.NoticeListFragment;

import java.util.List;

public class NoticeViewPagerAdapter extends FragmentPagerAdapter {
    private List<NoticeListBean.ListBean> mList;
    private Context mContext;

    public NoticeViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Notice types start at 1
        bundle.putInt("notice_type", position + 1);
        NoticeListFragment instance = FragmentFactory.newClassInstance(NoticeListFragment.class);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
