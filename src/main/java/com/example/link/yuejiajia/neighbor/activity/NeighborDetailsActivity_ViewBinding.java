/*
 * Wires the activity's views by id and connects the clickable views to its onViewClicked. Each
 * required view is found under the source root, cast to the field's type and stored on the
 * activity. The four clickable views get debounced listeners, and their references are kept so
 * that unbind can detach those listeners. unbind clears every field and listener and may be called
 * only once.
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
import com.example.link.yuejiajia.widget.MyViewPager;
import com.example.link.yuejiajia.widget.NineGridView;
import com.example.link.yuejiajia.widget.SupportNestedScrollView;

public class NeighborDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect that the bindings were
   * already cleared.
   */
  private NeighborDetailsActivity target;

  /**
   * View references kept only so unbind can remove their click listeners.
   */
  private View titleBackView;

  private View headIconView;

  private View isPariseView;

  private View phoneView;

  @UiThread
  public NeighborDetailsActivity_ViewBinding(NeighborDetailsActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborDetailsActivity_ViewBinding(final NeighborDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout has no view with this id, so
    // layout and fields must stay in sync.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    titleBackView = view;
    // Drops rapid repeat clicks and then forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without listeners use the combined lookup-and-cast call, because no separate reference
    // is needed for unbind.
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'mHeadIcon' and method 'onViewClicked'");
    target.mHeadIcon = Utils.castView(view, R.id.head_icon, "field 'mHeadIcon'", ImageView.class);
    headIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.nine_grid = Utils.findRequiredViewAsType(source, R.id.nine_grid, "field 'nine_grid'", NineGridView.class);
    target.mTitleRv = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'mTitleRv'", RecyclerView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", MyViewPager.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", SupportNestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.is_parise, "field 'mIsParise' and method 'onViewClicked'");
    target.mIsParise = Utils.castView(view, R.id.is_parise, "field 'mIsParise'", ImageView.class);
    isPariseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.mTime1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'mTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborDetailsActivity target = this.target;
    // A second unbind fails instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mDelete = null;
    target.mLayout = null;
    target.mHeadIcon = null;
    target.mName = null;
    target.mTime = null;
    target.mContent = null;
    target.nine_grid = null;
    target.mTitleRv = null;
    target.mViewpager = null;
    target.mScrollview = null;
    target.mIsParise = null;
    target.mEditLayout = null;
    target.comment = null;
    target.mTime1 = null;
    target.mPhone = null;
    target.mPrice = null;
    target.mTitle = null;

    // Removing the listeners drops the anonymous classes' hold on the activity; the view
    // references are then cleared too.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    headIconView.setOnClickListener(null);
    headIconView = null;
    isPariseView.setOnClickListener(null);
    isPariseView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
