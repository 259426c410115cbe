/*
 * Creates the Retrofit service for the star list once, at construction, and answers getStar by
 * passing the JSON body to that service and wrapping the call through the inherited getObservable
 * into a String Observable.
 */
package com.example.link.yuejiajia.neighbor.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.neighbor.contract.NeighborStarContract;

public class NeighborStarModel extends NeighborStarContract.Model {

    private final NeighborStarContract.NeighborStarApi api;

    public NeighborStarModel() {
        api = RetrofitClient.getRetrofit().create(NeighborStarContract.NeighborStarApi.class);
    }

    @Override
    public Observable<String> getStar(JSONObject params) {
        return getObservable(api.getStar(params));
    }
}
