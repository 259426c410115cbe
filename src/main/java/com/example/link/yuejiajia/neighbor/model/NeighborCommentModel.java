/*
 * Creates the Retrofit service for the comment API once, at construction, and answers getComment
 * by passing that service's call through the inherited getObservable, giving the presenter an
 * Observable of the raw response string.
 */
package com.example.link.yuejiajia.neighbor.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.neighbor.contract.NeighborCommentContract;

public class NeighborCommentModel extends NeighborCommentContract.Model {

    private final NeighborCommentContract.NeighborCommentApi api;

    /**
     * RetrofitClient.getRetrofit() must already be usable when the model is built.
     */
    public NeighborCommentModel() {
        api = RetrofitClient.getRetrofit().create(NeighborCommentContract.NeighborCommentApi.class);
    }

    @Override
    public Observable<String> getComment(JSONObject params) {
        return getObservable(api.getComment(params));
    }
}
