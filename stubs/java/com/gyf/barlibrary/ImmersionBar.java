// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which is not served from Maven Central (for
// android.support). Collects status-bar settings for an activity's window (colour resource, optional
// darkening alpha, dark icons) and applies them to the window in init().
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private Activity activity;
    private int colorRes;
    private float alpha;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** Status-bar colour from a colour resource. */
    public ImmersionBar statusBarColor(int colorRes) {
        return statusBarColor(colorRes, 0f);
    }

    /** Status-bar colour from a colour resource, blended toward black by alpha (0..1). */
    public ImmersionBar statusBarColor(int colorRes, float alpha) {
        this.colorRes = colorRes;
        this.alpha = alpha;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionBar reset() {
        colorRes = 0;
        alpha = 0f;
        darkFont = false;
        return this;
    }

    public void init() {
        // Below API 21 nothing is applied, unlike the library, which on API 19 and 20 makes the
        // status bar translucent and colours a view placed under it.
        if (activity == null || Build.VERSION.SDK_INT < 21) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = colorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(activity, colorRes);
        window.setStatusBarColor(ColorUtils.blendARGB(color, Color.BLACK, alpha));
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void destroy() {
        activity = null;
    }
}
