/*
 * An app-wide event bus: any code posts an object, and each subscriber whose requested type
 * matches receives it. A serialized PublishSubject lets posts come from several threads and
 * delivers only events posted after a subscriber attaches.
 */
package com.example.link.yuejiajia.rx;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;

public class RxBus {
    private static RxBus instance;
    private Subject<Object> bus;
    private HashMap<String, io.reactivex.disposables.CompositeDisposable> subscriptions;

    private RxBus() {
        // toSerialized lets several threads call onNext without overlapping deliveries.
        bus = PublishSubject.create().toSerialized();
    }

    public static synchronized RxBus getInstance() {
        //synchronized同步锁的对象为RxBus.class
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(@NonNull Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType passes events that are instances of the type, so subclasses of eventType are
        // delivered too.
        return bus.ofType(eventType);
    }

    /**
     * 订阅指定类型的事件
     *
     * @param clazz 事件数据类型
     * @param next 事件回调
     */
    public <T> io.reactivex.disposables.Disposable subscribe(Class<T> clazz, Consumer<T> next) {
        // Buffers events without limit if the main thread falls behind, and the callback always
        // runs on the Android main thread; the caller must keep the returned Disposable to stop
        // receiving.
        return toObservable(clazz)
                .toFlowable(io.reactivex.BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(next);
    }

    /**
     * 解绑观察者和被观察者
     */
    public void unsubscribe(Object subscriber) {
        if (subscriptions == null) {
            return;
        }
        // Entries are keyed by class name, so two subscribers of one class share one entry.
        String subscriberName = subscriber.getClass().getName();
        if (!subscriptions.containsKey(subscriberName)) {
            return;
        }
        if (subscriptions.get(subscriberName) != null) {
            subscriptions.get(subscriberName).dispose();
        }
        subscriptions.remove(subscriberName);
    }
}
