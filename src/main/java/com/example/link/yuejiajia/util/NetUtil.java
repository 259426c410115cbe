/*
 * Says whether the device currently has a connected network, as reported by ConnectivityManager.
 */
package com.example.link.yuejiajia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    /**
     * True when there is an active network that is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives the same answer as isConnected; no server is contacted to test the connection.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }
}
