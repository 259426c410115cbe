/*
 * Runs login: the Observable from mModel.login is composed with LifecycleBinder.bind(mView) and
 * subscribed. A reply with status 1 is parsed into LoginBean, and only its user record goes to
 * showUser. Any other status toasts its msg, and loading stops on every outcome.
 */
package com.example.link.yuejiajia.login.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.login.bean.LoginBean;
import com.example.link.yuejiajia.login.contract.LoginContract;
import com.google.gson.Gson;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void login(JSONObject params) {
        mModel.login(params)
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        if (UiUtils.getStatus(response) == 1) {
                            LoginBean bean = new Gson().fromJson(response, LoginBean.class);
                            // If the reply has no list key, Gson leaves bean.list null and
                            // showUser receives null.
                            mView.showUser(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(response));
                        }
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String response) {
                        // Loading stops before the failure text is toasted.
                        mView.stopLoading();
                        UiUtils.showToast(response);
                    }
                });
    }
}
