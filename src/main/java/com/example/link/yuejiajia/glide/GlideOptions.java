/*
 * Builds Glide request options while keeping every chained call typed as GlideOptions instead of
 * the base RequestOptions type. Most static factories start from a fresh instance and apply one
 * setting through an instance method. Six no-argument factories instead build their instance once,
 * mark it auto-cloning and hand the same shared object to every later caller. Each instance method
 * with a with prefix calls the matching superclass method and casts the result. Every overridden
 * RequestOptions method forwards to its renamed counterpart, so calls made through the base type
 * take the same path and end in the superclass without looping.
 */
package com.example.link.yuejiajia.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The casts throughout succeed only while the superclass calls return this object or a copy with
 * the same runtime class.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Shared instances for the six no-argument factories. Each one stays null until its factory
     * first runs, and after that every caller receives that same object.
     */
    private static GlideOptions fitCenterOptions;
    private static GlideOptions centerInsideOptions;
    private static GlideOptions centerCropOptions;
    private static GlideOptions circleCropOptions;
    private static GlideOptions dontTransformOptions;
    private static GlideOptions dontAnimateOptions;

    /**
     * Starts from the superclass defaults, and every static factory begins from one of these
     * before applying its single setting.
     */
    public GlideOptions() {
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float value) {
        // Example: withSizeMultiplier(0.5f) creates default options and sets the multiplier to 0.5
        // through the instance method. Each call yields a separate object, so changing it never
        // affects another caller's options.
        return (new GlideOptions()).withSizeMultiplier2(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (new GlideOptions()).withDiskCacheStrategy2(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withPriority(@NonNull Priority priority) {
        // Priority ranks this load against other pending loads; the factory applies it to fresh
        // default options.
        return (new GlideOptions()).withPriority2(priority);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withPlaceholder(@Nullable Drawable drawable) {
        // A null drawable is permitted by the annotation and is forwarded as is.
        return (new GlideOptions()).withPlaceholder2(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withPlaceholderRes(@DrawableRes int res) {
        // Takes a drawable resource id rather than a Drawable and maps to the int overload of
        // placeholder in the superclass.
        return (new GlideOptions()).withPlaceholderRes2(res);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withError(@Nullable Drawable drawable) {
        // Routes to the Drawable overload of error, while withErrorRes below uses the resource id
        // overload.
        return (new GlideOptions()).withErrorDrawable(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withErrorRes(@DrawableRes int res) {
        return (new GlideOptions()).withErrorResId(res);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSkipMemoryCache(boolean skipMemoryCache) {
        // Passing true makes the load bypass the in-memory cache, and false keeps the default.
        return (new GlideOptions()).withSkipMemoryCacheFlag(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withOverrideSize(@IntRange(from = 0L) int width, @IntRange(from = 0L) int height) {
        // Both dimensions are annotated as zero or more, and the pair is passed unchanged to the
        // two-argument override.
        return (new GlideOptions()).withOverrideSize2(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withOverride(@IntRange(from = 0L) int size) {
        // Single-size variant: the superclass applies the one value as both width and height.
        return (new GlideOptions()).withOverrideValue(size);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSignature(@NonNull Key key) {
        // The signature key becomes part of the cache key, so changing it stops a load from
        // reusing results cached under the old key for the same source.
        return (new GlideOptions()).withSignatureKey(key);
    }

    @CheckResult
    @NonNull
    public static GlideOptions fitCenterOptions() {
        // Built lazily: the first call creates, configures and stores the options, and later calls
        // go straight to the return and get that same instance.
        if (fitCenterOptions == null) {
            // autoCloned marks the shared instance so that a caller's later change is made on a
            // copy. Without it, one caller could alter what every other caller gets from this
            // cache.
            fitCenterOptions = (new GlideOptions()).withFitCenter().autoCloned();
        }

        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerInsideOptions() {
        if (centerInsideOptions == null) {
            // Same lazy pattern as fitCenterOptions; each cached field holds its own instance, so
            // the shared options never share state with one another.
            centerInsideOptions = (new GlideOptions()).withCenterInside().autoCloned();
        }

        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerCropOptions() {
        if (centerCropOptions == null) {
            centerCropOptions = (new GlideOptions()).withCenterCrop().autoCloned();
        }

        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions circleCropOptions() {
        if (circleCropOptions == null) {
            circleCropOptions = (new GlideOptions()).withCircleCrop().autoCloned();
        }

        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions withBitmapTransformation(@NonNull Transformation<Bitmap> transformation) {
        // Not cached, unlike the no-argument factories, because the result depends on the
        // transformation passed in.
        return (new GlideOptions()).withTransformation(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideOptions dontTransformOptions() {
        if (dontTransformOptions == null) {
            dontTransformOptions = (new GlideOptions()).withDontTransform().autoCloned();
        }

        return dontTransformOptions;
    }

    @CheckResult
    @NonNull
    public static <T> GlideOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        // Generic, so the value's type must match the option's type parameter at compile time.
        return (new GlideOptions()).withOptionValue(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDecodeType(@NonNull Class<?> decodeType) {
        return (new GlideOptions()).withDecodeClass(decodeType);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withFormat(@NonNull DecodeFormat format) {
        // The decode format is the preferred bitmap configuration for decoding, and it is
        // forwarded unchanged.
        return (new GlideOptions()).withFormatValue(format);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withFrame(@IntRange(from = 0L) long value) {
        // The long value is forwarded to frame, whose parameter in this class is a frame time in
        // microseconds, annotated as zero or more.
        return (new GlideOptions()).withFrameValue(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDownsample(@NonNull DownsampleStrategy downsampleStrategy) {
        // The downsample strategy decides how a source larger than the target is scaled down
        // before display.
        return (new GlideOptions()).withDownsampleValue(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withTimeout(@IntRange(from = 0L) int value) {
        return (new GlideOptions()).withTimeoutValue(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withEncodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        // Quality is bounded 0 to 100 only by annotation; nothing here checks the range before
        // forwarding.
        return (new GlideOptions()).withEncodeQualityValue(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withEncodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (new GlideOptions()).withEncodeFormatValue(format);
    }

    @CheckResult
    @NonNull
    public static GlideOptions dontAnimateOptions() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions = (new GlideOptions()).withDontAnimate().autoCloned();
        }

        return dontAnimateOptions;
    }

    @NonNull
    @CheckResult
    public GlideOptions withSizeMultiplier2(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        // Every instance method of this shape calls the superclass version explicitly, never the
        // overridden one on this object. That is what keeps the override-to-helper forwarding
        // further down from recursing.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public GlideOptions withUnlimitedSourcePool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @CheckResult
    public GlideOptions withAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @NonNull
    @CheckResult
    public GlideOptions withOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // Passing true restricts the load to cached data, so when nothing is cached the load fails
        // instead of fetching.
        return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @NonNull
    @CheckResult
    public GlideOptions withDiskCacheStrategy2(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    public GlideOptions withPriority2(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    public GlideOptions withPlaceholder2(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    public GlideOptions withPlaceholderRes2(@DrawableRes int res) {
        return (GlideOptions) super.placeholder(res);
    }

    @NonNull
    @CheckResult
    public GlideOptions withFallback(@Nullable Drawable drawable) {
        // The fallback drawable is shown when the requested model is null, which is a separate
        // case from the error drawable.
        return (GlideOptions) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    public GlideOptions withFallbackRes(@DrawableRes int res) {
        return (GlideOptions) super.fallback(res);
    }

    @NonNull
    @CheckResult
    public GlideOptions withErrorDrawable(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @NonNull
    @CheckResult
    public GlideOptions withErrorResId(@DrawableRes int res) {
        return (GlideOptions) super.error(res);
    }

    @NonNull
    @CheckResult
    public GlideOptions withTheme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @NonNull
    @CheckResult
    public GlideOptions withSkipMemoryCacheFlag(boolean skipMemoryCache) {
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    public GlideOptions withOverrideSize2(int width, int height) {
        // Values pass through unchanged; at this level width and height carry no range annotation,
        // unlike the static factory.
        return (GlideOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    public GlideOptions withOverrideValue(int size) {
        return (GlideOptions) super.override(size);
    }

    @NonNull
    @CheckResult
    public GlideOptions withSignatureKey(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @CheckResult
    public GlideOptions copy() {
        // Clones through the superclass; the cast holds because cloning preserves the runtime
        // class GlideOptions.
        return (GlideOptions) super.clone();
    }

    @NonNull
    @CheckResult
    public <Y> GlideOptions withOptionValue(@NonNull Option<Y> option, @NonNull Y value) {
        // Stores the value under the given option key, and the type parameter ties the value to
        // the option's declared type.
        return (GlideOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    public GlideOptions withDecodeClass(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @NonNull
    @CheckResult
    public GlideOptions withEncodeFormatValue(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public GlideOptions withEncodeQualityValue(@IntRange(from = 0L, to = 100L) int quality) {
        return (GlideOptions) super.encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    public GlideOptions withFrameValue(@IntRange(from = 0L) long frameTimeMicros) {
        return (GlideOptions) super.frame(frameTimeMicros);
    }

    @NonNull
    @CheckResult
    public GlideOptions withFormatValue(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @NonNull
    @CheckResult
    public GlideOptions withHardwareDisallowed() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    public GlideOptions withDownsampleValue(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    public GlideOptions withTimeoutValue(@IntRange(from = 0L) int timeout) {
        return (GlideOptions) super.timeout(timeout);
    }

    @NonNull
    @CheckResult
    public GlideOptions withOptionalCenterCrop() {
        // The optional variants let a load of a resource type the transformation cannot handle
        // proceed without it, whereas the non-optional variants fail on such types.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    public GlideOptions withCenterCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    public GlideOptions withOptionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    public GlideOptions withFitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    public GlideOptions withOptionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    public GlideOptions withCenterInside() {
        return (GlideOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    public GlideOptions withOptionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    public GlideOptions withCircleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @NonNull
    @CheckResult
    public GlideOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    /**
     * Java permits SafeVarargs on an instance method only when it cannot be overridden, which is
     * why this method and the legacy variant are final.
     */
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions withTransformations(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions withTransformationsLegacy(@NonNull Transformation<Bitmap>... transformations) {
        // Backs the deprecated transforms override and is itself marked deprecated;
        // withTransformations is the non-deprecated counterpart.
        return (GlideOptions) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    public GlideOptions withOptionalTransformation(@NonNull Transformation<Bitmap> transformation) {
        // Optional form of withTransformation, following the same unsupported-type rule described
        // at withOptionalCenterCrop.
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    public <Y> GlideOptions withOptionalTransformation(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    public <Y> GlideOptions withTransformationForClass(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Registers the transformation only for resources of the given class, leaving other
        // resource classes untransformed by it.
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    public GlideOptions withDontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @NonNull
    @CheckResult
    public GlideOptions withDontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    public GlideOptions withOptions(@NonNull BaseRequestOptions<?> options) {
        // Merges the given options into this one, with settings explicitly present in the argument
        // taking precedence.
        return (GlideOptions) super.apply(options);
    }

    @NonNull
    public GlideOptions locked() {
        // Once locked, the superclass refuses further changes to this object, so a copy is needed
        // to modify it.
        return (GlideOptions) super.lock();
    }

    @NonNull
    public GlideOptions autoCloned() {
        // Locks the options and marks them so that each later change is applied to a fresh clone,
        // leaving this object unchanged.
        return (GlideOptions) super.autoClone();
    }

    /**
     * From here on, each override of a RequestOptions method forwards to its matching helper
     * above. Chained calls made through the base type therefore still return GlideOptions and run
     * the superclass logic exactly once.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return this.withOptions(options);
    }

    @Override
    @NonNull
    public GlideOptions autoClone() {
        return this.autoCloned();
    }

    @Override
    @NonNull
    public GlideOptions lock() {
        return this.locked();
    }

    /**
     * Raw Class and Transformation types let this signature match the generic superclass method,
     * and the unchecked arguments go straight to the typed helper.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalTransform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        return this.withOptionalTransformation(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions transform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        return this.withTransformationForClass(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalTransform(@NonNull Transformation transformation) {
        return this.withOptionalTransformation(transformation);
    }

    @Override
    @Deprecated
    @NonNull
    @CheckResult
    public GlideOptions transforms(@NonNull Transformation[] transformations) {
        return this.withTransformationsLegacy(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions transform(@NonNull Transformation[] transformations) {
        return this.withTransformations(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions transform(@NonNull Transformation transformation) {
        return this.withTransformation(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontTransform() {
        return this.withDontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontAnimate() {
        return this.withDontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions circleCrop() {
        return this.withCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCircleCrop() {
        return this.withOptionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerInside() {
        return this.withCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterInside() {
        return this.withOptionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fitCenter() {
        return this.withFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalFitCenter() {
        return this.withOptionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerCrop() {
        return this.withCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterCrop() {
        return this.withOptionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions timeout(@IntRange(from = 0L) int timeout) {
        return this.withTimeoutValue(timeout);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return this.withDownsampleValue(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions disallowHardwareConfig() {
        return this.withHardwareDisallowed();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions format(@NonNull DecodeFormat format) {
        return this.withFormatValue(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
        return this.withFrameValue(frameTimeMicros);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return this.withEncodeFormatValue(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeQuality(@IntRange(from = 0L,to = 100L) int quality) {
        return this.withEncodeQualityValue(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions decode(@NonNull Class resourceClass) {
        return this.withDecodeClass(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions set(@NonNull Option option, @NonNull Object value) {
        // Raw Option and Object arguments satisfy the generic superclass signature, so agreement
        // between key and value type is not checked at this point.
        return this.withOptionValue(option, value);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // Returns GlideOptions rather than the base type, so callers can clone without a cast.
        return this.copy();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int width, int height) {
        return this.withOverrideSize2(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int size) {
        return this.withOverrideValue(size);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return this.withSkipMemoryCacheFlag(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return this.withTheme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@DrawableRes int resourceId) {
        return this.withErrorResId(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@Nullable Drawable drawable) {
        return this.withErrorDrawable(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@DrawableRes int resourceId) {
        return this.withFallbackRes(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return this.withFallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return this.withPlaceholderRes2(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return this.withPlaceholder2(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions priority(@NonNull Priority priority) {
        return this.withPriority2(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return this.withDiskCacheStrategy2(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return this.withOnlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions useAnimationPool(boolean useAnimationPool) {
        return this.withAnimationPool(useAnimationPool);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return this.withUnlimitedSourcePool(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier) {
        return this.withSizeMultiplier2(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions signature(@NonNull Key signature) {
        return this.withSignatureKey(signature);
    }
}
