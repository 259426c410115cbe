/*
 * Backs the apply-access screen's two requests through one Retrofit-created ApplyAccessApi built
 * in the constructor. fetchApplyIndex and submitApply each forward their JSON params to the
 * matching api method and wrap the result with the inherited getObservable.
 */
package com.example.link.yuejiajia.mine.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.ApplyAccessContract;

public class ApplyAccessModel extends ApplyAccessContract.Model {
    private final ApplyAccessContract.ApplyAccessApi api;

    public ApplyAccessModel() {
        api = RetrofitClient.getRetrofit().create(ApplyAccessContract.ApplyAccessApi.class);
    }

    @Override
    public Observable<String> fetchApplyIndex(JSONObject params) {
        return getObservable(api.fetchApplyIndex(params));
    }

    @Override
    public Observable<String> submitApply(JSONObject params) {
        return getObservable(api.submitApply(params));
    }
}
