/*
 * Backs the add-repair screen with four requests: a multipart map upload, a single multipart file
 * upload, a contact-info query and the repair submission. Each method passes its argument
 * unchanged to the matching HomeRepairApi proxy method and wraps the call with the inherited
 * getObservable, so the presenter receives every response as an Observable<String>.
 */
package com.example.link.yuejiajia.home.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.HomeRepairContract;
import com.example.link.yuejiajia.home.contract.HomeRepairContract.HomeRepairApi;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.util.Map;

/**
 * des:添加报修   Model 实现层，主要逻辑是网络请求
 */
public class HomeRepairModel extends HomeRepairContract.Model {

    private final HomeRepairApi api;

    public HomeRepairModel() {
        api = RetrofitClient.getRetrofit().create(HomeRepairApi.class);
    }

    /**
     * This call takes a Map<String, RequestBody> instead of an JSONObject object; the map is passed through
     * unchanged.
     */
    @Override
    public Observable<String> uploadCommonFiles(Map<String, RequestBody> params) {
        return getObservable(api.uploadCommonFiles(params));
    }

    @Override
    public Observable<String> uploadRepairImage(MultipartBody.Part file) {
        // The caller has already built this MultipartBody.Part with its field name and body, and
        // it goes to the api as is.
        return getObservable(api.uploadRepairImage(file));
    }

    @Override
    public Observable<String> queryContactInfo(JSONObject params) {
        return getObservable(api.queryContactInfo(params));
    }

    @Override
    public Observable<String> addRepair(JSONObject params) {
        return getObservable(api.addRepair(params));
    }
}
