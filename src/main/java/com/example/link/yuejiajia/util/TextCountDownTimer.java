/*
 * Drives a TextView from CountDownTimer's callbacks: onTick rewrites the label at each interval
 * and onFinish restores it. The caller starts the timer.
 */
package com.example.link.yuejiajia.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Send-code countdown on a TextView: disabled while counting, showing the seconds left, then
 * enabled again. Type 2 shows "59 s" and ends with "重新获取"; other types show "重新获取(59s)" and
 * end with the view's original text.
 */
public class TextCountDownTimer extends CountDownTimer {
    private final TextView view;
    private final int type;
    private final CharSequence originalText;

    public TextCountDownTimer(long millisInFuture, long countDownInterval, TextView view, int type) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.type = type;
        // Captured at construction, so text set later is not what onFinish restores.
        this.originalText = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up: 58001 ms left shows 59, and the last partial second shows 1 rather than 0.
        long seconds = (millisUntilFinished + 999) / 1000;
        // Disabling on every tick undoes any enable from elsewhere while the count runs.
        view.setEnabled(false);
        view.setText(type == 2 ? seconds + " s" : "重新获取(" + seconds + "s)");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(type == 2 ? "重新获取" : originalText);
    }
}
