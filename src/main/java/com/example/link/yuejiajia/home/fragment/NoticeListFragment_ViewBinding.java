/*
 * Fills NoticeListFragment's list, swipe layout and empty layout fields from the inflated view by
 * id, and clears them again on unbind. No click listeners are attached here, so unbind only nulls
 * the fields. A second unbind throws because target is already null.
 */
package com.example.link.yuejiajia.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class NoticeListFragment_ViewBinding implements Unbinder
{
    private NoticeListFragment target;

    @UiThread
    public NoticeListFragment_ViewBinding(NoticeListFragment target, View source)
    {
        this.target = target;
        // Throws if the id is missing or the view has another type, and the message names the
        // field.
        target.mNoticeList = Utils.findRequiredViewAsType(source, R.id.notice_list, "field \'mNoticeList\'", RecyclerView.class);
        target.mNoticeSwipe = Utils.findRequiredViewAsType(source, R.id.notice_swipe, "field \'mNoticeSwipe\'", SwipeRefreshLayout.class);
        target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field \'empty_layout\'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        NoticeListFragment target = this.target;

        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            // Cleared first so that any repeated unbind reaches the error branch above.
            this.target = null;
            target.mNoticeList = null;
            target.mNoticeSwipe = null;
            target.empty_layout = null;
        }
    }
}
