package com.example.link.yuejiajia.mine.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.SFxxContract;

/**
 * Model for the check submission. The API is built once in the constructor and reused.
 */
public class SFxxModel extends SFxxContract.Model {
    private final SFxxContract.SFxxApi api;

    public SFxxModel(){
        api = RetrofitClient.getInstance().create(SFxxContract.SFxxApi.class);
    }

    @Override
    public ab<String> submitCheck(e_2 params) {
        return getObservable(api.submitCheck(params));
    }
}
