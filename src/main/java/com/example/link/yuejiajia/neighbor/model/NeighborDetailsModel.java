/*
 * Creates the Retrofit service for the post-details API once, at construction. Its three requests
 * (adding a comment, fabulous, and fetching details) each pass the service call through the
 * inherited getObservable, so the presenter receives the raw response as a String Observable.
 */
package com.example.link.yuejiajia.neighbor.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.neighbor.contract.NeighborDetailsContract;

public class NeighborDetailsModel extends NeighborDetailsContract.Model {

    private final NeighborDetailsContract.NeighborDetailsApi api;

    public NeighborDetailsModel() {
        // The single service instance is final and shared by all three requests.
        api = RetrofitClient.getRetrofit().create(NeighborDetailsContract.NeighborDetailsApi.class);
    }

    @Override
    public Observable<String> addComment(JSONObject params) {
        return getObservable(api.addComment(params));
    }

    @Override
    public Observable<String> fabulous(JSONObject params) {
        return getObservable(api.fabulous(params));
    }

    @Override
    public Observable<String> getDetail(JSONObject params) {
        return getObservable(api.getDetail(params));
    }
}
