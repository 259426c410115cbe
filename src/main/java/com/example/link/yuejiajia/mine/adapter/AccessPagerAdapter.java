/*
 * Supplies a two-page pager of AccessListFragment instances, each told which list to load through
 * a "type" argument. The page index is mapped to type values, not passed directly.
 */
package com.example.link.yuejiajia.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.link.yuejiajia.base.FragmentFactory;
import com.example.link.yuejiajia.home.bean.NoticeListBean;
import com.example.link.yuejiajia.mine.fragment.AccessListFragment;

import java.util.List;

public class AccessPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<NoticeListBean.ListBean> items;

    public AccessPagerAdapter(FragmentManager fm) {
        super(fm);

    }



    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The second page skips a value: position 0 gives type 1, position 1 gives 1 + 2 = 3, so
        // type 2 is never requested.
        if(position==1){
            args.putInt("type", position + 2);
        }else{
            args.putInt("type", position + 1);
        }

        // A new fragment is built per call; FragmentPagerAdapter only calls getItem when the
        // FragmentManager holds no fragment for that position.
        AccessListFragment fragment = FragmentFactory.newClassInstance(AccessListFragment.class);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two branches above.
        return 2;
    }
}
