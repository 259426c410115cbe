/*
 * Formats epoch milliseconds as text in a given pattern.
 */
package com.example.link.yuejiajia.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * formatMillis(1714521600000L, "yyyy.MM.dd") gives "2024.05.01" (in the device's time zone).
     */
    public static String formatMillis(long millis, String pattern) {
        // A new SimpleDateFormat on each call, so calls from different threads share no formatter;
        // the default locale applies.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
