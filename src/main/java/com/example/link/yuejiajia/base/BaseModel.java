/*
 * Base for models that request data through the ApiService from RetrofitClient. Subclasses pass
 * their request observables through getObservable and build text parts with toRequestBody. As a
 * LifecycleObserver, the model removes itself from its owner on ON_DESTROY.
 */
package com.example.link.yuejiajia.base;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.example.link.yuejiajia.api.ApiService;
import com.example.link.yuejiajia.api.RetrofitClient;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public abstract class BaseModel implements LifecycleObserver {
    private ApiService mBaseApi;
    public <T> BaseModel(){//指定Api
        mBaseApi = RetrofitClient.getApiService();
    }

    //统一设置请求的调度线程
    protected <T> Observable<T> getObservable(Observable<T> observable) {
        // The request and its cancellation run on the io scheduler, and results and errors arrive
        // on the Android main thread.
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    protected RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public void onDestroy() {
        mBaseApi = null;
    }

    @OnLifecycleEvent(android.arch.lifecycle.Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }
}
