package com.example.link.yuejiajia.home.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.MainContract;
import com.example.link.yuejiajia.home.contract.MainContract.MainApi;

/**
 * des:Home页 Model 实现层，主要逻辑是网络请求
 */
public class MainModel extends MainContract.Model {

    /**
     * Final and set only in the constructor; the four home-page requests share this MainApi
     * instance.
     */
    private final MainApi api;

    public MainModel() {
        api = RetrofitClient.getRetrofit().a(MainApi.class);
    }

    @Override
    public ab<String> queryHomeIndex(e_2 params) {
        return getObservable(api.queryHomeIndex(params));
    }

    @Override
    public ab<String> getLockList(e_2 params) {
        return getObservable(api.getLockList(params));
    }

    /**
     * openDoor is forwarded like the queries; MainPresenter checks the status of the result.
     */
    @Override
    public ab<String> openDoor(e_2 params) {
        return getObservable(api.openDoor(params));
    }

    @Override
    public ab<String> queryVersion(e_2 params) {
        return getObservable(api.queryVersion(params));
    }
}
