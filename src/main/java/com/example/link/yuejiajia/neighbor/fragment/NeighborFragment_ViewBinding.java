/*
 * Binds NeighborFragment's views from its inflated layout, wires the release button to
 * onViewClicked, and clears those references in unbind. The constructor looks up each required id
 * and casts it, failing if a view is missing or of the wrong type. The release view is kept in a
 * field only so unbind can detach its click listener.
 */
package com.example.link.yuejiajia.neighbor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class NeighborFragment_ViewBinding implements Unbinder {
    private NeighborFragment target;

    private View releaseView;

    @UiThread
    public NeighborFragment_ViewBinding(final NeighborFragment target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mNeighborTitleRv = Utils.findRequiredViewAsType(source, R.id.neighbor_title_rv, "field 'mNeighborTitleRv'", RecyclerView.class);
        target.mNeighborViewpager = Utils.findRequiredViewAsType(source, R.id.neighbor_viewpager, "field 'mNeighborViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.release, "field 'mRelease' and method 'onViewClicked'");
        target.mRelease = Utils.castView(view, R.id.release, "field 'mRelease'", TextView.class);
        releaseView = view;
        // DebouncingOnClickListener ignores a second click arriving in quick succession, so a
        // double tap does not open two popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                        target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NeighborFragment target = this.target;
        // Unbind may run once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mNeighborTitleRv = null;
        target.mNeighborViewpager = null;
        target.mRelease = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so a button
        // view held elsewhere cannot keep the fragment alive.
        releaseView.setOnClickListener(null);
        releaseView = null;
    }
}
