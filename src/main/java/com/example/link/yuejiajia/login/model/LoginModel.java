/*
 * Backs LoginContract.Model with a LoginApi Retrofit proxy made in the constructor; login returns
 * the call's Observable after getObservable from BaseModel.
 */
package com.example.link.yuejiajia.login.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.login.contract.LoginContract;

public class LoginModel extends LoginContract.Model {
    private final LoginContract.LoginApi api;

    public LoginModel() {
        api = RetrofitClient.getRetrofit().create(LoginContract.LoginApi.class);
    }

    @Override
    public Observable<String> login(JSONObject params) {
        // Nothing is sent until the presenter subscribes.
        return getObservable(api.login(params));
    }
}
