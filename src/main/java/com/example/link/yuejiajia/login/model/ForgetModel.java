package com.example.link.yuejiajia.login.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.login.contract.ForgetContract;

public class ForgetModel extends ForgetContract.Model {
    private final ForgetContract.ForgetApi api;

    public ForgetModel() {
        api = RetrofitClient.getRetrofit().a(ForgetContract.ForgetApi.class);
    }

    @Override
    public ab<String> updatePass(e_2 params) {
        return getObservable(api.updatePass(params));
    }

    @Override
    public ab<String> sendSms(e_2 params) {
        return getObservable(api.sendSms(params));
    }
}
