/*
 * Forwards the submitCheck request to a Retrofit-created SFxxApi, built once in the constructor,
 * and returns the api call wrapped by the inherited getObservable.
 */
package com.example.link.yuejiajia.mine.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.SFxxContract;

public class SFxxModel extends SFxxContract.Model {
    private final SFxxContract.SFxxApi api;

    public SFxxModel(){
        api = RetrofitClient.getRetrofit().create(SFxxContract.SFxxApi.class);
    }

    @Override
    public Observable<String> submitCheck(JSONObject params) {
        return getObservable(api.submitCheck(params));
    }
}
