/*
 * Backs ForgetContract.Model with a Retrofit proxy of ForgetApi built once in the constructor.
 * Each method passes the call's Observable through getObservable inherited from BaseModel.
 */
package com.example.link.yuejiajia.login.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.login.contract.ForgetContract;

public class ForgetModel extends ForgetContract.Model {
    private final ForgetContract.ForgetApi api;

    public ForgetModel() {
        api = RetrofitClient.getRetrofit().create(ForgetContract.ForgetApi.class);
    }

    @Override
    public Observable<String> updatePass(JSONObject params) {
        // The request starts only once the presenter subscribes to the returned Observable.
        return getObservable(api.updatePass(params));
    }

    @Override
    public Observable<String> sendSms(JSONObject params) {
        return getObservable(api.sendSms(params));
    }
}
