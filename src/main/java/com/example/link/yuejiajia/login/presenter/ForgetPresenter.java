package com.example.link.yuejiajia.login.presenter;

import com.a.a.e_2;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.login.bean.ForgetBean;
import com.example.link.yuejiajia.login.bean.SendSMSBean;
import com.example.link.yuejiajia.login.contract.ForgetContract;
import com.google.a.f_2;

public class ForgetPresenter extends ForgetContract.Presenter {
    @Override
    public void updatePass(e_2 params) {
        mModel.updatePass(params)
                .a(LifecycleBinder.bind(mView))
                .e(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        if (UiUtils.getStatus(response) == 1) {
                            ForgetBean bean = new f_2().a(response, ForgetBean.class);
                            mView.showForget(bean);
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
