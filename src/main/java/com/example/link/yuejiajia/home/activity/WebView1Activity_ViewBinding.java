/*
 * Connects WebView1Activity's container, back button, title text and title layout to views found
 * by id, and routes back clicks to onViewClicked; unbind clears them, and can run only once.
 */
package com.example.link.yuejiajia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class WebView1Activity_ViewBinding implements Unbinder {
  private WebView1Activity target;

  private View backView;

  @UiThread
  public WebView1Activity_ViewBinding(WebView1Activity target) {
    // Searches from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebView1Activity_ViewBinding(final WebView1Activity target, View source) {
    this.target = target;

    View view;
    // Only the container is bound; the WebView placed inside it is created in code and has no
    // binding.
    target.webviewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webviewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // Kept so that unbind can remove the click listener.
    backView = view;
    // Rapid repeated taps are filtered out before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCentertile = Utils.findRequiredViewAsType(source, R.id.centertile, "field 'mCentertile'", TextView.class);
    target.mProductTitleLayout = Utils.findRequiredViewAsType(source, R.id.product_title_layout, "field 'mProductTitleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebView1Activity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewContainer = null;
    target.back = null;
    target.mCentertile = null;
    target.mProductTitleLayout = null;

    // Clearing the listener drops the view's reference to the activity, which the anonymous click
    // handler holds.
    backView.setOnClickListener(null);
    backView = null;
  }
}
