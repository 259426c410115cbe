/*
 * Drives the contact-info screen. Each method calls the matching model request, ties the
 * Observable to the view through LifecycleBinder.bind(mView) and subscribes an RxSubscriber. When
 * the status is exactly 1, the response is parsed with Gson and its list goes to the view; any
 * other status shows the server message as a toast. Both outcomes, and transport failures as well,
 * end with stopLoading, so the view's loading state ends in every handled case.
 */
package com.example.link.yuejiajia.home.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.bean.AddInfoBean;
import com.example.link.yuejiajia.home.bean.EditInfoBean;
import com.example.link.yuejiajia.home.contract.EditInfoContract;
import com.google.gson.Gson;

/**
 * des:编辑个人信息   Presenter 实现层，主要逻辑是处理 Model数据   ，内部处理与网络交互
 */
public class EditInfoPresenter extends EditInfoContract.Presenter {
    @Override
    public void queryContactInfo(JSONObject params) {
        mModel.queryContactInfo(params)
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Only status 1 counts as success. A response with status 0 or 2 skips
                        // parsing and only toasts UiUtils.getMsg(s).
                        if (UiUtils.getStatus(s) == 1) {
                            EditInfoBean bean = new Gson().fromJson(s, EditInfoBean.class);
                            mView.showEditInfo(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(s));
                        }
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String error) {
                        mView.stopLoading();
                        UiUtils.showToast(error);
                    }
                });
    }

    @Override
    public void addContactInfo(JSONObject params) {
        mModel.addContactInfo(params)
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            // On success the user gets two things: first the bean's msg as a
                            // toast, then its list handed to the view.
                            AddInfoBean bean = new Gson().fromJson(s, AddInfoBean.class);
                            UiUtils.showToast(bean.msg);
                            mView.showAddInfo(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(s));
                        }
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String error) {
                        mView.stopLoading();
                        UiUtils.showToast(error);
                    }
                });
    }
}
