/*
 * Hands out paths for new JPEG files. The three public methods are interchangeable and all go
 * through newJpg, which creates only the directory, never the file.
 */
package com.example.link.yuejiajia.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Camera output files. They live in the app's external files dir, Pictures/ (the FileProvider's
 * external-files-path), so they can be handed to the camera through a content Uri.
 */
public class FileUtils {
    public static String getPhotoPath(Context context) {
        return newJpg(context);
    }

    public static String getImagePath(Context context) {
        return newJpg(context);
    }

    public static String createImagePath(Context context) {
        return newJpg(context);
    }

    private static String newJpg(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Creates Pictures/ on first use and leaves an existing directory as it is.
        dir.mkdirs();
        // The millisecond timestamp names the file, as in IMG_1700000000000.jpg, so two calls in
        // the same millisecond get the same path.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
