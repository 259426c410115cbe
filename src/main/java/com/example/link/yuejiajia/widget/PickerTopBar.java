/*
 * Builds a white horizontal bar, 48 dp high, in code from three text views. A grey cancel label
 * and a confirm label wrap their text at the two sides, and a title takes all the width left
 * between them. The getters hand the bar and its parts to the picker through ITopBar. The
 * constructor only reads the content layout's context and does not add the bar to it.
 */
package com.example.link.yuejiajia.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.link.yuejiajia.app.BaseApplication;

import org.jaaksi.pickerview.topbar.ITopBar;

/**
 * The pickers' top bar: 取消 on the left, the title in the middle, 确定 on the right. Built for the
 * picker's content layout; the picker adds getTopBarView() to it and wires the two buttons.
 */
public class PickerTopBar implements ITopBar {
    private final LinearLayout topBar;
    private final TextView btnCancel;
    private final TextView btnConfirm;
    private final TextView title;

    public PickerTopBar(LinearLayout contentLayout) {
        Context context = contentLayout.getContext();
        // Converted once and used as the left and right padding of all three labels, which widens
        // their touch areas.
        int padding = BaseApplication.dpToPx(context, 15);
        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(Color.WHITE);
        topBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseApplication.dpToPx(context, 48)));
        btnCancel = newText(context, "取消", Color.GRAY, padding);
        // Starts empty; its text is set through getTitleView().
        title = newText(context, "", Color.BLACK, padding);
        title.setGravity(Gravity.CENTER);
        btnConfirm = newText(context, "确定", 0xffff8216, padding);
        topBar.addView(btnCancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Zero width with weight 1 makes the title take exactly the space the two buttons leave.
        topBar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        topBar.addView(btnConfirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private static TextView newText(Context context, String text, int color, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        // setTextSize(float) takes scaled pixels, so the labels follow the user's font size
        // setting.
        textView.setTextSize(16);
        // Centres the text vertically, because each label is given the bar's full height.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    @Override
    public View getTopBarView() {
        return topBar;
    }

    @Override
    public View getBtnCancel() {
        return btnCancel;
    }

    @Override
    public View getBtnConfirm() {
        return btnConfirm;
    }

    @Override
    public TextView getTitleView() {
        return title;
    }
}
