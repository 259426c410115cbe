// Stand-in for AndroidAutoSize (me.jessyan.autosize), which is not served from Maven Central.
// Density adaptation for a given design size, called from an activity's getResources().
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSize.autoConvertDensity(resources, sizeInDp, isBaseOnWidth);
    }
}
