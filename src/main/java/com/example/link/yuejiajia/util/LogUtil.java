/*
 * Writes long text to logcat as a series of warnings.
 */
package com.example.link.yuejiajia.util;

import android.util.Log;

public class LogUtil {
    /**
     * Logcat cuts a single entry at about 4 KB, so long messages (HTTP bodies) go out in pieces.
     */
    private static final int CHUNK = 4000;

    public static void logLongWarn(String tag, String msg) {
        if (msg == null) {
            return;
        }
        // A 9000-character message goes out as characters 0-3999, 4000-7999 and 8000-8999; an
        // empty message logs nothing.
        for (int start = 0; start < msg.length(); start += CHUNK) {
            Log.w(tag, msg.substring(start, Math.min(msg.length(), start + CHUNK)));
        }
    }
}
