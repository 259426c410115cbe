/*
 * Drives the property-fee screen: the fee list and two payment orders, one answered with
 * PayWechatBean and one with AliapyBean. Each method subscribes an RxSubscriber directly to the
 * model's Observable, parses a status-1 response with Gson and calls a view method, and toasts
 * UiUtils.getMsg for other statuses. stopLoading follows each handled outcome, and on failure it
 * runs before the error toast.
 */
package com.example.link.yuejiajia.home.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.bean.AliapyBean;
import com.example.link.yuejiajia.home.bean.PayWechatBean;
import com.example.link.yuejiajia.home.bean.PropertyListBean;
import com.example.link.yuejiajia.home.contract.PropertyListContract;
import com.google.gson.Gson;

/**
 * des:物业缴费列表   Presenter 实现层，主要逻辑是处理 Model数据   ，内部处理与网络交互
 */
public class PropertyListPresenter extends PropertyListContract.Presenter {
    @Override
    public void queryPropertyList(JSONObject params) {
        mModel.queryPropertyList(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            PropertyListBean bean = new Gson().fromJson(s, PropertyListBean.class);
                            // showPropertyList gets only PropertyListBean.list. For any status but
                            // 1 it is not called, and the server message is shown instead.
                            mView.showPropertyList(bean.list);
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
    public void payOrder(JSONObject params) {
        mModel.payOrder(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            // The payment order response is read as PayWechatBean, and only its
                            // list reaches showWechatPayResult.
                            PayWechatBean bean = new Gson().fromJson(s, PayWechatBean.class);
                            mView.showWechatPayResult(bean.list);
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
    public void payOrderAlipay(JSONObject params) {
        mModel.payOrderAlipay(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            // The Alipay branch is different: the whole AliapyBean goes to
                            // showAlipayResult rather than a list field, so the view reads the
                            // fields it needs from the bean itself.
                            AliapyBean bean = new Gson().fromJson(s, AliapyBean.class);
                            mView.showAlipayResult(bean);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(s));
                        }
                        // stopLoading runs after the result is handed over, so the view receives
                        // the payment data before loading ends.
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
