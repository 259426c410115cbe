/*
 * Static entry points that pass straight through to Glide: cache directory lookup, singleton
 * access, test-time init and teardown, and request managers for each kind of host. Every with
 * method casts Glide.with's result to GlideRequests, so each works only while Glide hands out
 * instances of that class.
 */
package com.example.link.yuejiajia.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideUtils {
    /**
     * Private, so the class is used only through its static methods.
     */
    private GlideUtils() {
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // May return null, as annotated, when no cache directory is available.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDirFor(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(Glide glide) {
        // This deprecated form installs a prebuilt Glide instance, whereas the builder overload
        // below configures one from a context.
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        // Clears the Glide singleton so that a later init or get can create a new one.
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequests withContext(@NonNull Context context) {
        // Throws ClassCastException here if Glide returns a request manager that is not a
        // GlideRequests.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests withActivity(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests withFragmentActivity(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests withFragment(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    @NonNull
    public static GlideRequests withAppFragment(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests withView(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
