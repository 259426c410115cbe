package com.example.link.yuejiajia.base;

import android.os.Bundle;
import android.support.annotation.af;
import android.support.annotation.ag;
import android.support.annotation.i;
import android.support.annotation.j;
import android.support.v7.app.AppCompatActivity;

import c.a.ab;

import com.trello.rxlifecycle2.b_2;
import com.trello.rxlifecycle2.c_2;
import com.trello.rxlifecycle2.e_2;
import com.trello.rxlifecycle2.a.a_2;

/**
 * 将Activity的生命周期事件发送给RxLifecycle，用于绑定订阅的生命周期
 */
public abstract class RxActivity extends AppCompatActivity implements b_2<a_2> {
    /**
     * One per activity, created with it. Every overridden callback below pushes its event here.
     */
    private final c.a.n.b_2<a_2> lifecycleSubject = c.a.n.b_2.a();

    @Override
    @i
    protected void onCreate(@ag Bundle savedInstanceState) {
        // Start-side events are emitted after super, so they follow the framework's own step.
        super.onCreate(savedInstanceState);
        lifecycleSubject.a_(a_2.CREATE);
    }

    @Override
    @i
    protected void onStart() {
        super.onStart();
        lifecycleSubject.a_(a_2.START);
    }

    @Override
    @i
    protected void onResume() {
        super.onResume();
        lifecycleSubject.a_(a_2.RESUME);
    }

    @Override
    @i
    protected void onPause() {
        // Teardown events are emitted before super, so bound work ends while the activity is still
        // in its earlier state.
        lifecycleSubject.a_(a_2.PAUSE);
        super.onPause();
    }

    @Override
    @i
    protected void onStop() {
        lifecycleSubject.a_(a_2.STOP);
        super.onStop();
    }

    @Override
    @i
    protected void onDestroy() {
        lifecycleSubject.a_(a_2.DESTROY);
        super.onDestroy();
    }

    @Override
    @af
    @j
    public ab<a_2> lifecycle() {
        return lifecycleSubject.u();
    }

    @Override
    @af
    @j
    public <T> c_2<T> bindUntilEvent(@af a_2 event) {
        return e_2.a(lifecycleSubject, event);
    }

    @Override
    @af
    @j
    public <T> c_2<T> bindToLifecycle() {
        return com.trello.rxlifecycle2.a.e_2.a(lifecycleSubject);
    }
}
