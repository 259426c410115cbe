// Stand-in for AndroidAutoSize (me.jessyan.autosize), which is not served from Maven Central.
// Rescales a Resources' DisplayMetrics so that the design width (or height) fills the screen: dp
// (density), sp (scaledDensity) and the chosen subunit (xdpi for mm), each only when enabled
// in AutoSizeConfig's UnitsManager.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public class AutoSize {
    /** Uses the global design width. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        // Only the activity's resources are rescaled, whereas AndroidAutoSize also applies the
        // same values to the application's DisplayMetrics.
        autoConvertDensity(activity.getResources(), AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
    }

    static void autoConvertDensity(Resources resources, float designSize, boolean baseOnWidth) {
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        float perUnit = (baseOnWidth ? screen.widthPixels : screen.heightPixels) / designSize;
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (units.isSupportDP()) {
            dm.density = perUnit;
            dm.densityDpi = (int) (perUnit * 160);
        }
        if (units.isSupportSP()) {
            dm.scaledDensity = perUnit * resources.getConfiguration().fontScale;
        }
        Subunits sub = units.getSupportSubunits();
        if (sub == Subunits.MM) dm.xdpi = perUnit * 25.4f;
    }
}
