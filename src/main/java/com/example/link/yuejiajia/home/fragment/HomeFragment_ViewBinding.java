/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It also attaches a debouncing click listener to four
 * of those views, and each listener forwards the click to the fragment's single onViewClicked
 * method. The four clickable views are kept in this object's own fields so that unbind can later
 * detach their listeners. Construction needs the inflated layout and runs on the UI thread. unbind
 * may run only once, and it clears the fragment's fields and the listeners together.
 */
package com.example.link.yuejiajia.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.link.yuejiajia.R;

public class HomeFragment_ViewBinding implements Unbinder
{
    /**
     * Fragment whose fields get filled. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private HomeFragment target;
    /**
     * Views that received a click listener, kept only so unbind can remove it; the other bound
     * views need no such handle.
     */
    private View messageView;
    private View openLayoutView;
    private View openSmallView;
    private View flatsView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source)
    {
        this.target = target;
        // A missing or wrongly typed view makes this lookup throw rather than return null, and the
        // quoted description names the field in that error.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        // Looked up as a plain View first so the same reference can be cast into the field and
        // also receive the listener.
        View view = Utils.findRequiredView(source, R.id.message, "field \'message\' and method \'onViewClicked\'");
        target.message = Utils.castView(view, R.id.message, "field \'message\'", ImageView.class);
        this.messageView = view;
        // The listener is anonymous and captures target, so this view keeps the fragment reachable
        // until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // All four clickable views call the same method and pass the clicked view, so that
                // method can tell them apart by id.
                target.onViewClicked(v);
            }
        });
        target.hongdian = Utils.findRequiredViewAsType(source, R.id.hongdian, "field \'hongdian\'", ImageView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field \'swipe\'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.open_layout, "field \'open_layout\' and method \'onViewClicked\'");
        target.open_layout = Utils.castView(view, R.id.open_layout, "field \'open_layout\'", LinearLayout.class);
        this.openLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_small, "field \'open_small\' and method \'onViewClicked\'");
        target.open_small = Utils.castView(view, R.id.open_small, "field \'open_small\'", LinearLayout.class);
        this.openSmallView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.mTitle_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field \'mTitle_layout\'", LinearLayout.class);
        // The field is named mFlats while the id is flats; the description string carries the
        // field name for error messages.
        view = Utils.findRequiredView(source, R.id.flats, "field \'mFlats\' and method \'onViewClicked\'");
        target.mFlats = Utils.castView(view, R.id.flats, "field \'mFlats\'", TextView.class);
        this.flatsView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field \'mAddress\'", TextView.class);
        target.dian = Utils.findRequiredViewAsType(source, R.id.dian, "field \'dian\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        HomeFragment target = this.target;

        // A second call finds target already null and fails instead of silently doing nothing.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            // Cleared before the rest so any later call takes the error branch.
            this.target = null;
            target.mRv = null;
            target.message = null;
            target.hongdian = null;
            target.swipe = null;
            target.open_layout = null;
            target.open_small = null;
            target.mTitle_layout = null;
            target.mFlats = null;
            target.mAddress = null;
            target.dian = null;
            // Removing the listener drops the anonymous object that holds target, so a view that
            // outlives the fragment does not keep it reachable.
            this.messageView.setOnClickListener(null);
            this.messageView = null;
            this.openLayoutView.setOnClickListener(null);
            this.openLayoutView = null;
            this.openSmallView.setOnClickListener(null);
            this.openSmallView = null;
            this.flatsView.setOnClickListener(null);
            this.flatsView = null;
        }
    }
}
