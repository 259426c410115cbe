/*
 * Forwards every scroll position change, after NestedScrollView has handled it, to one optional
 * listener along with the previous position.
 */
package com.example.link.yuejiajia.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that reports every scroll change to a listener (title bar fading).
 */
public class SupportNestedScrollView extends NestedScrollView {
    private OnScrollChangedListener listener;

    public SupportNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call runs first, so NestedScrollView's own handling comes before the
        // listener's.
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScrollChanged2(this, x, y, oldx, oldy);
        }
    }

    /**
     * The values are scroll offsets in pixels, where y is 0 at the top of the content.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged2(SupportNestedScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
