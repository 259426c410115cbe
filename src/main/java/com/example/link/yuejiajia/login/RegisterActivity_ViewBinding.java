/*
 * Connects RegisterActivity's fields to views in its layout and routes taps on five views to
 * onViewClicked. The constructor looks up each view by id, checks its type and assigns it to the
 * activity; views with click handlers are also kept here so unbind can detach their listeners.
 * unbind clears every reference and may run only once.
 */
package com.example.link.yuejiajia.login;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View titleBackView;

  private View sendCodeView;

  private View seeView;

  private View registerView;

  private View cfSeeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent, so a layout
    // that drops this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and typed in one step and are not kept in this
    // object.
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendcode, "field 'mSendcode' and method 'onViewClicked'");
    target.mSendcode = Utils.castView(view, R.id.sendcode, "field 'mSendcode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.see, "field 'mSee' and method 'onViewClicked'");
    target.mSee = Utils.castView(view, R.id.see, "field 'mSee'", ImageView.class);
    seeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onViewClicked'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCfPassword = Utils.findRequiredViewAsType(source, R.id.cf_password, "field 'mCfPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cf_see, "field 'mCfSee' and method 'onViewClicked'");
    target.mCfSee = Utils.castView(view, R.id.cf_see, "field 'mCfSee'", ImageView.class);
    cfSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds views from this layout.
    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mAppBar = null;
    target.mPhone = null;
    target.mCode = null;
    target.mSendcode = null;
    target.mNewPassword = null;
    target.mSee = null;
    target.mRegister = null;
    target.mCfPassword = null;
    target.mCfSee = null;

    // Each stored view drops its listener, because each listener holds the activity as target; the
    // stored reference is then cleared too.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    seeView.setOnClickListener(null);
    seeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    cfSeeView.setOnClickListener(null);
    cfSeeView = null;
  }
}
