package com.example.link.yuejiajia.login.presenter;

import com.a.a.e_2;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.login.bean.RegisterBean;
import com.example.link.yuejiajia.login.bean.SendSMSBean;
import com.example.link.yuejiajia.login.contract.RegisterContract;
import com.google.a.f_2;

public class RegisterPresenter extends RegisterContract.Presenter {
    @Override
    public void register(e_2 params) {
        mModel.register(params)
                .a(LifecycleBinder.bind(mView))
                .e(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        if (UiUtils.getStatus(response) == 1) {
                            RegisterBean bean = new f_2().a(response, RegisterBean.class);
                            mView.showRegister(bean);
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

    @Override
    public void sendSms(e_2 params) {
        mModel.sendSms(params)
                .a(LifecycleBinder.bind(mView))
                .e(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        if (UiUtils.getStatus(response) == 1) {
                            SendSMSBean bean = new f_2().a(response, SendSMSBean.class);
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
