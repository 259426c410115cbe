package com.example.link.yuejiajia.mine.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.ApplyAccessContract;

/**
 * Model for access applications. The index fetch and the submit share one API instance, built in
 * the constructor.
 */
public class ApplyAccessModel extends ApplyAccessContract.Model {
    private final ApplyAccessContract.ApplyAccessApi api;

    public ApplyAccessModel() {
        api = RetrofitClient.getInstance().create(ApplyAccessContract.ApplyAccessApi.class);
    }

    @Override
    public ab<String> fetchApplyIndex(e_2 params) {
        return getObservable(api.fetchApplyIndex(params));
    }

    @Override
    public ab<String> submitApply(e_2 params) {
        return getObservable(api.submitApply(params));
    }
}
