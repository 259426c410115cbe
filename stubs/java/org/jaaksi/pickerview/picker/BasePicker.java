// Stand-in for the PickerView library (org.jaaksi.pickerview), which is not served from Maven Central.
// A picker dialog at the bottom of the window: a top bar (from sDefaultTopBarCreator, which the app
// sets) above a row of wheels. Cancel closes it; Confirm reports the choice (onConfirm), then closes.
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.topbar.ITopBar;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * Builds a bottom-anchored dialog with a top bar above a row of equally weighted wheels. The
 * library falls back to its own default top bar when no creator is set. This stub calls
 * sDefaultTopBarCreator without a check, so it must be set before any picker is constructed.
 */
public abstract class BasePicker {
    public static Rect sDefaultPaddingRect;
    public static int sDefaultPickerBackgroundColor = Color.WHITE;
    public static boolean sDefaultCanceledOnTouchOutside = true;
    public static ITopBarCreator sDefaultTopBarCreator;

    public interface ITopBarCreator {
        ITopBar createDefaultTopBar(LinearLayout contentLayout);
    }

    protected final Context mContext;
    private final Dialog dialog;
    private final ITopBar topBar;
    private final LinearLayout wheels;

    protected BasePicker(Context context) {
        mContext = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(sDefaultPickerBackgroundColor);
        topBar = sDefaultTopBarCreator.createDefaultTopBar(root);
        View bar = topBar.getTopBarView();
        if (bar.getParent() == null) root.addView(bar, 0);
        wheels = new LinearLayout(context);
        Rect p = sDefaultPaddingRect;
        if (p != null) wheels.setPadding(p.left, p.top, p.right, p.bottom);
        root.addView(wheels, new LinearLayout.LayoutParams(-1, -2));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(sDefaultCanceledOnTouchOutside);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        topBar.getBtnCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        topBar.getBtnConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
                dialog.dismiss();
            }
        });
    }

    protected PickerView addPicker() {
        PickerView pv = new PickerView(mContext);
        wheels.addView(pv, new LinearLayout.LayoutParams(0, -2, 1));
        return pv;
    }

    protected abstract void onConfirm();

    public ITopBar getTopBar() {
        return topBar;
    }

    public Dialog getPickerDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }
}
