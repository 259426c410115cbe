package com.example.link.yuejiajia.home.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.MessageContract;
import com.example.link.yuejiajia.home.contract.MessageContract.MessageApi;

/**
 * des:消息列表   Model 实现层，主要逻辑是网络请求
 */
public class MessageModel extends MessageContract.Model {

    /**
     * Final and set only in the constructor; listing and deleting messages share this MessageApi
     * instance.
     */
    private final MessageApi api;

    public MessageModel() {
        api = RetrofitClient.getRetrofit().a(MessageApi.class);
    }

    @Override
    public ab<String> queryNoticeMessages(e_2 params) {
        return getObservable(api.queryNoticeMessages(params));
    }

    /**
     * Returns raw response text only; MessagePresenter decides success from its status.
     */
    @Override
    public ab<String> deleteMessage(e_2 params) {
        return getObservable(api.deleteMessage(params));
    }
}
