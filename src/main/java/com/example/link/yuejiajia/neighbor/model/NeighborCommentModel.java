package com.example.link.yuejiajia.neighbor.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.neighbor.contract.NeighborCommentContract;

/**
 * Fetches comments through a Retrofit proxy of NeighborCommentApi.
 */
public class NeighborCommentModel extends NeighborCommentContract.Model {

    private final NeighborCommentContract.NeighborCommentApi api;

    public NeighborCommentModel() {
        // The proxy is built once per model and reused for every call.
        api = RetrofitClient.getRetrofit().create(NeighborCommentContract.NeighborCommentApi.class);
    }

    @Override
    public ab<String> getComment(e_2 params) {
        return getObservable(api.getComment(params));
    }
}
