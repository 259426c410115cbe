// Stand-in for the PickerView library (org.jaaksi.pickerview), which is not served from Maven Central.
// Built-in top bar (used when no BasePicker.sDefaultTopBarCreator is set): Cancel, title, Confirm.
package org.jaaksi.pickerview.topbar;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DefaultTopBar implements ITopBar {
    private final LinearLayout bar;
    private final TextView cancel, title, confirm;

    public DefaultTopBar(LinearLayout parent) {
        bar = new LinearLayout(parent.getContext());
        cancel = add("取消", 0);
        title = add("", 1);
        confirm = add("确定", 0);
    }

    private TextView add(String text, int weight) {
        TextView t = new TextView(bar.getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setPadding(30, 30, 30, 30);
        bar.addView(t, new LinearLayout.LayoutParams(weight == 0 ? -2 : 0, -2, weight));
        return t;
    }

    @Override
    public View getTopBarView() {
        return bar;
    }

    @Override
    public View getBtnCancel() {
        return cancel;
    }

    @Override
    public View getBtnConfirm() {
        return confirm;
    }

    @Override
    public TextView getTitleView() {
        return title;
    }
}
