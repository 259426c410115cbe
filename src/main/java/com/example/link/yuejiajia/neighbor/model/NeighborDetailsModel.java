package com.example.link.yuejiajia.neighbor.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.neighbor.contract.NeighborDetailsContract;

/**
 * Fetches details, adds comments and sends fabulous requests through one NeighborDetailsApi proxy.
 */
public class NeighborDetailsModel extends NeighborDetailsContract.Model {

    private final NeighborDetailsContract.NeighborDetailsApi api;

    public NeighborDetailsModel() {
        // The proxy is built once per model and shared by all three calls.
        api = RetrofitClient.getRetrofit().create(NeighborDetailsContract.NeighborDetailsApi.class);
    }

    @Override
    public ab<String> addComment(e_2 params) {
        return getObservable(api.addComment(params));
    }

    @Override
    public ab<String> fabulous(e_2 params) {
        return getObservable(api.fabulous(params));
    }

    @Override
    public ab<String> getDetail(e_2 params) {
        return getObservable(api.getDetail(params));
    }
}
