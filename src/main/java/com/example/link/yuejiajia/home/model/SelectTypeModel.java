/*
 * Fetches the selectable types with one request: the JSONObject is passed unchanged to a Retrofit
 * proxy of SelectTypeApi, and the inherited getObservable wraps the call into an
 * Observable<String>.
 */
package com.example.link.yuejiajia.home.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.SelectTypeContract;
import com.example.link.yuejiajia.home.contract.SelectTypeContract.SelectTypeApi;

/**
 * des:请选择类型   Model 实现层，主要逻辑是网络请求
 */
public class SelectTypeModel extends SelectTypeContract.Model {

    private final SelectTypeApi api;

    public SelectTypeModel() {
        api = RetrofitClient.getRetrofit().create(SelectTypeApi.class);
    }

    @Override
    public Observable<String> querySelectTypes(JSONObject params) {
        return getObservable(api.querySelectTypes(params));
    }
}
