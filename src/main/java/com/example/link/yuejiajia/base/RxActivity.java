/*
 * Publishes each Activity lifecycle callback as an ActivityEvent on a subject so Rx streams can be
 * bound to this activity. Subclasses must call super in every overridden callback, as @CallSuper
 * marks, or that event is never emitted. lifecycle() exposes the events read-only, and the bind
 * methods build transformers that end a stream at a chosen or matching event.
 */
package com.example.link.yuejiajia.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.v7.app.AppCompatActivity;

import io.reactivex.Observable;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 将Activity的生命周期事件发送给RxLifecycle，用于绑定订阅的生命周期
 */
public abstract class RxActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {
    /**
     * BehaviorSubject replays the latest event to late subscribers, so binding after onCreate
     * still sees the current state.
     */
    private final io.reactivex.subjects.BehaviorSubject<ActivityEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        // Closing events go out before super, so bound streams end before the activity actually
        // pauses, stops or is destroyed.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @NonNull
    @CheckResult
    public Observable<ActivityEvent> lifecycle() {
        // hide() stops callers from casting back to the subject and pushing events.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // The end event follows the latest one: CREATE binds until DESTROY, RESUME until PAUSE.
        return com.trello.rxlifecycle2.android.RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
