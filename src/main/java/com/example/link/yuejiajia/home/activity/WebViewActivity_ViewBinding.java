/*
 * Binds webviewContainer from the given root, which the one-argument constructor takes as the
 * window's decor view, and clears it in unbind. findRequiredViewAsType fails when
 * webview_container is absent or is not a FrameLayout. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.example.link.yuejiajia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webviewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webviewContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewContainer = null;
  }
}
