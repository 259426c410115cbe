/*
 * Connects SelectTypeActivity's title, back button and list fields to views found by id, and
 * routes back clicks to onViewClicked with the clicked view; unbind clears them, and can run only
 * once.
 */
package com.example.link.yuejiajia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class SelectTypeActivity_ViewBinding implements Unbinder {
  private SelectTypeActivity target;

  private View titleBackView;

  @UiThread
  public SelectTypeActivity_ViewBinding(SelectTypeActivity target) {
    // Searches from the decor view, so the layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTypeActivity_ViewBinding(final SelectTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.select_type_rv = Utils.findRequiredViewAsType(source, R.id.select_type_rv, "field 'select_type_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTypeActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitle = null;
    target.select_type_rv = null;

    // Removing the listener means the view no longer reaches the activity through the anonymous
    // click handler.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
