/*
 * Connects MessageListActivity's view fields to the views in its layout and routes back-button
 * clicks to the activity; unbind undoes this. Every lookup is required, so the constructor must
 * run after the activity's content view is set. unbind nulls each assigned field, detaches the
 * click listener and may run only once.
 */
package com.example.link.yuejiajia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own mTitleBack field is
   * nulled separately.
   */
  private View titleBackView;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing title_back view throws at bind time, and the message names both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    titleBackView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first one
    // is handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.notice_swipe = Utils.findRequiredViewAsType(source, R.id.notice_swipe, "field 'notice_swipe'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mExpressRv = Utils.findRequiredViewAsType(source, R.id.express_rv, "field 'mExpressRv'", RecyclerView.class);
    target.mQwer = Utils.findRequiredViewAsType(source, R.id.qwer, "field 'mQwer'", ImageView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    // A second unbind fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.notice_swipe = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mAppBar = null;
    target.mExpressRv = null;
    target.mQwer = null;
    target.mEmptyLayout = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
