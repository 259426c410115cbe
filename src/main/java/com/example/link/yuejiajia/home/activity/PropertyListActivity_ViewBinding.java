/*
 * Connects PropertyListActivity's @BindView fields and its onViewClicked handler to views in the
 * activity's window, and unbind undoes that. The constructor looks up each id under the given root
 * and stores the view in the matching field. It also attaches debouncing listeners to title_back
 * and pay. unbind clears those fields and listeners, and a second call throws.
 */
package com.example.link.yuejiajia.home.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class PropertyListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a repeated unbind is detected from that null.
   */
  private PropertyListActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View titleBackView;

  private View payView;

  @UiThread
  public PropertyListActivity_ViewBinding(PropertyListActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyListActivity_ViewBinding(final PropertyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    titleBackView = view;
    // Repeated taps in quick succession are ignored, so a fast double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'mPay' and method 'onViewClicked'");
    target.mPay = Utils.castView(view, R.id.pay, "field 'mPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title_title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title_title'", TextView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
    target.mPropertyRv = Utils.findRequiredViewAsType(source, R.id.property_rv, "field 'mPropertyRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyListActivity target = this.target;
    // Guards against a second unbind, because the fields below have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mPrice = null;
    target.mPay = null;
    target.title_title = null;
    target.empty_layout = null;
    target.mPropertyRv = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through
    // them.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
