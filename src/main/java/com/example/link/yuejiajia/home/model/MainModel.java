/*
 * Gathers the home page's four requests: the home index, the lock list, opening a door and the
 * version query. Each forwards its JSONObject unchanged to a MainApi proxy made by Retrofit and
 * returns the inherited getObservable wrapper as an Observable<String>.
 */
package com.example.link.yuejiajia.home.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.MainContract;
import com.example.link.yuejiajia.home.contract.MainContract.MainApi;

/**
 * des:Home页 Model 实现层，主要逻辑是网络请求
 */
public class MainModel extends MainContract.Model {

    private final MainApi api;

    public MainModel() {
        api = RetrofitClient.getRetrofit().create(MainApi.class);
    }

    @Override
    public Observable<String> queryHomeIndex(JSONObject params) {
        return getObservable(api.queryHomeIndex(params));
    }

    @Override
    public Observable<String> getLockList(JSONObject params) {
        return getObservable(api.getLockList(params));
    }

    @Override
    public Observable<String> openDoor(JSONObject params) {
        // Opening a door takes the same path as the queries, and nothing here tells a command
        // apart from a read.
        return getObservable(api.openDoor(params));
    }

    @Override
    public Observable<String> queryVersion(JSONObject params) {
        return getObservable(api.queryVersion(params));
    }
}
