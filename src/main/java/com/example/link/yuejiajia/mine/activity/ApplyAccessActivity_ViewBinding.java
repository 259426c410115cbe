/*
 * Connects ApplyAccessActivity's annotated fields to views found under a root view and routes
 * clicks on both the back row and the apply button to onViewClicked(View), passing the clicked
 * view so the activity can switch on its id. The one-argument constructor uses the activity's
 * window decor view as the root. unbind clears all eight fields and both click listeners, and it
 * may run only once.
 */
package com.example.link.yuejiajia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class ApplyAccessActivity_ViewBinding implements Unbinder {
  private ApplyAccessActivity target;

  /**
   * Both click targets are kept so unbind can detach their listeners.
   */
  private View titleBackView;

  private View applyButtonView;

  @UiThread
  public ApplyAccessActivity_ViewBinding(ApplyAccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAccessActivity_ViewBinding(final ApplyAccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; the description string names the field and method
    // for that message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    titleBackView = view;
    // Debounced so a rapid repeat tap reaches onViewClicked once; p0 is the clicked view, here the
    // back row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mAccessRv = Utils.findRequiredViewAsType(source, R.id.access_rv, "field 'mAccessRv'", RecyclerView.class);
    // The apply button gets its own listener with the same target method, and the id switch in
    // onViewClicked tells the two apart.
    view = Utils.findRequiredView(source, R.id.apply, "field 'mApply' and method 'onViewClicked'");
    target.mApply = Utils.castView(view, R.id.apply, "field 'mApply'", Button.class);
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAccessActivity target = this.target;
    // Guards against a second call, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mAppBar = null;
    target.mAccessRv = null;
    target.mApply = null;
    target.empty_layout = null;

    // Removing the listeners drops their references to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
