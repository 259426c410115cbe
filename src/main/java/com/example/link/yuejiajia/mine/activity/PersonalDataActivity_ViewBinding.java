/*
 * Connects PersonalDataActivity's annotated fields to its layout views and routes clicks on five
 * views to the one onViewClicked(View), which branches on the view id. The constructor looks up
 * each id under a root view, assigns the fields and attaches debouncing click listeners. It keeps
 * each clicked view so unbind can later detach that view's listener. unbind clears the activity
 * reference, every bound field and each listener, and may run only once.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  /**
   * Each of the five clickable-view references lets unbind remove the listener it set, independent
   * of the activity's fields.
   */
  private View titleBackView;

  private View genderLayoutView;

  private View ageLayoutView;

  private View xiaoquView;

  private View roomLayoutView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Defaults the root to the window's decor view, so ids resolve across the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is missing; castView then
    // checks that the view is a LinearLayout before it is assigned.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view on so onViewClicked can branch on its id; all five listeners call
        // this same method.
        target.onViewClicked(v);
      }
    });
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    // findRequiredViewAsType does the lookup and type check in one step for views bound only as
    // fields, with no click handler.
    target.mNikeName = Utils.findRequiredViewAsType(source, R.id.nike_name, "field 'mNikeName'", EditText.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gender_layout, "field 'mGenderLayout' and method 'onViewClicked'");
    target.mGenderLayout = Utils.castView(view, R.id.gender_layout, "field 'mGenderLayout'", RelativeLayout.class);
    genderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAge = Utils.findRequiredViewAsType(source, R.id.age, "field 'mAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.age_layout, "field 'mAgeLayout' and method 'onViewClicked'");
    target.mAgeLayout = Utils.castView(view, R.id.age_layout, "field 'mAgeLayout'", RelativeLayout.class);
    ageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlats = Utils.findRequiredViewAsType(source, R.id.flats, "field 'mFlats'", TextView.class);
    target.mRoom = Utils.findRequiredViewAsType(source, R.id.room, "field 'mRoom'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiaoqu, "field 'xiaoqu' and method 'onViewClicked'");
    target.xiaoqu = Utils.castView(view, R.id.xiaoqu, "field 'xiaoqu'", RelativeLayout.class);
    xiaoquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // room_layout is bound for clicks only, so it is kept in roomLayoutView but assigned to no
    // activity field.
    view = Utils.findRequiredView(source, R.id.room_layout, "method 'onViewClicked'");
    roomLayoutView = view;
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
    PersonalDataActivity target = this.target;
    // A second call finds target null and throws, so the listener cleanup below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views so the activity no longer holds the view
    // hierarchy through them.
    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mAppBar = null;
    target.mNikeName = null;
    target.mGender = null;
    target.mGenderLayout = null;
    target.mAge = null;
    target.mAgeLayout = null;
    target.mFlats = null;
    target.mRoom = null;
    target.mPhone = null;
    target.mName = null;
    target.mStatus = null;
    target.xiaoqu = null;

    // Removing each listener breaks the link from the views back to the activity captured by the
    // anonymous listeners.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    genderLayoutView.setOnClickListener(null);
    genderLayoutView = null;
    ageLayoutView.setOnClickListener(null);
    ageLayoutView = null;
    xiaoquView.setOnClickListener(null);
    xiaoquView = null;
    roomLayoutView.setOnClickListener(null);
    roomLayoutView = null;
  }
}
