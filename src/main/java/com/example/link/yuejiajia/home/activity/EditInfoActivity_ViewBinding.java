/*
 * Binds EditInfoActivity's annotated fields to views found under a root view and routes clicks on
 * the back, sir, madam and complete views to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. Each clickable view is kept in its own field so
 * unbind can detach its listener. unbind also nulls every bound field and the target, and a second
 * call throws.
 */
package com.example.link.yuejiajia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  /**
   * Holds the title_back view so unbind can remove its click listener; the next three fields do
   * the same for sir, madam and complete.
   */
  private View view2131231134;

  private View view2131231091;

  private View view2131230943;

  private View view2131230818;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the layout lacks
    // the id, so a missing view shows up at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    view2131231134 = view;
    // The debouncing listener ignores a further click that lands before it re-enables itself.
    // Passing the clicked view lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sir, "field 'mSir' and method 'onViewClicked'");
    target.mSir = Utils.castView(view, R.id.sir, "field 'mSir'", LinearLayout.class);
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.madam, "field 'mMadam' and method 'onViewClicked'");
    target.mMadam = Utils.castView(view, R.id.madam, "field 'mMadam'", LinearLayout.class);
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onViewClicked'");
    target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", TextView.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSirImage = Utils.findRequiredViewAsType(source, R.id.sir_image, "field 'mSirImage'", ImageView.class);
    target.mSirTitle = Utils.findRequiredViewAsType(source, R.id.sir_title, "field 'mSirTitle'", TextView.class);
    target.mMadamImage = Utils.findRequiredViewAsType(source, R.id.madam_image, "field 'mMadamImage'", ImageView.class);
    target.mMadamTitle = Utils.findRequiredViewAsType(source, R.id.madam_title, "field 'mMadamTitle'", TextView.class);
    target.addressLabel = Utils.findRequiredViewAsType(source, R.id.t1, "field 'addressLabel'", TextView.class);
    // line is bound as a plain View because the activity only changes its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    // Clearing target first makes a repeat unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitle = null;
    target.mAddress = null;
    target.mPhone = null;
    target.mName = null;
    target.mSir = null;
    target.mMadam = null;
    target.mComplete = null;
    target.mSirImage = null;
    target.mSirTitle = null;
    target.mMadamImage = null;
    target.mMadamTitle = null;
    target.addressLabel = null;
    target.line = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
  }
}
