/*
 * A centred popup with two buttons that report taps to one registered listener: share calls
 * onShareClick, and xianzhi calls onLimitClick. The handlers read the listener field at tap time,
 * so setOnClickAlbum works whether it is called before or after the popup is created. With no
 * listener set, taps do nothing.
 */
package com.example.link.yuejiajia.home.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.example.link.yuejiajia.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class ReleasePopWindow extends CenterPopupView {
    private final int[] locationBuffer = new int[4];
    private Context context;
    private ReleaseClickListener clickListener;

    public ReleasePopWindow(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_release;
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both buttons are looked up from the popup's layout here, when the popup is created.
        LinearLayout share = findViewById(R.id.share);
        LinearLayout xianzhi = findViewById(R.id.xianzhi);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onShareClick();
                }
            }
        });

        xianzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onLimitClick();
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected int getMaxHeight() {
        // Height is capped at 85% of the value XPopupUtils.getWindowHeight returns for this context. For example, 2000
        // becomes 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.85f);
    }

    /**
     * Replaces any earlier listener. Passing null turns off the callbacks for both buttons.
     */
    public void setOnClickAlbum(ReleaseClickListener clickAlbumListener) {
        this.clickListener = clickAlbumListener;
    }

    /**
     * Receives the popup's two button taps. The popup passes no data and does not dismiss itself
     * on a tap.
     */
    public interface ReleaseClickListener {
        void onShareClick();

        void onLimitClick();
    }

}
