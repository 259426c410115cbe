package com.example.link.yuejiajia.mine.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.ShareContract;

/**
 * Model for share content. The API is built once in the constructor and reused.
 */
public class ShareModel extends ShareContract.Model {
    private final ShareContract.ShareApi api;

    public ShareModel(){
        api = RetrofitClient.getInstance().create(ShareContract.ShareApi.class);
    }

    @Override
    public ab<String> fetchShare(e_2 params) {
        return getObservable(api.fetchShare(params));
    }
}
