/*
 * Loads the parcel list and one parcel's details. Each method subscribes an RxSubscriber directly
 * to the model's Observable, with no LifecycleBinder step. On status 1 it parses the body with
 * Gson into the list or details bean and passes bean.list to the view; otherwise it toasts
 * UiUtils.getMsg. The view's stopLoading runs after either branch, and on failure it runs before
 * the error toast.
 */
package com.example.link.yuejiajia.home.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.bean.ExpressDetailsBean;
import com.example.link.yuejiajia.home.bean.ExpressListBean;
import com.example.link.yuejiajia.home.contract.ExpressListContract;
import com.google.gson.Gson;

/**
 * des:快递列表   Presenter 实现层，主要逻辑是处理 Model数据   ，内部处理与网络交互
 */
public class ExpressListPresenter extends ExpressListContract.Presenter {
    @Override
    public void queryExpressList(JSONObject params) {
        mModel.queryExpressList(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // If Gson throws while parsing, the exception leaves onSuccess before
                        // stopLoading is reached.
                        if (UiUtils.getStatus(s) == 1) {
                            ExpressListBean bean = new Gson().fromJson(s, ExpressListBean.class);
                            mView.showExpressList(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(s));
                        }
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure, loading stops first and then the error text that
                        // RxSubscriber passes in is shown.
                        mView.stopLoading();
                        UiUtils.showToast(error);
                    }
                });
    }

    @Override
    public void queryExpressDetails(JSONObject params) {
        mModel.queryExpressDetails(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The details response has its own bean, ExpressDetailsBean, but it is
                        // unpacked the same way, through its list field.
                        if (UiUtils.getStatus(s) == 1) {
                            ExpressDetailsBean bean = new Gson().fromJson(s, ExpressDetailsBean.class);
                            mView.showExpressDetails(bean.list);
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
