package com.example.link.yuejiajia.mine.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.YjfkContract;

/**
 * Model for feedback submission. The API is built once in the constructor and reused.
 */
public class YjfkModel extends YjfkContract.Model{
    private final YjfkContract.YjfkApi api;

    public YjfkModel(){
        api = RetrofitClient.getInstance().create(YjfkContract.YjfkApi.class);
    }

    @Override
    public ab<String> submitFeedback(e_2 params) {
        return getObservable(api.submitFeedback(params));
    }
}
