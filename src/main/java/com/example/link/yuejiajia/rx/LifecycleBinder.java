/*
 * Builds a transformer for Observable.compose that ends a request together with the view that made
 * it.
 */
package com.example.link.yuejiajia.rx;

import com.example.link.yuejiajia.base.BaseView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Ties a request to its view's lifecycle: activities and fragments here are RxLifecycle providers,
 * so the request ends with them. A view that is not a provider leaves the stream as it is.
 */
public class LifecycleBinder {

    /**
     * Same as bindToLifecycle.
     */
    public static <T> ObservableTransformer<T, T> bind(BaseView view) {
        return bindToLifecycle(view);
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(BaseView view) {
        // The provider picks the matching end event; for example, a subscription made in onResume
        // ends at onPause.
        if (view instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) view).<T>bindToLifecycle();
        }
        // Identity transformer: the request runs until it completes or fails on its own.
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                return upstream;
            }
        };
    }
}
