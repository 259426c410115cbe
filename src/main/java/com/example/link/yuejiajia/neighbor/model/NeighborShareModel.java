/*
 * Creates the Retrofit service for posting to the neighbor feed once, at construction. It offers
 * an image upload that takes a map of part names to OkHttp RequestBody values, and a JSON post;
 * both go through the inherited getObservable and return the raw response string.
 */
package com.example.link.yuejiajia.neighbor.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.neighbor.contract.NeighborShareContract;

import okhttp3.RequestBody;

import java.util.Map;

public class NeighborShareModel extends NeighborShareContract.Model {

    private final NeighborShareContract.NeighborShareApi api;

    public NeighborShareModel() {
        api = RetrofitClient.getRetrofit().create(NeighborShareContract.NeighborShareApi.class);
    }

    @Override
    public Observable<String> uploadImages(Map<String, RequestBody> map) {
        return getObservable(api.uploadImages(map));
    }

    @Override
    public Observable<String> addNeighbor(JSONObject params) {
        return getObservable(api.addNeighbor(params));
    }
}
