/*
 * Finds the list RecyclerView and the swipe layout in the inflated view and assigns them to the
 * fragment, failing fast if either id is missing or has another type. Unbind nulls both and may
 * run only once.
 */
package com.example.link.yuejiajia.neighbor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class NeighborListFragment_ViewBinding implements Unbinder {
    private NeighborListFragment target;

    @UiThread
    public NeighborListFragment_ViewBinding(NeighborListFragment target, View source) {
        this.target = target;

        target.mNoticeList = Utils.findRequiredViewAsType(source, R.id.notice_list, "field 'mNoticeList'", RecyclerView.class);
        target.mNoticeSwipe = Utils.findRequiredViewAsType(source, R.id.notice_swipe, "field 'mNoticeSwipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NeighborListFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoticeList = null;
        target.mNoticeSwipe = null;
    }
}
