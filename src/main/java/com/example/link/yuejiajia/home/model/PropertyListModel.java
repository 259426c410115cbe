/*
 * Serves the property-fee screen with three requests: the fee list, a payment order and an Alipay
 * payment order. Each forwards its JSONObject unchanged to a Retrofit proxy of PropertyListApi and
 * wraps the call with the inherited getObservable, which leaves all parsing of the String response
 * to the presenter.
 */
package com.example.link.yuejiajia.home.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.PropertyListContract;
import com.example.link.yuejiajia.home.contract.PropertyListContract.PropertyListApi;

/**
 * des:物业缴费列表   Model 实现层，主要逻辑是网络请求
 */
public class PropertyListModel extends PropertyListContract.Model {

    private final PropertyListApi api;

    public PropertyListModel() {
        // Built once here, and the three methods share this single proxy.
        api = RetrofitClient.getRetrofit().create(PropertyListApi.class);
    }

    @Override
    public Observable<String> queryPropertyList(JSONObject params) {
        return getObservable(api.queryPropertyList(params));
    }

    /**
     * payOrder and payOrderAlipay differ only in the api method they call. PropertyListPresenter
     * reads their responses into different beans.
     */
    @Override
    public Observable<String> payOrder(JSONObject params) {
        return getObservable(api.payOrder(params));
    }

    @Override
    public Observable<String> payOrderAlipay(JSONObject params) {
        return getObservable(api.payOrderAlipay(params));
    }
}
