/*
 * Supplies the two pages of a neighbor post's detail pager: position 0 is a NeighborStarFragment,
 * and any other position is a NeighborCommentFragment. Each page is created through
 * FragmentFactory with the post id in its arguments.
 */
package com.example.link.yuejiajia.neighbor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.link.yuejiajia.base.FragmentFactory;
import com.example.link.yuejiajia.home.bean.NoticeListBean;
import com.example.link.yuejiajia.neighbor.fragment.NeighborCommentFragment;
import com.example.link.yuejiajia.neighbor.fragment.NeighborStarFragment;

import java.util.List;

public class NeighborPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<NoticeListBean.ListBean> items;
    private int neighborId;

    public NeighborPagerAdapter(FragmentManager fm, int neighbor_id) {
        super(fm);
        neighborId=neighbor_id;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets a new Bundle. Passing the id as the "neighbor_id" argument keeps it
        // available when FragmentStatePagerAdapter destroys and later restores the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("neighbor_id",neighborId);
        if(position==0){
            NeighborStarFragment fragment = FragmentFactory.newClassInstance(NeighborStarFragment.class);
            fragment.setArguments(bundle);
            return fragment;
        }else {
            NeighborCommentFragment fragment = FragmentFactory.newClassInstance(NeighborCommentFragment.class);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        // This count must stay in step with getItem, which only tells position 0 apart from all
        // the others.
        return 2;
    }
}
