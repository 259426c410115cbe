/*
 * Wraps a Toast whose view is inflated from toast_tips_success. It keeps the text view so the
 * message can be changed after create(), and setGravity and show pass straight to the wrapped
 * Toast.
 */
package com.example.link.yuejiajia.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.link.yuejiajia.R;

public class SuccessToast {

    private TextView messageView;
    private Toast toast;

    private SuccessToast(Context context, CharSequence message, int duration) {
        // Inflated without a parent because the view is handed to the Toast rather than added to a
        // view group.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_tips_success, null);
        messageView = (TextView) view.findViewById(R.id.tv_custom_toast_text);
        messageView.setText(message);
        toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
    }

    public static SuccessToast create(Context context, CharSequence message,
                                      int duration) {
        return new SuccessToast(context, message, duration);
    }

    public void show() {
        if (toast != null)
            toast.show();
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (toast != null)
            toast.setGravity(gravity, xOffset, yOffset);
    }

    /**
     * Changes the text of the view already set on the Toast; no new Toast is created.
     */
    public void setMessage(String message) {
        if (messageView != null)
            messageView.setText(message);


    }
}
