/*
 * Binds LoginActivity's ten view fields and routes clicks on its six clickable views to
 * onViewClicked. The constructor resolves each id under the source view, casts it to the declared
 * type and assigns it to the activity. For the clickable views it also stores the view in a field
 * so that unbind can clear the listener. unbind works once: it nulls the activity's fields and the
 * listeners, and throws IllegalStateException if the bindings were already cleared.
 */
package com.example.link.yuejiajia.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View addressView;

  private View loginView;

  private View forgetView;

  private View registView;

  private View xieyiView;

  private View iconView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Lookups start from the window's decor view, so this form needs the content layout already in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing or wrongly typed view
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", TextView.class);
    addressView = view;
    // Each clickable view gets its own DebouncingOnClickListener that forwards to the single
    // onViewClicked, which switches on the view id; taps arriving before ButterKnife's posted
    // reset are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Phone and password fields are only bound; their contents are read by the activity when login
    // is pressed.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "field 'mForget' and method 'onViewClicked'");
    target.mForget = Utils.castView(view, R.id.forget, "field 'mForget'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist, "field 'mRegist' and method 'onViewClicked'");
    target.mRegist = Utils.castView(view, R.id.regist, "field 'mRegist'", TextView.class);
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The TextInputLayout wrappers are bound for access only and get no listener.
    target.mPhoneTextinput = Utils.findRequiredViewAsType(source, R.id.phone_textinput, "field 'mPhoneTextinput'", TextInputLayout.class);
    target.mPasswordTextinput = Utils.findRequiredViewAsType(source, R.id.password_textinput, "field 'mPasswordTextinput'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    iconView = view;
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
    // Nulling this.target before clearing anything makes a second unbind fail at the check instead
    // of touching fields again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddress = null;
    target.mPhone = null;
    target.mPassword = null;
    target.mLogin = null;
    target.mForget = null;
    target.mRegist = null;
    target.mPhoneTextinput = null;
    target.mPasswordTextinput = null;
    target.xieyi = null;
    target.icon = null;

    // Detaching each listener drops the anonymous class holding the activity, and nulling the
    // stored views releases them.
    addressView.setOnClickListener(null);
    addressView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    registView.setOnClickListener(null);
    registView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    iconView.setOnClickListener(null);
    iconView = null;
  }
}
