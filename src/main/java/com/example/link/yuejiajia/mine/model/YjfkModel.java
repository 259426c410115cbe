/*
 * Submits feedback JSON through a YjfkApi that the constructor obtains from the shared Retrofit
 * instance, and returns the api call wrapped by the inherited getObservable for the presenter to
 * subscribe to.
 */
package com.example.link.yuejiajia.mine.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.YjfkContract;

public class YjfkModel extends YjfkContract.Model{
    private final YjfkContract.YjfkApi api;

    public YjfkModel(){
        api = RetrofitClient.getRetrofit().create(YjfkContract.YjfkApi.class);
    }

    @Override
    public Observable<String> submitFeedback(JSONObject params) {
        return getObservable(api.submitFeedback(params));
    }
}
