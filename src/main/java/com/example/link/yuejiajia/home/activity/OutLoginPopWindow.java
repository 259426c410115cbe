/*
 * A centered confirm/cancel sign-out dialog built on XPopup's CenterPopupView with its own layout.
 * Its two buttons only forward clicks to an OutLoginListener registered through setOnClickAlbum;
 * with none registered, taps do nothing.
 */
package com.example.link.yuejiajia.home.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.link.yuejiajia.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class OutLoginPopWindow extends CenterPopupView {

    public OutLoginPopWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_outlogin;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Looked up in onCreate, once the popup's content from getImplLayoutId is in place.
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it may be set before or after the popup
                // is shown.
                if(listener!=null){
                    listener.onCancel();
                }

            }
        });
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onConfirm();
                }
            }

        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the window height; a 2000 px window gives 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.85f);
    }
    /**
     * Four margins in left, top, right, bottom order, as passed to setMargins.
     */
    private final int[] margins = new int[4];
    public RelativeLayout.LayoutParams getOutmostLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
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

    private OutLoginPopWindow.OutLoginListener listener;

    public void setOnClickAlbum(OutLoginPopWindow.OutLoginListener listener) {
        this.listener = listener;
    }

    public interface OutLoginListener {
        void onConfirm();
        void onCancel();

    }
}
