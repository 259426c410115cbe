/*
 * Static helpers for toasts, JSON status replies, resources, screen metrics and Glide image
 * loading. Methods without a Context parameter use the context field, so setContext must run
 * before them; methods that take ctx use that context instead. Toasts go through
 * MainThreadHandler, so worker threads may raise them.
 */
package com.example.link.yuejiajia.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.glide.RoundedCenterCrop;

/**
 * Static helpers over the application context that BaseApplication hands to setContext.
 */
public final class UiUtils {
    /**
     * Null until setContext runs.
     */
    private static Context context;

    /**
     * Only CENTER exists, and loadAlignedImage center-crops whatever value is passed.
     */
    public enum ImageAlignment {
        CENTER
    }

    private UiUtils() {
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    /**
     * Short toast; safe to call off the main thread. A null message shows an empty toast.
     */
    public static void showToast(final String msg) {
        MainThreadHandler.runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The "status" of a JSON response ({"status":1,"msg":"..."}); 0 when the text is not a JSON
     * object.
     */
    public static int getStatus(String json) {
        JSONObject object = parse(json);
        // getIntValue gives 0 for a missing status, so a missing status and a non-JSON reply both
        // read as 0.
        return object == null ? 0 : object.getIntValue("status");
    }

    /**
     * The "msg" of a JSON response; null when absent or not JSON.
     */
    public static String getMsg(String json) {
        JSONObject object = parse(json);
        return object == null ? null : object.getString("msg");
    }

    private static JSONObject parse(String json) {
        try {
            // Any RuntimeException from parsing, such as one for malformed text, becomes null,
            // which getStatus and getMsg treat as not JSON.
            return JSON.parseObject(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean isTextEmpty(TextView textView) {
        // Trims first, so whitespace-only text counts as empty.
        return TextUtils.isEmpty(textView.getText().toString().trim());
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static String getString(@StringRes int id) {
        return context.getString(id);
    }

    public static int getDimensionPixelSize(@DimenRes int id) {
        // Converts the dimension to whole pixels by rounding, and a non-zero value gives at least
        // 1 px.
        return context.getResources().getDimensionPixelSize(id);
    }

    /**
     * True when the display's real size is larger than the app's usable size, i.e. a soft
     * navigation bar takes part of the screen.
     */
    public static boolean isNavigationBarShown(Context ctx) {
        Display display = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        // getSize leaves out system decorations such as the navigation bar, while getRealSize
        // includes them.
        display.getSize(size);
        display.getRealSize(realSize);
        // A difference in either dimension counts, so a bar on the side in landscape is caught
        // too.
        return realSize.y != size.y || realSize.x != size.x;
    }

    public static int getNavigationBarHeight(Context ctx) {
        // Reads the platform's own dimen by name and gives 0 when the resource does not exist; the
        // value is the configured height whether or not a bar is on screen.
        int id = ctx.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? ctx.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void loadImage(Context ctx, ImageView imageView, String url) {
        // Glide.with(ctx) ties the load to ctx's lifecycle, so with an activity context, the load
        // is cancelled when that activity is destroyed.
        Glide.with(ctx).load(url).into(imageView);
    }

    public static void loadCircleAvatar(Context ctx, ImageView imageView, String url) {
        // circleCropTransform crops the image to a circle within the target size.
        Glide.with(ctx).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Center-crop with rounded corners; radius in pixels of the output.
     */
    public static void loadTransformedImage(Context ctx, ImageView imageView, String url, int radius) {
        // RoundedCenterCrop gets radius as given; unlike in loadAlignedImage, there is no dp
        // conversion.
        Glide.with(ctx).load(url).apply(new RequestOptions().transform(new RoundedCenterCrop(radius))).into(imageView);
    }

    /**
     * Crops by alignment (CENTER: center-crop), then rounds the corners by radius dp.
     */
    public static void loadAlignedImage(Context ctx, ImageView imageView, String path, int radius, ImageAlignment alignment) {
        int radiusPx = BaseApplication.dpToPx(ctx, radius);
        // MultiTransformation applies its transformations in order, so the crop runs first and the
        // corners are rounded on the cropped bitmap.
        Glide.with(ctx).load(path)
                .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radiusPx))))
                .into(imageView);
    }

    public static void setPaintFlags(TextView textView, int flags) {
        // ORs the flags in, keeping the existing ones; for example, Paint.STRIKE_THRU_TEXT_FLAG
        // strikes the text through.
        textView.setPaintFlags(textView.getPaintFlags() | flags);
    }
}
