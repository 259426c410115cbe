/*
 * Thin wrappers over one private SharedPreferences file. The getters differ only in the default
 * they return for an absent key, and every writer commits with apply.
 */
package com.example.link.yuejiajia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every variant reads and writes the same preferences file, so a key written by one can be read by
 * another (putObject("status", 1) then getInt2("status")).
 */
public class SpUtil {
    private static final String FILE_NAME = "yuejiajia_sp";

    /**
     * Looked up on every call; Android caches SharedPreferences per name, so each call returns the
     * same instance.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when the key is absent.
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    /**
     * Never null: "" when the key is absent.
     */
    public static String getString2(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static int getInt(Context context, String key) {
        // Returns 0 when the key is absent, so an absent key and a stored 0 look the same; getInt2
        // tells them apart.
        return sp(context).getInt(key, 0);
    }

    /**
     * -1 when the key is absent.
     */
    public static int getInt2(Context context, String key) {
        return sp(context).getInt(key, -1);
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * Stores an Integer as an int, so getInt reads it back; anything else (and null) as a string.
     */
    public static void putObject(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            // Anything else is stored through toString, so a Long 5 becomes "5", and a later
            // getInt on that key throws ClassCastException; a null removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }
}
