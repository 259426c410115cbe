/*
 * Binds YjfkActivity's feedback form: title bar, toolbar parts, feedback and contact inputs, the
 * counter label and the submit button. Only the back row and the submit button get click
 * listeners, both forwarding to target.onViewClicked, where the view id decides the action. All
 * lookups are required, so a layout missing any id fails at construction. unbind() may be called
 * once; it clears every injected field and detaches both listeners.
 */
package com.example.link.yuejiajia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class YjfkActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null between construction and unbind().
   */
  private YjfkActivity target;

  /**
   * Only views that received listeners are kept here; the plain fields need no teardown beyond
   * nulling.
   */
  private View viewTitleBack;

  private View viewTj;

  @UiThread
  public YjfkActivity_ViewBinding(YjfkActivity target) {
    // Searches the whole window's decor view, which needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YjfkActivity_ViewBinding(final YjfkActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming mTitleBack and onViewClicked if the layout lacks
    // R.id.title_back.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // Debounced so a fast double tap on back reaches onViewClicked, and so finish(), only once.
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
    // The two EditTexts and the counter label are required because YjfkActivity's watcher and
    // submit checks use them without null checks.
    target.mFknr = Utils.findRequiredViewAsType(source, R.id.fknr, "field 'mFknr'", EditText.class);
    target.mZishu = Utils.findRequiredViewAsType(source, R.id.zishu, "field 'mZishu'", TextView.class);
    target.mLxfs = Utils.findRequiredViewAsType(source, R.id.lxfs, "field 'mLxfs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tj, "field 'mTj' and method 'onViewClicked'");
    target.mTj = Utils.castView(view, R.id.tj, "field 'mTj'", TextView.class);
    viewTj = view;
    // Submit goes through the same debouncing, so a rapid double tap does not send the feedback
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YjfkActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mAppBar = null;
    target.mFknr = null;
    target.mZishu = null;
    target.mLxfs = null;
    target.mTj = null;

    // Listeners are removed before the references are dropped so the views no longer keep the
    // activity reachable.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTj.setOnClickListener(null);
    viewTj = null;
  }
}
