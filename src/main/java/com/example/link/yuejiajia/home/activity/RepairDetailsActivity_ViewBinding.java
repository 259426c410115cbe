/*
 * Looks up each of RepairDetailsActivity's thirteen @BindView ids under a root view, casts it to
 * the field's type and stores it in the activity. title_back and cancel also get debouncing
 * listeners that forward to onViewClicked, so the back tap finishes the screen and the cancel tap
 * sends the revoke request. unbind reverses all of this: it nulls every field and detaches both
 * listeners. unbind may run once per binding.
 */
package com.example.link.yuejiajia.home.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class RepairDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private RepairDetailsActivity target;

  /**
   * Both views with listeners are kept so unbind can detach them.
   */
  private View titleBackView;

  private View cancelView;

  @UiThread
  public RepairDetailsActivity_ViewBinding(RepairDetailsActivity target) {
    // Searches the whole window from its decor view, so the ids may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairDetailsActivity_ViewBinding(final RepairDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Fails when title_back is absent. The description names both the field and the handler method
    // for that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. A missing id or a wrong view type
    // fails at bind time rather than on first use.
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.details, "field 'mDetails'", TextView.class);
    target.mCreatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'mCreatTime'", TextView.class);
    target.mRepairTime = Utils.findRequiredViewAsType(source, R.id.repair_time, "field 'mRepairTime'", TextView.class);
    target.mNamePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'mNamePhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    // Quick repeated taps on cancel are ignored, so one double tap does not send two revoke
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // title is the second text that shows the maintain name, next to mTitleTitle in the toolbar.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairDetailsActivity target = this.target;
    // A second unbind throws, because the target and views below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mAppBar = null;
    target.mDetails = null;
    target.mCreatTime = null;
    target.mRepairTime = null;
    target.mNamePhone = null;
    target.mAddress = null;
    target.mState = null;
    target.mCancel = null;
    target.title = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
