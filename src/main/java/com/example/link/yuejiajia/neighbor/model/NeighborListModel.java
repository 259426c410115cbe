/*
 * Creates the Retrofit service for the neighbor list API once, at construction, and exposes three
 * requests (list, fabulous, delete). Each passes its fastjson body to the service and wraps the
 * call through the inherited getObservable, returning the raw response string.
 */
package com.example.link.yuejiajia.neighbor.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.neighbor.contract.NeighborListContract;

public class NeighborListModel extends NeighborListContract.Model {

    private final NeighborListContract.NeighborListApi api;

    public NeighborListModel() {
        // One service instance serves all three requests for the model's lifetime.
        api = RetrofitClient.getRetrofit().create(NeighborListContract.NeighborListApi.class);
    }

    @Override
    public Observable<String> getList(JSONObject params) {
        return getObservable(api.getList(params));
    }

    @Override
    public Observable<String> fabulous(JSONObject params) {
        return getObservable(api.fabulous(params));
    }

    @Override
    public Observable<String> delete(JSONObject params) {
        return getObservable(api.delete(params));
    }
}
