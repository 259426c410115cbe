/*
 * Connects SelectCityActivity's view fields and its back-button click to views in the given source
 * layout. The constructor looks up each view by id and assigns it to the activity. unbind reverses
 * every assignment and removes the click listener. unbind may run only once, and a second call
 * throws.
 */
package com.example.link.yuejiajia.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private SelectCityActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View titleBackView;

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    titleBackView = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup both requires the view and casts it, failing at bind time with the field name if
    // the type does not match.
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mSeleceCityRv = Utils.findRequiredViewAsType(source, R.id.selece_city_rv, "field 'mSeleceCityRv'", RecyclerView.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are cleared, so a second unbind hits the check above.
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mAppBar = null;
    target.mSeleceCityRv = null;
    target.mToolbarLayout = null;
    target.mToolbar = null;

    // Removing the listener drops its reference to the activity, which was held through target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
