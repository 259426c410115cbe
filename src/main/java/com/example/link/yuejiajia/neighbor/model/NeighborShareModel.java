package com.example.link.yuejiajia.neighbor.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.neighbor.contract.NeighborShareContract;

import e.ad;

import java.util.Map;

/**
 * Uploads images and adds neighbor entries through one NeighborShareApi proxy.
 */
public class NeighborShareModel extends NeighborShareContract.Model {

    private final NeighborShareContract.NeighborShareApi api;

    public NeighborShareModel() {
        api = RetrofitClient.getRetrofit().create(NeighborShareContract.NeighborShareApi.class);
    }

    @Override
    public ab<String> uploadImages(Map<String, ad> map) {
        // The map of parts is handed straight to the API call.
        return getObservable(api.uploadImages(map));
    }

    @Override
    public ab<String> addNeighbor(e_2 params) {
        return getObservable(api.addNeighbor(params));
    }
}
