/*
 * Wraps each response body in ProgressResponseBody so that reading it posts download progress to
 * RxBus, while the status and headers pass through unchanged.
 */
package com.example.link.yuejiajia.api;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

/**
 * okhttp进度拦截器
 */
public class ProgressInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body()))
                .build();
    }
}
