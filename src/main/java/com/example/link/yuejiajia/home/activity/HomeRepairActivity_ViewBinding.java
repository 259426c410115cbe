/*
 * Wires HomeRepairActivity's fields to views found by id under a source view, and routes clicks on
 * seven of them into the activity's single onViewClicked(View) handler. The constructor must run
 * on the UI thread after the layout is set, because every lookup is required and fails if its id
 * is missing or the view has the wrong type. Each clickable view is also held in a field here, so
 * unbind can detach its listener after the activity's own fields are cleared. unbind reverses the
 * constructor and can succeed only once per binding.
 */
package com.example.link.yuejiajia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.widget.SupportNestedScrollView;

public class HomeRepairActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks this binding as already
     * released.
     */
    private HomeRepairActivity target;

    /**
     * Clickable views are kept here rather than read back from the activity, because unbind nulls
     * the activity's fields before it removes these listeners.
     */
    private View titleBackView;
    private View recordView;
    private View repairTypeView;
    private View editView;
    private View repairTimeView;
    private View confirView;
    private View titleRecordView;

    @UiThread
    public HomeRepairActivity_ViewBinding(HomeRepairActivity target) {
        // Without an explicit source, lookups search the window's decor view, which covers the
        // whole content set by the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeRepairActivity_ViewBinding(final HomeRepairActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message thrown when the id is absent, so it
        // names both the field and the click method for that case.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
        // castView checks the found view against the expected class and throws rather than leaving
        // a wrong-typed field.
        target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
        titleBackView = view;
        // Every clickable view uses the same handler, so onViewClicked must switch on the view's
        // id to tell them apart; the debouncing listener collapses rapid repeat clicks into one
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound without a click handler are found and type-checked in one call and are not
        // kept in this class.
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
        view = Utils.findRequiredView(source, R.id.repair_type, "field 'mRepairType' and method 'onViewClicked'");
        target.mRepairType = Utils.castView(view, R.id.repair_type, "field 'mRepairType'", RelativeLayout.class);
        repairTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit, "field 'mEdit' and method 'onViewClicked'");
        target.mEdit = Utils.castView(view, R.id.edit, "field 'mEdit'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", SupportNestedScrollView.class);
        target.mNamePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'mNamePhone'", TextView.class);
        target.mRoom = Utils.findRequiredViewAsType(source, R.id.room, "field 'mRoom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.repair_time, "field 'mRepairTime' and method 'onViewClicked'");
        target.mRepairTime = Utils.castView(view, R.id.repair_time, "field 'mRepairTime'", RelativeLayout.class);
        repairTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRemake = Utils.findRequiredViewAsType(source, R.id.remake, "field 'mRemake'", EditText.class);
        target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.confir, "field 'confir' and method 'onViewClicked'");
        target.confir = Utils.castView(view, R.id.confir, "field 'confir'", TextView.class);
        confirView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.mSelect_type = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'mSelect_type'", TextView.class);
        // Field name and view id differ here and on the next line, so renaming either the layout
        // id or the field means editing this lookup.
        target.roomLabel = Utils.findRequiredViewAsType(source, R.id.t1, "field 'roomLabel'", TextView.class);
        target.addressLabel = Utils.findRequiredViewAsType(source, R.id.t2, "field 'addressLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_record, "field 'title_record' and method 'onViewClicked'");
        target.title_record = Utils.castView(view, R.id.title_record, "field 'title_record'", TextView.class);
        titleRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title_title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title_title'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.repair_address = Utils.findRequiredViewAsType(source, R.id.repair_address, "field 'repair_address'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local before nulling the field lets the rest of the method clear
        // the activity, while a second call hits the null check and throws.
        HomeRepairActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBack = null;
        target.mTitle = null;
        target.mRecord = null;
        target.mRepairType = null;
        target.mEdit = null;
        target.scrollview = null;
        target.mNamePhone = null;
        target.mRoom = null;
        target.mRepairTime = null;
        target.mRemake = null;
        target.mImageRv = null;
        target.confir = null;
        target.time = null;
        target.mSelect_type = null;
        target.roomLabel = null;
        target.addressLabel = null;
        target.title_record = null;
        target.title_title = null;
        target.address = null;
        target.repair_address = null;

        // Removing each listener drops the anonymous handler that holds the activity, so these
        // views no longer reference it after unbind.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        repairTypeView.setOnClickListener(null);
        repairTypeView = null;
        editView.setOnClickListener(null);
        editView = null;
        repairTimeView.setOnClickListener(null);
        repairTimeView = null;
        confirView.setOnClickListener(null);
        confirView = null;
        titleRecordView.setOnClickListener(null);
        titleRecordView = null;
    }
}
