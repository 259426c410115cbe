package com.example.link.yuejiajia.rx;

import android.support.annotation.af;

import c.a.ab;
import c.a.f.g_2;
import c.a.n.e_2;
import c.a.n.i;

import java.util.HashMap;

public class RxBus {
    private static RxBus instance;
    private i<Object> bus;
    private HashMap<String, c.a.c.b_2> subscriptions;

    private RxBus() {
        // Every post and every toObservable call goes through this single bus.
        bus = e_2.a().Z();
    }

    /**
     * Created lazily on first call; every later call returns the same bus.
     */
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

    public void post(@af Object obj) {
        bus.a_(obj);
    }

    public <T> ab<T> toObservable(Class<T> eventType) {
        return bus.b(eventType);
    }

    /**
     * 订阅指定类型的事件
     *
     * @param clazz 事件数据类型
     * @param next 事件回调
     */
    public <T> c.a.c.c_2 subscribe(Class<T> clazz, g_2<T> next) {
        return toObservable(clazz)
                .a(c.a.b_2.BUFFER)
                .c(c.a.m.b_2.b())
                .a(c.a.a.b.a_2.a())
                .k(next);
    }

    /**
     * 解绑观察者和被观察者
     */
    public void unsubscribe(Object subscriber) {
        // Nothing to cancel until the subscriptions map exists.
        if (subscriptions == null) {
            return;
        }
        // Entries are keyed by class name, so two subscribers of the same class share one entry.
        String subscriberName = subscriber.getClass().getName();
        if (!subscriptions.containsKey(subscriberName)) {
            return;
        }
        if (subscriptions.get(subscriberName) != null) {
            subscriptions.get(subscriberName).l_();
        }
        subscriptions.remove(subscriberName);
    }
}
