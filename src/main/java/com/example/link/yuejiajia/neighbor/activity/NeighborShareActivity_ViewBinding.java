/*
 * Binds NeighborShareActivity's view fields to the views found by id under a root view. It also
 * routes clicks on the back, title-bar submit, bottom submit and praise views to onViewClicked.
 * Every lookup is required, so construction needs the activity's layout already in place; unbind
 * later clears the fields and listeners and may run only once.
 */
package com.example.link.yuejiajia.neighbor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.widget.SupportNestedScrollView;

public class NeighborShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds null and throws.
   */
  private NeighborShareActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View titleBackView;
  private View titleRecordView;
  private View recordView;
  private View praiseLayoutView;

  @UiThread
  public NeighborShareActivity_ViewBinding(NeighborShareActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborShareActivity_ViewBinding(final NeighborShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a
    // double tap on a submit view reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and type-checked in one step.
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_record, "field 'mTitleRecord' and method 'onViewClicked'");
    target.mTitleRecord = Utils.castView(view, R.id.title_record, "field 'mTitleRecord'", TextView.class);
    titleRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onViewClicked'");
    target.mRecord = Utils.castView(view, R.id.record, "field 'mRecord'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mXianzhiTitle = Utils.findRequiredViewAsType(source, R.id.xianzhi_title, "field 'mXianzhiTitle'", EditText.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mPraiseIcon = Utils.findRequiredViewAsType(source, R.id.praise_icon, "field 'mPraiseIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.praise_layout, "field 'mPraiseLayout' and method 'onViewClicked'");
    target.mPraiseLayout = Utils.castView(view, R.id.praise_layout, "field 'mPraiseLayout'", LinearLayout.class);
    praiseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRemake = Utils.findRequiredViewAsType(source, R.id.remake, "field 'mRemake'", EditText.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", SupportNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborShareActivity target = this.target;
    // Stops a repeated call before it reaches the listener views below, which are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mTitleRecord = null;
    target.mLayout = null;
    target.mTitle = null;
    target.mRecord = null;
    target.mXianzhiTitle = null;
    target.mPrice = null;
    target.mPhone = null;
    target.mPraiseIcon = null;
    target.mPraiseLayout = null;
    target.mRemake = null;
    target.mImageRv = null;
    target.mScrollview = null;

    // Clearing the listeners drops their hold on the activity through target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRecordView.setOnClickListener(null);
    titleRecordView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    praiseLayoutView.setOnClickListener(null);
    praiseLayoutView = null;
  }
}
