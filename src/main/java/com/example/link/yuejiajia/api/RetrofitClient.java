/*
 * Lazily builds a default Retrofit on BASE_URL and a custom one for any base URL, both sharing a
 * single OkHttpClient. All creation runs under the RetrofitClient class lock. Requests pass
 * through the interceptors in the order they are added: host rewrite, retry, logging, progress
 * wrapping and then the token header. Because logging runs before the token step, logged requests
 * never show the token header. The retry interceptor re-runs every later interceptor on each
 * attempt.
 */
package com.example.link.yuejiajia.api;

import android.text.TextUtils;

import io.reactivex.annotations.NonNull;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.util.LogUtil;
import com.example.link.yuejiajia.util.SpUtil;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

/**
 * 网络框架
 */
public class RetrofitClient {

    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    // 创建 API 服务
    private static ApiService apiService;
    private static Retrofit customRetrofit;//自定义url
    private static ApiService customApiService;
    private static String token;
    private final static Interceptor tokenInterceptor = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The token is re-read from SpUtil on every request, so a login or logout takes effect
            // on the next call without rebuilding the client.
            token = SpUtil.getString(BaseApplication.getAppContext(), "token");
            Request.Builder builder = chain.request().newBuilder();
            if (!TextUtils.isEmpty(token)) {
                builder.header("token", token);
            } else {
                builder.header("token", "");
            }
            return chain.proceed(builder.build());
        }
    };
    // 设置了 -Dyuejiajia.server=http://host:port 时，所有请求改发到该服务器（保留路径和参数）
    private final static Interceptor serverInterceptor = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {
            String server = System.getProperty("yuejiajia.server");
            if (TextUtils.isEmpty(server)) {
                return chain.proceed(chain.request());
            }
            HttpUrl to = HttpUrl.parse(server);
            HttpUrl url = chain.request().url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }
    };
    static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

        @Override
        public void log(String message) {
            LogUtil.logLongWarn("RetrofitService", message);
        }
    });

    private RetrofitClient() {
        // Throwing here blocks instantiation even when the constructor is reached through
        // reflection.
        throw new AssertionError();
    }

    /**
     * 获取Retrofit
     */
    public static Retrofit getRetrofit() {
        synchronized (RetrofitClient.class) {
            if (null == retrofit) {
                initRetrofit();
            }
            return retrofit;
        }
    }

    /**
     * 获取自定义Retrofit
     */
    public static Retrofit getCustomRetrofit(String baseUrl) {
        synchronized (RetrofitClient.class) {
            // The custom Retrofit is rebuilt whenever the requested base differs from the current
            // one, so alternating between two bases rebuilds it on every switch.
            if (null == customRetrofit || !customRetrofit.baseUrl().equals(HttpUrl.parse(baseUrl))) {
                initCustomRetrofit(baseUrl);
            }
            return customRetrofit;
        }
    }

    public static ApiService getApiService() {
        synchronized (RetrofitClient.class) {
            if (null == apiService) {
                if (retrofit == null) {
                    // Java monitors are reentrant, so calling getRetrofit while holding the same
                    // class lock does not deadlock.
                    apiService = getRetrofit().create(ApiService.class);
                } else {
                    apiService = retrofit.create(ApiService.class);
                }
            }
            return apiService;
        }
    }

    public static ApiService getCustomApiService() {
        synchronized (RetrofitClient.class) {
            if (null == customApiService) {
                if (customRetrofit == null) {
                    // With no custom Retrofit built, this falls back to the default one. That
                    // service is kept until buildCustomRetrofit clears the field.
                    customApiService = getRetrofit().create(ApiService.class);
                } else {
                    customApiService = customRetrofit.create(ApiService.class);
                }
            }
            return customApiService;
        }
    }

    public static void initRetrofit() {
        buildRetrofit(createOkHttpClient());
    }

    public static void initCustomRetrofit(String baseUrl) {
        buildCustomRetrofit(createOkHttpClient(), baseUrl);
    }

    private static OkHttpClient createOkHttpClient() {
        synchronized (RetrofitClient.class) {
            if (null == okHttpClient) {
                // The client is created once and shared by both Retrofits, so interceptors and
                // timeouts apply to every request. Connecting gets 10 seconds, and reading and
                // writing get 30 seconds each.
                okHttpClient = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .addInterceptor(serverInterceptor)
                        .addInterceptor(new RetryInterceptor(3))
                        .addInterceptor(loggingInterceptor)
                        .addInterceptor(new ProgressInterceptor())
                        .addInterceptor(tokenInterceptor)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build();
                // The logger checks its level on each request, so setting it after build() still
                // applies; BODY logs headers and full bodies.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            }
            return okHttpClient;
        }
    }


    private static Retrofit buildRetrofit(OkHttpClient okHttpClient) {
        retrofit = new Retrofit.Builder().baseUrl(ApiUrls.BASE_URL)
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit;
    }

    private static Retrofit buildCustomRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        // Cleared so that getCustomApiService does not return a proxy bound to the previous base
        // URL.
        customApiService = null;
        customRetrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        return customRetrofit;
    }

    /**
     * 请求失败重试拦截器
     */
    public static class RetryInterceptor implements Interceptor {
        public int maxRetries; //假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）

        public RetryInterceptor(int maxRetries) {
            this.maxRetries = maxRetries;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            int retryCount = 0;   //本次请求已重试次数
            Response response = chain.proceed(request);
            // Only a server error on a request that can safely be repeated is retried.
            while (response.code() >= 500 && "GET".equals(request.method()) && retryCount < maxRetries) {
                retryCount++;
                // Closes the failed response to release its connection before the request is sent
                // again.
                response.close();
                response = chain.proceed(request);
            }
            return response;
        }
    }

    @NonNull
    private static String readRequestBody(RequestBody requestBody, Buffer buffer)
            throws UnsupportedEncodingException {
        if (requestBody.contentType() != null &&
                !requestBody.contentType().toString().contains("multipart")) {
            return URLDecoder.decode(buffer.readUtf8(), "UTF-8");

        }
        return "null";
    }

}
