/*
 * Wraps Glide's RequestManager so that the builders it hands out are GlideRequest objects and the
 * option sets it stores are GlideOptions. Most entry points come in pairs. A typed method
 * (asBitmapRequest, loadString, downloadOnlyRequest and so on) calls the superclass version and
 * casts the result. The matching override forwards to that typed method. The casts hold because
 * the superclass builds its requests through as(Class), which is overridden here to return
 * createBuilder's GlideRequest. Option and listener setters follow the same pairing and return
 * this manager as GlideRequests, so calls chain without casting.
 */
package com.example.link.yuejiajia.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * RequestManager whose builders are {@link GlideRequest}s and whose options are {@link GlideOptions}.
 */

public class GlideRequests extends RequestManager {

    /**
     * Passes all four arguments unchanged to RequestManager, which keeps glide and context in the
     * inherited fields that createBuilder later reads.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    /**
     * Narrows the return type only. The superclass stores the options and returns this same
     * manager, so the cast to GlideRequests succeeds.
     */
    @NonNull
    public synchronized GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {

        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Glide calls this hook whenever it stores default options. Anything that is not already a
     * GlideOptions is copied into a fresh GlideOptions through withOptions, so what the superclass
     * keeps through this path is a GlideOptions.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().withOptions(toSet));
        }
    }

    /**
     * Builds the request from the glide and context fields inherited from RequestManager plus this
     * manager. Every typed builder below reaches this method through as().
     */
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> createBuilder(
            @NonNull Class<ResourceType> resourceClass) {

        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Routing as(Class) here is what makes the casts in the other methods valid. RequestManager's
     * asBitmap, asDrawable, load and downloadOnly all start from as().
     */
    @Override
    @NonNull
    @CheckResult
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return createBuilder(resourceClass);
    }

    /**
     * Merges the options into the current defaults through the superclass, which returns this
     * manager, hence the cast. The override below forwards here. Calling super rather than that
     * override keeps the two methods from calling each other forever.
     */
    @NonNull
    public synchronized GlideRequests applyOptions(@NonNull RequestOptions requestOptions) {

        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    /**
     * Adds a listener to the defaults this manager uses for its requests. Like applyOptions, it
     * calls the superclass directly so the forwarding override below cannot loop.
     */
    public
    @NonNull
    GlideRequests addDefaultListener(RequestListener<Object> listener) {

        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @Override
    @NonNull
    public RequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        return addDefaultListener(listener);
    }


    /**
     * The typed variant casts the superclass result, which is a GlideRequest because it came from
     * the as() override. The plain override after it only forwards, so callers using the
     * RequestManager signature get the same object.
     */
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmapRequest() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Bitmap> asBitmap() {
        return asBitmapRequest();
    }

    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGifRequest() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<GifDrawable> asGif() {
        return asGifRequest();
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawableRequest() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> asDrawable() {
        return asDrawableRequest();
    }

    /**
     * Every load overload yields a Drawable request, because the superclass starts each one from
     * asDrawable before setting the model.
     */
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadString(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable String string) {
        return loadString(string);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadFile(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable File file) {
        return loadFile(file);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadInteger(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return loadInteger(resourceId);
    }

    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    @Deprecated
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable URL url) {
        return loadUrl(url);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadBytes(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable byte[] model) {
        return loadBytes(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadObject(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable Object model) {
        return loadObject(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnlyRequest() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<File> downloadOnly() {
        return downloadOnlyRequest();
    }

    /**
     * Unlike the other pairs, this override casts directly with no separate typed method. The
     * superclass builds the request from downloadOnly, which is overridden above and so also goes
     * through as().
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> asFileRequest() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<File> asFile() {
        return asFileRequest();
    }

}
