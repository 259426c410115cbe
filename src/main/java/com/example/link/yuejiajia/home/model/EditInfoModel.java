/*
 * Supplies the contact-info screen with two network calls, reading and saving contact details;
 * each forwards its JSONObject unchanged to a Retrofit proxy and passes the result through the
 * inherited getObservable, so callers get an Observable<String>.
 */
package com.example.link.yuejiajia.home.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.EditInfoContract;
import com.example.link.yuejiajia.home.contract.EditInfoContract.EditInfoApi;

/**
 * des:编辑个人信息   Model 实现层，主要逻辑是网络请求
 */
public class EditInfoModel extends EditInfoContract.Model {

    /**
     * A Retrofit-generated EditInfoApi implementation, created once per model instance in the
     * constructor and shared by both methods.
     */
    private final EditInfoApi api;

    public EditInfoModel() {
        api = RetrofitClient.getRetrofit().create(EditInfoApi.class);
    }

    @Override
    public Observable<String> queryContactInfo(JSONObject params) {
        return getObservable(api.queryContactInfo(params));
    }

    @Override
    public Observable<String> addContactInfo(JSONObject params) {
        return getObservable(api.addContactInfo(params));
    }
}
