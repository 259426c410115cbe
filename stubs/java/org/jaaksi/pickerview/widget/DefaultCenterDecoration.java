// Stand-in for the PickerView library (org.jaaksi.pickerview), which is not served from Maven Central.
// The two lines framing a wheel's centre (selected) row; colour, width and margins are global defaults.
package org.jaaksi.pickerview.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class DefaultCenterDecoration {
    public static int sDefaultLineColor = 0xffdddddd;
    public static float sDefaultLineWidth = 1;
    public static Rect sDefaultMarginRect;

    static void draw(Canvas canvas, Paint paint, int left, int top, int right, int bottom) {
        Rect m = sDefaultMarginRect == null ? new Rect() : sDefaultMarginRect;
        paint.setColor(sDefaultLineColor);
        paint.setStrokeWidth(sDefaultLineWidth);
        canvas.drawLine(left + m.left, top + m.top, right - m.right, top + m.top, paint);
        canvas.drawLine(left + m.left, bottom - m.bottom, right - m.right, bottom - m.bottom, paint);
    }
}
