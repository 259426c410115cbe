/*
 * Binds SettingActivity's annotated fields to its layout and routes its seven clickable views to
 * onViewClicked through ButterKnife's helpers. The constructor looks up each required view and
 * stores it in the activity field where one is declared. It also keeps every clickable view in its
 * own field so unbind can detach its listener. unbind nulls the activity fields and listeners in
 * one pass and refuses a second call.
 */
package com.example.link.yuejiajia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per clickable view. unbind uses these, not the activity's fields, to remove
   * listeners, which is how kfdh, with no activity field, is still detached.
   */
  private View titleBackView;

  private View bngxView;

  private View fwxyView;

  private View yjfkView;

  private View fenxiangView;

  private View lgoutView;

  private View kfdhView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with a message naming both the field and the handler. A view of another
    // type fails in castView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    titleBackView = view;
    // Each clickable row gets its own debouncing listener that forwards the clicked view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no handler are found and cast in one call. They are not kept here, since they
    // have no listener to remove.
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.bngx, "field 'mBngx' and method 'onViewClicked'");
    target.mBngx = Utils.castView(view, R.id.bngx, "field 'mBngx'", RelativeLayout.class);
    bngxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fwxy, "field 'mFwxy' and method 'onViewClicked'");
    target.mFwxy = Utils.castView(view, R.id.fwxy, "field 'mFwxy'", RelativeLayout.class);
    fwxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yjfk, "field 'mYjfk' and method 'onViewClicked'");
    target.mYjfk = Utils.castView(view, R.id.yjfk, "field 'mYjfk'", RelativeLayout.class);
    yjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenxiang, "field 'mFenxiang' and method 'onViewClicked'");
    target.mFenxiang = Utils.castView(view, R.id.fenxiang, "field 'mFenxiang'", RelativeLayout.class);
    fenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lgout, "field 'mLgout' and method 'onViewClicked'");
    target.mLgout = Utils.castView(view, R.id.lgout, "field 'mLgout'", TextView.class);
    lgoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // kfdh is required for the handler only, so there is no cast and no activity field to fill.
    view = Utils.findRequiredView(source, R.id.kfdh, "method 'onViewClicked'");
    kfdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object lives on.
    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mAppBar = null;
    target.mBngx = null;
    target.mFwxy = null;
    target.mYjfk = null;
    target.mFenxiang = null;
    target.mLgout = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    bngxView.setOnClickListener(null);
    bngxView = null;
    fwxyView.setOnClickListener(null);
    fwxyView = null;
    yjfkView.setOnClickListener(null);
    yjfkView = null;
    fenxiangView.setOnClickListener(null);
    fenxiangView = null;
    lgoutView.setOnClickListener(null);
    lgoutView = null;
    // kfdh is detached here even though no activity field was cleared for it above.
    kfdhView.setOnClickListener(null);
    kfdhView = null;
  }
}
