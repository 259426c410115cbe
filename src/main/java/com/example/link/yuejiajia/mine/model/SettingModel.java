/*
 * Fetches version data for the settings presenter: the constructor obtains a SettingApi
 * implementation from the shared Retrofit instance, and fetchVersion hands its JSON params to it,
 * wrapping the call with the inherited getObservable.
 */
package com.example.link.yuejiajia.mine.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.SettingContract;

public class SettingModel extends SettingContract.Model {
    private final SettingContract.SettingApi api;

    public SettingModel(){
        api = RetrofitClient.getRetrofit().create(SettingContract.SettingApi.class);
    }

    @Override
    public Observable<String> fetchVersion(JSONObject params) {
        return getObservable(api.fetchVersion(params));
    }
}
