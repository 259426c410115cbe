/*
 * Fetches share data: the constructor creates a ShareApi implementation from RetrofitClient's
 * Retrofit, and fetchShare passes its JSON params to that api and wraps the call with the
 * inherited getObservable.
 */
package com.example.link.yuejiajia.mine.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.ShareContract;

public class ShareModel extends ShareContract.Model {
    private final ShareContract.ShareApi api;

    public ShareModel(){
        api = RetrofitClient.getRetrofit().create(ShareContract.ShareApi.class);
    }

    @Override
    public Observable<String> fetchShare(JSONObject params) {
        return getObservable(api.fetchShare(params));
    }
}
