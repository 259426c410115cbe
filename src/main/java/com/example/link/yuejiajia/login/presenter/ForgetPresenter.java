/*
 * Drives the password update and the SMS request: each method asks the inherited mModel for a
 * request, composes it with LifecycleBinder.bind(mView) and subscribes with an RxSubscriber. When
 * UiUtils.getStatus reads a status of 1, the reply is parsed with Gson and passed to the view. Any
 * other status shows its message as a toast. Every outcome, whether success, rejection or
 * transport failure, ends with mView.stopLoading.
 */
package com.example.link.yuejiajia.login.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.login.bean.ForgetBean;
import com.example.link.yuejiajia.login.bean.SendSMSBean;
import com.example.link.yuejiajia.login.contract.ForgetContract;
import com.google.gson.Gson;

public class ForgetPresenter extends ForgetContract.Presenter {
    @Override
    public void updatePass(JSONObject params) {
        mModel.updatePass(params)
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // Example: a reply with status 0 never reaches Gson; its msg text is
                        // toasted instead.
                        if (UiUtils.getStatus(response) == 1) {
                            ForgetBean bean = new Gson().fromJson(response, ForgetBean.class);
                            mView.showForget(bean);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(response));
                        }
                        // Placed after both branches so a rejected request also stops loading.
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String response) {
                        mView.stopLoading();
                        // On failure the callback's string is shown as is.
                        UiUtils.showToast(response);
                    }
                });
    }

    @Override
    public void sendSms(JSONObject params) {
        mModel.sendSms(params)
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // Same status rule as updatePass; only a status of 1 produces a
                        // SendSMSBean for showSms.
                        if (UiUtils.getStatus(response) == 1) {
                            SendSMSBean bean = new Gson().fromJson(response, SendSMSBean.class);
                            mView.showSms(bean);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(response));
                        }
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String response) {
                        mView.stopLoading();
                        UiUtils.showToast(response);
                    }
                });
    }
}
