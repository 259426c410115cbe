package com.example.link.yuejiajia.login.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.login.contract.RegisterContract;

public class RegisterModel extends RegisterContract.Model {
    private final RegisterContract.RegisterApi api;

    public RegisterModel() {
        api = RetrofitClient.getRetrofit().a(RegisterContract.RegisterApi.class);
    }

    @Override
    public ab<String> register(e_2 params) {
        return getObservable(api.register(params));
    }

    @Override
    public ab<String> sendSms(e_2 params) {
        return getObservable(api.sendSms(params));
    }
}
