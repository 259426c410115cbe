/*
 * Connects MineFragment to its inflated layout. Each of the nine annotated fields is looked up by
 * id and cast, and each view gets a click listener that forwards to onViewClicked. Every clicked
 * view is also kept in a field so that unbind can later detach the listeners and clear the
 * fragment's references. unbind may run only once.
 */
package com.example.link.yuejiajia.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a second call.
     */
    private MineFragment target;

    /**
     * These view references are kept only so unbind can remove their click listeners.
     */
    private View nikeNameView;
    private View editInfoView;
    private View imageView;
    private View accessLayoutView;
    private View repairLayoutView;
    private View sendLayoutView;
    private View problemLayoutView;
    private View propertyLayoutView;
    private View quitLoginView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.nike_name, "field 'mNikeName' and method 'onViewClicked'");
        target.mNikeName = Utils.castView(view, R.id.nike_name, "field 'mNikeName'", TextView.class);
        nikeNameView = view;
        // The debouncing listener ignores a further click that arrives before the first one has
        // been reset, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_info, "field 'mEditInfo' and method 'onViewClicked'");
        target.mEditInfo = Utils.castView(view, R.id.edit_info, "field 'mEditInfo'", TextView.class);
        editInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image, "field 'mImage' and method 'onViewClicked'");
        target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", ImageView.class);
        imageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.access_layout, "field 'mAccessLayout' and method 'onViewClicked'");
        target.mAccessLayout = Utils.castView(view, R.id.access_layout, "field 'mAccessLayout'", RelativeLayout.class);
        accessLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.repair_layout, "field 'mRepairLayout' and method 'onViewClicked'");
        target.mRepairLayout = Utils.castView(view, R.id.repair_layout, "field 'mRepairLayout'", RelativeLayout.class);
        repairLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_layout, "field 'mSendLayout' and method 'onViewClicked'");
        target.mSendLayout = Utils.castView(view, R.id.send_layout, "field 'mSendLayout'", RelativeLayout.class);
        sendLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.problem_layout, "field 'mProblemLayout' and method 'onViewClicked'");
        target.mProblemLayout = Utils.castView(view, R.id.problem_layout, "field 'mProblemLayout'", RelativeLayout.class);
        problemLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.property_layout, "field 'mPropertyLayout' and method 'onViewClicked'");
        target.mPropertyLayout = Utils.castView(view, R.id.property_layout, "field 'mPropertyLayout'", RelativeLayout.class);
        propertyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.quit_login, "field 'mQuitLogin' and method 'onViewClicked'");
        target.mQuitLogin = Utils.castView(view, R.id.quit_login, "field 'mQuitLogin'", RelativeLayout.class);
        quitLoginView = view;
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
        // Copies target to a local first, because the field is cleared before the views are
        // released.
        MineFragment target = this.target;
        if (target == null) {
            // A second call to unbind ends here with an exception instead of touching views that
            // were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the fragment's view fields so it no longer points at views from a destroyed
        // layout.
        target.mNikeName = null;
        target.mEditInfo = null;
        target.mImage = null;
        target.mAccessLayout = null;
        target.mRepairLayout = null;
        target.mSendLayout = null;
        target.mProblemLayout = null;
        target.mPropertyLayout = null;
        target.mQuitLogin = null;

        // Removes each listener before dropping the view, so the view no longer holds a listener
        // that refers to the fragment.
        nikeNameView.setOnClickListener(null);
        nikeNameView = null;
        editInfoView.setOnClickListener(null);
        editInfoView = null;
        imageView.setOnClickListener(null);
        imageView = null;
        accessLayoutView.setOnClickListener(null);
        accessLayoutView = null;
        repairLayoutView.setOnClickListener(null);
        repairLayoutView = null;
        sendLayoutView.setOnClickListener(null);
        sendLayoutView = null;
        problemLayoutView.setOnClickListener(null);
        problemLayoutView = null;
        propertyLayoutView.setOnClickListener(null);
        propertyLayoutView = null;
        quitLoginView.setOnClickListener(null);
        quitLoginView = null;
    }
}
