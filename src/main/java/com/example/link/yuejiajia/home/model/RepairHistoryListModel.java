package com.example.link.yuejiajia.home.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.RepairHistoryListContract;
import com.example.link.yuejiajia.home.contract.RepairHistoryListContract.RepairHistoryListApi;

/**
 * des:保修历史列表   Model 实现层，主要逻辑是网络请求
 */
public class RepairHistoryListModel extends RepairHistoryListContract.Model {

    /**
     * Final and set only in the constructor, so RepairHistoryListApi is obtained once per model.
     */
    private final RepairHistoryListApi api;

    public RepairHistoryListModel() {
        api = RetrofitClient.getRetrofit().a(RepairHistoryListApi.class);
    }

    /**
     * params are forwarded unchanged and the raw response text is returned; the caller does the
     * parsing.
     */
    @Override
    public ab<String> queryRepairHistory(e_2 params) {
        return getObservable(api.queryRepairHistory(params));
    }

}
