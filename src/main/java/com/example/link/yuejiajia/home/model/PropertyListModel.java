package com.example.link.yuejiajia.home.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.PropertyListContract;
import com.example.link.yuejiajia.home.contract.PropertyListContract.PropertyListApi;

/**
 * des:物业缴费列表   Model 实现层，主要逻辑是网络请求
 */
public class PropertyListModel extends PropertyListContract.Model {

    /**
     * Final and set only in the constructor; the list request and both payment requests share this
     * PropertyListApi instance.
     */
    private final PropertyListApi api;

    public PropertyListModel() {
        api = RetrofitClient.getRetrofit().a(PropertyListApi.class);
    }

    @Override
    public ab<String> queryPropertyList(e_2 params) {
        return getObservable(api.queryPropertyList(params));
    }

    /**
     * payOrder and payOrderSecond differ only in the api method they call. PropertyListPresenter
     * reads their responses into different beans.
     */
    @Override
    public ab<String> payOrder(e_2 params) {
        return getObservable(api.payOrder(params));
    }

    @Override
    public ab<String> payOrderSecond(e_2 params) {
        return getObservable(api.payOrderSecond(params));
    }
}
