// Stand-in for the PickerView library (org.jaaksi.pickerview), which is not served from Maven Central.
// Unit conversion helper.
package org.jaaksi.pickerview.util;

import android.content.Context;

public class Util {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
