package com.example.link.yuejiajia.home.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.HomeRepairContract;
import com.example.link.yuejiajia.home.contract.HomeRepairContract.HomeRepairApi;

import e.ad;
import e.y;

import java.util.Map;

/**
 * des:添加报修   Model 实现层，主要逻辑是网络请求
 */
public class HomeRepairModel extends HomeRepairContract.Model {

    /**
     * Final and set only in the constructor; all four requests share this HomeRepairApi instance.
     */
    private final HomeRepairApi api;

    public HomeRepairModel() {
        api = RetrofitClient.getRetrofit().a(HomeRepairApi.class);
    }

    /**
     * This call takes a Map<String, ad> instead of an e_2 object; the map is passed through
     * unchanged.
     */
    @Override
    public ab<String> uploadCommonFiles(Map<String, ad> params) {
        return getObservable(api.uploadCommonFiles(params));
    }

    /**
     * The single file argument is forwarded as is. Like the other methods, it returns raw response
     * text for the presenter to check.
     */
    @Override
    public ab<String> uploadRepairImage(y.b_2 file) {
        return getObservable(api.uploadRepairImage(file));
    }

    @Override
    public ab<String> queryContactInfo(e_2 params) {
        return getObservable(api.queryContactInfo(params));
    }

    @Override
    public ab<String> addRepair(e_2 params) {
        return getObservable(api.addRepair(params));
    }
}
