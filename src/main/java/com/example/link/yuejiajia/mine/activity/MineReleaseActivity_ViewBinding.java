/*
 * Connects MineReleaseActivity's annotated fields to the views in its layout and routes taps on
 * the back button to onViewClicked. The constructor looks up each id under a root view and assigns
 * it into the activity. unbind reverses this by clearing the fields and the listener, and it may
 * run only once per binding.
 */
package com.example.link.yuejiajia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class MineReleaseActivity_ViewBinding implements Unbinder {
  private MineReleaseActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button after the activity field is
   * cleared.
   */
  private View titleBackView;

  @UiThread
  public MineReleaseActivity_ViewBinding(MineReleaseActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReleaseActivity_ViewBinding(final MineReleaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent,
    // instead of leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    titleBackView = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled, so
    // quick double taps do not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mReleaseTitleRv = Utils.findRequiredViewAsType(source, R.id.release_title_rv, "field 'mReleaseTitleRv'", RecyclerView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mReleaseViewpager = Utils.findRequiredViewAsType(source, R.id.release_viewpager, "field 'mReleaseViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineReleaseActivity target = this.target;
    // A second unbind finds target already null and throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mReleaseTitleRv = null;
    target.mAppBar = null;
    target.mReleaseViewpager = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
