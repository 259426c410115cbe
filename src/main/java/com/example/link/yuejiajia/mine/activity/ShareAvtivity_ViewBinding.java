/*
 * Binds ShareAvtivity's title bar, toolbar, app bar, icon and four share-option rows from the
 * activity's view tree into its fields. Each of the five clickable rows gets a ButterKnife
 * debouncing listener that forwards to the single target.onViewClicked, which is expected to tell
 * rows apart by view id. The constructor must run after the content view is set, because every
 * lookup is required and fails if the id is absent or the view has the wrong class. unbind()
 * reverses this exactly once, clearing the activity's fields and detaching every listener.
 */
package com.example.link.yuejiajia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class ShareAvtivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private ShareAvtivity target;

  /**
   * Clicked views are kept separately so unbind() can remove their listeners after the activity
   * fields are nulled.
   */
  private View viewTitleBack;

  private View viewWeixin;

  private View viewQq;

  private View viewDuanxin;

  private View viewPengyouquan;

  @UiThread
  public ShareAvtivity_ViewBinding(ShareAvtivity target) {
    // Uses the window's decor view as the search root, so every bound id may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAvtivity_ViewBinding(final ShareAvtivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when R.id.title_back is
    // missing, naming both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // ButterKnife's debouncing listener ignores extra taps that arrive while an earlier click is
    // still being dispatched, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    // The share rows below repeat the title-back pattern: look up, cast to LinearLayout, remember
    // the view, attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.weixin, "field 'mWeixin' and method 'onViewClicked'");
    target.mWeixin = Utils.castView(view, R.id.weixin, "field 'mWeixin'", LinearLayout.class);
    viewWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'mQq' and method 'onViewClicked'");
    target.mQq = Utils.castView(view, R.id.qq, "field 'mQq'", LinearLayout.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.duanxin, "field 'mDuanxin' and method 'onViewClicked'");
    target.mDuanxin = Utils.castView(view, R.id.duanxin, "field 'mDuanxin'", LinearLayout.class);
    viewDuanxin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pengyouquan, "field 'mPengyouquan' and method 'onViewClicked'");
    target.mPengyouquan = Utils.castView(view, R.id.pengyouquan, "field 'mPengyouquan'", LinearLayout.class);
    viewPengyouquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last; a missing icon still fails the whole bind, because findRequiredViewAsType throws
    // instead of returning null.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAvtivity target = this.target;
    // A second call throws here instead of silently doing nothing, because target was nulled by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so they cannot be used after unbinding.
    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mAppBar = null;
    target.mWeixin = null;
    target.mQq = null;
    target.mDuanxin = null;
    target.mPengyouquan = null;
    target.icon = null;

    // Removing each listener drops the anonymous classes' captured reference to the activity; the
    // view fields are then nulled too.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewDuanxin.setOnClickListener(null);
    viewDuanxin = null;
    viewPengyouquan.setOnClickListener(null);
    viewPengyouquan = null;
  }
}
