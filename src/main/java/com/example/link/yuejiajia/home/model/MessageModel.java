/*
 * Provides the message list's two requests, loading notice messages and deleting one message. Each
 * forwards its JSONObject unchanged to a Retrofit proxy of MessageApi and wraps the call with the
 * inherited getObservable.
 */
package com.example.link.yuejiajia.home.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.MessageContract;
import com.example.link.yuejiajia.home.contract.MessageContract.MessageApi;

/**
 * des:消息列表   Model 实现层，主要逻辑是网络请求
 */
public class MessageModel extends MessageContract.Model {

    /**
     * Assigned in the constructor and final, so both methods always use the same proxy for the
     * life of the model.
     */
    private final MessageApi api;

    public MessageModel() {
        api = RetrofitClient.getRetrofit().create(MessageApi.class);
    }

    @Override
    public Observable<String> queryNoticeMessages(JSONObject params) {
        return getObservable(api.queryNoticeMessages(params));
    }

    @Override
    public Observable<String> deleteMessage(JSONObject params) {
        return getObservable(api.deleteMessage(params));
    }
}
