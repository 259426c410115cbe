/*
 * Binds NoticeListActivity's back button, tab grid, pager, app bar and title from its layout, and
 * forwards back-button clicks to onViewClicked through a debouncing listener. Every lookup is
 * required, so the layout must contain all five ids. unbind nulls the same fields, detaches the
 * listener and refuses a second call.
 */
package com.example.link.yuejiajia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View titleBackView;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    // Using the decor view as the root lets lookups reach any view in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mNoticeTitleRv = Utils.findRequiredViewAsType(source, R.id.notice_title_rv, "field 'mNoticeTitleRv'", RecyclerView.class);
    target.mNoticeViewpager = Utils.findRequiredViewAsType(source, R.id.notice_viewpager, "field 'mNoticeViewpager'", ViewPager.class);
    // The activity's title fade reads app_bar and title_title.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.title_title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListActivity target = this.target;
    // A repeated unbind is rejected because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mNoticeTitleRv = null;
    target.mNoticeViewpager = null;
    target.app_bar = null;
    target.title_title = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
