/*
 * Base observer for network requests: it passes each item to onSuccess and turns errors into a
 * no-network message, a redirect to login on HTTP 401, or onFailure with the error message. The
 * subscription saved in onSubscribe is disposed after completion or any error.
 */
package com.example.link.yuejiajia.rx;

import android.content.Intent;
import android.widget.Toast;

import io.reactivex.Observer;

import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.login.activity.LoginActivity;
import com.example.link.yuejiajia.util.NetUtil;
import com.example.link.yuejiajia.util.SpUtil;
import com.example.link.yuejiajia.util.UiUtils;

public abstract class RxSubscriber<T> implements Observer<T> {
    private  io.reactivex.disposables.Disposable subscription;
    /**
     * 是否启用LOG
     */
    private boolean logEnabled = true;
    private String key;
    private String logTag = "RxSubscriber";


    public void enableLog() {
        logEnabled = true;
    }

    public void resetLog() {
        logEnabled = true;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable s) {
        this.subscription = s;
    }


    /**
     * 请求成功
     */
    protected abstract void onSuccess(T t);

    /**
     * 请求失败
     */
    protected abstract void onFailure(String msg);

    /**
     * 请求超时
     */
    protected void onTimeout() {


        Toast.makeText(BaseApplication.getAppContext(),"网络连接超时",Toast.LENGTH_LONG).show();
    }

    /**
     * 没有网络
     */
    protected  void onNoNetwork(){
        UiUtils.showToast("无网络连接，请检查您的网络");
    }


    @Override
    public void onComplete() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }


    /**
     * 收到下一个事件
     */
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (logEnabled) {
            e.printStackTrace();
        }

        // Connectivity is checked before the error type, so while offline even an HTTP error only
        // shows the no-network toast and onFailure is not called.
        if (!NetUtil.isNetworkAvailable(BaseApplication.getAppContext())) {
            onNoNetwork();

        }  else if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException)
            {
            // 401: 登录失效，清除token并跳转登录页
            int code = ((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e).code();
            // Only 401 clears the saved token and opens LoginActivity; other codes go to onFailure.
            if (code == 401) {
                // Overwrites the saved token with an empty string; onFailure is not called on this
                // path.
                SpUtil.putObject(BaseApplication.getAppContext(),"token","");
                Intent intent = new Intent(BaseApplication.getAppContext(), LoginActivity.class);
                // Started from the application context, so it needs a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getAppContext().startActivity(intent);

            } else {
                onFailure(e.getMessage());
            }
        }

        else {

            // Errors that are not HTTP exceptions, such as timeouts, also land here; onTimeout is
            // not called from this method.
            onFailure(e.getMessage());
        }

        // Disposed after each error path so the finished request no longer holds the observer.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
