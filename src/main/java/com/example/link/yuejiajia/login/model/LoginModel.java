package com.example.link.yuejiajia.login.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.login.contract.LoginContract;

public class LoginModel extends LoginContract.Model {
    private final LoginContract.LoginApi api;

    public LoginModel() {
        api = RetrofitClient.getRetrofit().a(LoginContract.LoginApi.class);
    }

    @Override
    public ab<String> login(e_2 params) {
        return getObservable(api.login(params));
    }
}
