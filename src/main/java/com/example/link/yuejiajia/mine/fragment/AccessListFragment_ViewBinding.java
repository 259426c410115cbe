/*
 * Links the fragment's layout views to its annotated fields and wires the apply button's click to
 * onViewClicked. The constructor looks up each required view by id and assigns it, keeping the
 * button view so its listener can be detached later. unbind reverses this by clearing the fields
 * and the listener, and it may run only once per binding.
 */
package com.example.link.yuejiajia.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class AccessListFragment_ViewBinding implements Unbinder {
  private AccessListFragment target;

  private View applyAccessView;

  @UiThread
  public AccessListFragment_ViewBinding(final AccessListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // quoted text names the field in that error message.
    target.mNoticeList = Utils.findRequiredViewAsType(source, R.id.notice_list, "field 'mNoticeList'", RecyclerView.class);
    target.mNoticeSwipe = Utils.findRequiredViewAsType(source, R.id.notice_swipe, "field 'mNoticeSwipe'", SwipeRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_access, "field 'mApplyAccess' and method 'onViewClicked'");
    target.mApplyAccess = Utils.castView(view, R.id.apply_access, "field 'mApplyAccess'", Button.class);
    applyAccessView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // rapid taps start onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeList = null;
    target.mNoticeSwipe = null;
    target.mEmptyLayout = null;
    target.mApplyAccess = null;

    // The listener is removed through the kept applyAccessView reference, since
    // target.mApplyAccess has already been set to null above.
    applyAccessView.setOnClickListener(null);
    applyAccessView = null;
  }
}
