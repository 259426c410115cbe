/*
 * Runs work on the Android main thread and creates the shared Handler the first time it is needed.
 */
package com.example.link.yuejiajia.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    private static Handler handler;

    /**
     * Synchronized so that two threads calling at once create only one Handler.
     */
    public static synchronized void ensureHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Runs r now when already on the main thread, otherwise posts it there.
     */
    public static void runOnMain(Runnable r) {
        // Comparing loopers tells whether the caller is on the main thread, and running inline
        // there keeps order with the caller's own code.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            ensureHandler();
            handler.post(r);
        }
    }
}
