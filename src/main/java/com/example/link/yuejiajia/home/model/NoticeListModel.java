/*
 * Loads the property notice list through a single request: the JSONObject goes unchanged to a
 * Retrofit proxy of NoticeListApi, and the inherited getObservable wraps the call into an
 * Observable<String>.
 */
package com.example.link.yuejiajia.home.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.NoticeListContract;
import com.example.link.yuejiajia.home.contract.NoticeListContract.NoticeListApi;

/**
 * des:物业公告列表   Model 实现层，主要逻辑是网络请求
 */
public class NoticeListModel extends NoticeListContract.Model {

    private final NoticeListApi api;

    public NoticeListModel() {
        api = RetrofitClient.getRetrofit().create(NoticeListApi.class);
    }

    @Override
    public Observable<String> queryNoticeList(JSONObject params) {
        return getObservable(api.queryNoticeList(params));
    }
}
