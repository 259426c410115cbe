/*
 * Bottom sheet built on XPopup's BottomPopupView: getImplLayoutId supplies popwindow_age, and
 * onCreate looks up its rows, wires four of them to an OnAgeSelectListener and the remaining one
 * to dismiss. The listener comes from setOnClickAlbum and may be set before or after creation,
 * because each click reads the field at that moment; with none set, the four rows do nothing.
 * Outer margins are held in an array and applied to the root layout during onCreate, with the
 * bottom margin raised to the navigation bar height when that bar is shown.
 */
package com.example.link.yuejiajia.mine.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.util.UiUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Bottom popup with four choice rows. Each row calls its matching listener method, and the quxiao
 * row calls dismiss().
 */
public class AgePopWindow extends BottomPopupView {

    /**
     * Left, top, right and bottom margins in pixels, in that order; all zero until set.
     */
    private final int[] margins = new int[4];

    private Context context;
    private OnAgeSelectListener listener;
    private TextView labelView;
    private TextView valueView;

    public AgePopWindow(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stored values reach the layout only when onCreate applies them, and onCreate overwrites all
     * four when the navigation bar is shown, replacing anything a caller set earlier.
     */
    public void setOutmostMargins(int left, int top, int right, int bottom) {
        margins[0] = left;
        margins[1] = top;
        margins[2] = right;
        margins[3] = bottom;
    }

    public void setLabels(String label, String value) {
        labelView.setText(label);
        valueView.setText(value);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView jiu = findViewById(R.id.jiu);
        TextView ba = findViewById(R.id.ba);
        TextView qi = findViewById(R.id.qi);
        TextView liu = findViewById(R.id.liu);

        jiu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the popup be shown without a listener.
                if (listener != null) {
                    listener.onNine();
                }
            }
        });
        ba.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEight();
                }
            }
        });
        qi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSeven();
                }
            }
        });
        liu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSix();
                }
            }
        });


        TextView quxiao = findViewById(R.id.quxiao);
        LinearLayout layout = findViewById(R.id.layout);
        // Keep the content above the navigation bar when it is shown
        if (UiUtils.isNavigationBarShown(context)) {
            setOutmostMargins(0, 0, 0, UiUtils.getNavigationBarHeight(context));
        }
        // Replaces the root layout's params with full width, content height and the stored
        // margins. Example: with a 126-pixel navigation bar shown, the margins become 0, 0, 0,
        // 126.
        layout.setLayoutParams(getOutmostLayoutParams());
        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Builds fresh params on each call from the current margins array.
     */
    public RelativeLayout.LayoutParams getOutmostLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        return params;
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Caps height at 85% of the value from XPopupUtils.getWindowHeight, truncated. For example, 2000 gives 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    /**
     * Stores the single listener shared by all four rows; a later call replaces the earlier one.
     */
    public void setOnClickAlbum(OnAgeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnAgeSelectListener {
        void onNine();

        void onEight();

        void onSeven();

        void onSix();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_age;
    }

}
