// Stand-in for the XPopup library (com.lxj.xpopup), which is not served from Maven Central.
// Centred title + content dialog with Cancel and Confirm buttons, built in code (XPopup.Builder.asConfirm).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Lays the dialog out in code, with fixed Chinese labels on both buttons. The library's confirm
 * popup inflates a layout file and can take its button texts from asConfirm arguments.
 */
public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {
    private final TextView cancel, confirm;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ConfirmPopupView(@NonNull Context context, String title, String content) {
        super(context);
        int pad = dp(20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xffffffff);
        box.setPadding(pad, pad, pad, dp(8));
        TextView titleView = text(box, title, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        text(box, content, 15).setPadding(0, dp(12), 0, dp(12));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        box.addView(buttons);
        cancel = text(buttons, "取消", 15);
        confirm = text(buttons, "确定", 15);
        confirm.setTextColor(XPopup.getPrimaryColor());
        for (TextView b : new TextView[]{cancel, confirm}) {
            b.setPadding(pad, dp(10), pad / 2, dp(10));
            b.setOnClickListener(this);
        }
        contentBox.addView(box);
    }

    private TextView text(LinearLayout parent, String s, int sp) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(sp);
        parent.addView(t);
        return t;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView hideCancelBtn(boolean hide) {
        cancel.setVisibility(hide ? GONE : VISIBLE);
        return this;
    }

    public ConfirmPopupView setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == confirm && confirmListener != null) confirmListener.onConfirm();
        if (v == cancel && cancelListener != null) cancelListener.onCancel();
        if (v == cancel || popupInfo.autoDismiss) dismiss();
    }
}
