/*
 * Connects ForgetActivity's @BindView fields and its onViewClicked handler to the views of the
 * inflated layout. The constructor looks up each id under the source view, casts it to the field's
 * type and assigns it to the activity. The four clickable views are also kept in fields so that
 * unbind can later detach their listeners. unbind works once: it nulls every bound field and
 * listener, and a second call throws IllegalStateException.
 */
package com.example.link.yuejiajia.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View titleBackView;

  private View sendcodeView;

  private View seeView;

  private View registerView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing any
    // of these views stops binding at that point.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    titleBackView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted reset, so
    // a quick double tap on back, sendcode, see or register reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no stored reference.
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendcode, "field 'mSendcode' and method 'onViewClicked'");
    target.mSendcode = Utils.castView(view, R.id.sendcode, "field 'mSendcode'", TextView.class);
    sendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.see, "field 'mSee' and method 'onViewClicked'");
    target.mSee = Utils.castView(view, R.id.see, "field 'mSee'", ImageView.class);
    seeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onViewClicked'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", Button.class);
    registerView = view;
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
    // Taking target into a local and nulling the field first lets the check detect a repeated
    // unbind.
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mPhone = null;
    target.mCode = null;
    target.mSendcode = null;
    target.mNewPassword = null;
    target.mSee = null;
    target.mRegister = null;

    // Clearing the listeners releases the anonymous classes, each of which captured the activity
    // as target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    sendcodeView.setOnClickListener(null);
    sendcodeView = null;
    seeView.setOnClickListener(null);
    seeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
