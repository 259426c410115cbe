/*
 * Typed Glide request builder that adds nothing to RequestBuilder and only passes its four
 * arguments up.
 */
package com.example.link.yuejiajia.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * RequestBuilder handed out by {@link GlideRequests}; its casts to this type hold because every
 * builder is made through GlideRequests.createBuilder.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so builders come from this package, such as through
     * GlideRequests.createBuilder, rather than from callers elsewhere.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
