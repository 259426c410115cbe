/*
 * Backs RegisterContract.Model with a RegisterApi Retrofit proxy made in the constructor. register
 * and sendSms each wrap the proxy call with getObservable from BaseModel and return it
 * unsubscribed.
 */
package com.example.link.yuejiajia.login.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.login.contract.RegisterContract;

public class RegisterModel extends RegisterContract.Model {
    private final RegisterContract.RegisterApi api;

    public RegisterModel() {
        api = RetrofitClient.getRetrofit().create(RegisterContract.RegisterApi.class);
    }

    @Override
    public Observable<String> register(JSONObject params) {
        return getObservable(api.register(params));
    }

    @Override
    public Observable<String> sendSms(JSONObject params) {
        // Same pattern as ForgetModel.sendSms, posting to the same path.
        return getObservable(api.sendSms(params));
    }
}
