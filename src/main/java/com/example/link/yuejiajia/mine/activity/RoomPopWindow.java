/*
 * Shows a centered popup with three inputs for building, unit and room number, and reports the
 * result through an OnRoomSelectListener. onCreate looks up the inputs and wires the two buttons.
 * Confirm checks each field in turn and stops at the first empty one with a toast. Otherwise it
 * joins the trimmed values into one address string for onConfirm. Neither button dismisses the
 * popup itself, so the listener set through setOnClickAlbum decides what happens next.
 */
package com.example.link.yuejiajia.mine.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.util.UiUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 描述：填写楼栋、单元、房号pop
 */
public class RoomPopWindow extends CenterPopupView {
    //单元
    private EditText mDanyuanEdit;
    //房号
    private EditText mFanghaoEdit;
    //楼栋
    private EditText mDongEdit;
    /**
     * Optional. While it is null, both buttons do nothing, not even the empty-field checks.
     */
    private OnRoomSelectListener mListener;

    public RoomPopWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_room;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView confirm = findViewById(R.id.tv_confirm);
        TextView cancel = findViewById(R.id.tv_cancel);
        // These fields are set only once onCreate has run, since the views come from the popup's
        // inflated layout.
        mDongEdit = findViewById(R.id.dong);
        mDanyuanEdit = findViewById(R.id.danyuan);
        mFanghaoEdit = findViewById(R.id.fanghao);

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onCancel();
                }
            }
        });

        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Checks run in the order building, unit, room, so only the first missing
                    // field is reported.
                    if (UiUtils.isTextEmpty(mDongEdit)){
                        UiUtils.showToast("请填写楼栋");
                        return;
                    }
                    if (UiUtils.isTextEmpty(mDanyuanEdit)){
                        UiUtils.showToast("请填写单元，如没有单元填写1单元");
                        return;
                    }
                    if (UiUtils.isTextEmpty(mFanghaoEdit)){
                        UiUtils.showToast("请填写房号");
                        return;
                    }
                    // Example: 3, 2 and 501 become 3幢2单元501室. The unit suffix is always added,
                    // which is why the toast asks for 1 when there is no unit.
                    String room = mDongEdit.getText().toString().trim() + "幢"
                            + mDanyuanEdit.getText().toString().trim() + "单元"
                            + mFanghaoEdit.getText().toString().trim() + "室";
                    mListener.onConfirm(room);
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    /**
     * Replaces any earlier listener. Passing null makes both buttons do nothing.
     */
    public void setOnClickAlbum(OnRoomSelectListener listener) {
        mListener = listener;
    }

    public interface OnRoomSelectListener {
        void onCancel();

        void onConfirm(String room);
    }

    @Override
    protected int getMaxHeight() {

        // Truncated to int. A value of 1000 from XPopupUtils.getWindowHeight gives 850.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }
}
