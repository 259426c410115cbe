/*
 * Binds ExpressListActivity's fields to views under a root view: the title, toolbar, collapsing
 * layout, app bar, list and empty-state layout. It also routes debounced title_back clicks to
 * onViewClicked. The one-argument constructor uses the activity's decor view as the root. unbind
 * nulls every bound field, removes the click listener and throws on a second call.
 */
package com.example.link.yuejiajia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class ExpressListActivity_ViewBinding implements Unbinder {
  private ExpressListActivity target;

  /**
   * Kept only so unbind can detach the title_back listener.
   */
  private View view2131231134;

  @UiThread
  public ExpressListActivity_ViewBinding(ExpressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressListActivity_ViewBinding(final ExpressListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType fails at bind time if an id is missing or its view is not of the
    // requested class, so a layout change surfaces here.
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mExpressRv = Utils.findRequiredViewAsType(source, R.id.express_rv, "field 'mExpressRv'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mAppBar = null;
    target.mExpressRv = null;
    target.empty_layout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
  }
}
