/*
 * Bottom sheet from the XPopup library with camera, album and cancel rows. The camera and album
 * rows report taps through OnPopClickListener, and cancel just dismisses the sheet. Button texts
 * come from the constructor. When the navigation bar is visible, onCreate lifts the content above
 * it by giving the layout a bottom margin equal to the bar's height.
 */
package com.example.link.yuejiajia.home.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.util.UiUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class AlbumPopWindow extends BottomPopupView {
    private OnPopClickListener clickListener;
    /**
     * Left, top, right and bottom margins in that order, applied to the content layout in
     * onCreate.
     */
    private final int[] margins = new int[4];
    private Context context;
    private TextView cameraView;
    private TextView albumView;
    private String cameraText;
    private String albumText;

    public AlbumPopWindow(@NonNull Context context, String camera, String album) {
        super(context);
        this.context = context;
        cameraText = camera;
        albumText = album;
    }

    /**
     * The values are read when onCreate builds the layout params. When the navigation bar is
     * showing, onCreate first replaces all four with a bottom-only margin.
     */
    public void setMargins(int left, int top, int right, int bottom) {
        margins[0] = left;
        margins[1] = top;
        margins[2] = right;
        margins[3] = bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cameraView = findViewById(R.id.paizhao);
        cameraView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnClickAlbum is called do nothing.
                if (clickListener != null) {
                    clickListener.onCameraClick();
                }
            }
        });
        albumView = findViewById(R.id.xiangce);
        albumView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onAlbumClick();
                }
            }
        });
        cameraView.setText(cameraText);
        albumView.setText(albumText);
        TextView quxiaoView = findViewById(R.id.quxiao);
        LinearLayout bottomLinearLayout = findViewById(R.id.layout);
        if (UiUtils.isNavigationBarShown(context)) {
            // Left, top and right become 0 and the bottom becomes the bar height, so the rows sit
            // above the navigation bar.
            setMargins(0, 0, 0, UiUtils.getNavigationBarHeight(context));
        }
        bottomLinearLayout.setLayoutParams(getOutmostLayoutParams());
        quxiaoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }


    /**
     * Full width, with height wrapping the content and the stored margins applied.
     */
    public FrameLayout.LayoutParams getOutmostLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        return params;
    }

    @Override
    protected void onShow() {
        super.onShow();

    }


    @Override
    protected int getMaxHeight() {
        // Caps the height at 85 percent of the value from XPopupUtils.getWindowHeight, truncated to an int; 2000 gives
        // 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    public void setOnClickAlbum(OnPopClickListener onClickAlbum) {
        clickListener = onClickAlbum;
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_album;
    }

    public void setTitles(String commentStr, String forwardNum) {

    }

    /**
     * Callbacks for the two choice rows; the cancel row has none.
     */
    public interface OnPopClickListener {
        void onCameraClick();

        void onAlbumClick();
    }
}
