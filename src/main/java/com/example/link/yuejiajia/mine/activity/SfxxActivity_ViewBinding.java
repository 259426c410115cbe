/*
 * Connects SfxxActivity's annotated fields to views in its layout, routes six clickable views to
 * onViewClicked, and undoes all of this in unbind. The one-argument constructor searches from the
 * activity's decor view. For each clickable view it keeps a separate reference, so unbind can
 * still detach the listener after the activity's fields are cleared. Each listener is a
 * DebouncingOnClickListener, which drops repeat clicks that arrive in quick succession.
 */
package com.example.link.yuejiajia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class SfxxActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is why a second unbind call throws.
   */
  private SfxxActivity target;

  /**
   * Held only so unbind can remove this view's click listener. The activity field for the same
   * view is cleared separately.
   */
  private View viewTitleBack;

  private View viewGenderLayout;

  private View viewAgeLayout;

  private View viewSfLayout;

  private View viewRoomLayout;

  private View viewTj;

  @UiThread
  public SfxxActivity_ViewBinding(SfxxActivity target) {
    // Uses the whole window's decor view as the search root, so every id must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SfxxActivity_ViewBinding(final SfxxActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is looked up once as a plain View, cast for the field, stored, and then
    // given its listener, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gender_layout, "field 'mGenderLayout' and method 'onViewClicked'");
    target.mGenderLayout = Utils.castView(view, R.id.gender_layout, "field 'mGenderLayout'", RelativeLayout.class);
    viewGenderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAge = Utils.findRequiredViewAsType(source, R.id.age, "field 'mAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.age_layout, "field 'mAgeLayout' and method 'onViewClicked'");
    target.mAgeLayout = Utils.castView(view, R.id.age_layout, "field 'mAgeLayout'", RelativeLayout.class);
    viewAgeLayout = view;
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
    target.xiaoqu = Utils.findRequiredViewAsType(source, R.id.xiaoqu, "field 'xiaoqu'", RelativeLayout.class);
    target.mSfTv = Utils.findRequiredViewAsType(source, R.id.sf_tv, "field 'mSfTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sf_layout, "field 'mSfLayout' and method 'onViewClicked'");
    target.mSfLayout = Utils.castView(view, R.id.sf_layout, "field 'mSfLayout'", RelativeLayout.class);
    viewSfLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_layout, "field 'mRoomLayout' and method 'onViewClicked'");
    target.mRoomLayout = Utils.castView(view, R.id.room_layout, "field 'mRoomLayout'", RelativeLayout.class);
    viewRoomLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit view is wired last, and like the other five it forwards to onViewClicked, which
    // tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.tj, "field 'mTj' and method 'onViewClicked'");
    target.mTj = Utils.castView(view, R.id.tj, "field 'mTj'", TextView.class);
    viewTj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target first so a repeated call fails fast. It then nulls every bound field and removes
   * each listener, so the views no longer hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SfxxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mAppBar = null;
    target.mGender = null;
    target.mGenderLayout = null;
    target.mAge = null;
    target.mAgeLayout = null;
    target.mFlats = null;
    target.mRoom = null;
    target.mPhone = null;
    target.mName = null;
    target.xiaoqu = null;
    target.mSfTv = null;
    target.mSfLayout = null;
    target.mRoomLayout = null;
    target.mTj = null;

    // Listeners are removed through the saved references, because the activity's own fields for
    // these views were already nulled above.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewGenderLayout.setOnClickListener(null);
    viewGenderLayout = null;
    viewAgeLayout.setOnClickListener(null);
    viewAgeLayout = null;
    viewSfLayout.setOnClickListener(null);
    viewSfLayout = null;
    viewRoomLayout.setOnClickListener(null);
    viewRoomLayout = null;
    viewTj.setOnClickListener(null);
    viewTj = null;
  }
}
