/*
 * Feeds a ViewPager from a caller-supplied list of already-built fragments, one page per entry in
 * list order. As a FragmentStatePagerAdapter it lets off-screen pages be destroyed with their
 * state saved, then re-added later.
 */
package com.example.link.yuejiajia.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.link.yuejiajia.base.BaseFragment;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> mFragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
