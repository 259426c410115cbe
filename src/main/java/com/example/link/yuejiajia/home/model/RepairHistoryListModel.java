/*
 * Fetches the repair history list with a single request. The JSONObject goes unchanged to a
 * Retrofit proxy of RepairHistoryListApi, and the method returns the inherited getObservable
 * wrapper as an Observable<String>.
 */
package com.example.link.yuejiajia.home.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.RepairHistoryListContract;
import com.example.link.yuejiajia.home.contract.RepairHistoryListContract.RepairHistoryListApi;

/**
 * des:保修历史列表   Model 实现层，主要逻辑是网络请求
 */
public class RepairHistoryListModel extends RepairHistoryListContract.Model {

    private final RepairHistoryListApi api;

    public RepairHistoryListModel() {
        api = RetrofitClient.getRetrofit().create(RepairHistoryListApi.class);
    }

    @Override
    public Observable<String> queryRepairHistory(JSONObject params) {
        return getObservable(api.queryRepairHistory(params));
    }

}
