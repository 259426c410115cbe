/*
 * Holds the only request of the repair details screen, withdrawing a repair: revokeRepair forwards
 * its JSONObject unchanged to a Retrofit proxy of RepairDetailsApi and wraps the call with the
 * inherited getObservable.
 */
package com.example.link.yuejiajia.home.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.RepairDetailsContract;
import com.example.link.yuejiajia.home.contract.RepairDetailsContract.RepairDetailsApi;

/**
 * des:保修详情   Model 实现层，主要逻辑是网络请求
 */
public class RepairDetailsModel extends RepairDetailsContract.Model {

    private final RepairDetailsApi api;

    public RepairDetailsModel() {
        api = RetrofitClient.getRetrofit().create(RepairDetailsApi.class);
    }

    @Override
    public Observable<String> revokeRepair(JSONObject params) {
        return getObservable(api.revokeRepair(params));
    }
}
