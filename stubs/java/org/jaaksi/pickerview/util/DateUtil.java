// Stand-in for the PickerView library (org.jaaksi.pickerview), which is not served from Maven Central.
// Date helper: whole calendar days between two instants (local time zone).
package org.jaaksi.pickerview.util;

import java.util.Calendar;

public class DateUtil {
    /** Calendar days from time2 to time1: 0 = same day, 1 = time1 is the next day. */
    public static int getDayOffset(long time1, long time2) {
        return (int) Math.round((startOfDay(time1) - startOfDay(time2)) / 86400000d);
    }

    public static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
