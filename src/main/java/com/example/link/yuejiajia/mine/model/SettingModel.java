package com.example.link.yuejiajia.mine.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.SettingContract;

/**
 * Model for the version lookup. The API is built once in the constructor and reused.
 */
public class SettingModel extends SettingContract.Model {
    private final SettingContract.SettingApi api;

    public SettingModel(){
        api = RetrofitClient.getInstance().create(SettingContract.SettingApi.class);
    }

    @Override
    public ab<String> fetchVersion(e_2 params) {
        return getObservable(api.fetchVersion(params));
    }
}
