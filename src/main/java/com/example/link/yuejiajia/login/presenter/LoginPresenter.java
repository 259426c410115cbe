package com.example.link.yuejiajia.login.presenter;

import com.a.a.e_2;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.login.bean.LoginBean;
import com.example.link.yuejiajia.login.contract.LoginContract;
import com.google.a.f_2;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void login(e_2 params) {
        mModel.login(params)
                .a(LifecycleBinder.bind(mView))
                .e(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        if (UiUtils.getStatus(response) == 1) {
                            LoginBean bean = new f_2().a(response, LoginBean.class);
                            mView.showUser(bean.list);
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
