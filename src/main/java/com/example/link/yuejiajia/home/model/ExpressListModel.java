/*
 * Issues the two express-parcel requests, the list and one parcel's details, by forwarding each
 * JSONObject unchanged to a Retrofit proxy of ExpressListApi and wrapping the call with the
 * inherited getObservable.
 */
package com.example.link.yuejiajia.home.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.home.contract.ExpressListContract;
import com.example.link.yuejiajia.home.contract.ExpressListContract.ExpressListApi;

/**
 * des:快递列表   Model 实现层，主要逻辑是网络请求
 */
public class ExpressListModel extends ExpressListContract.Model {

    private final ExpressListApi api;

    public ExpressListModel() {
        // The proxy comes from the Retrofit instance returned by RetrofitClient.getRetrofit(), so
        // requests made here use that instance's base URL and converters.
        api = RetrofitClient.getRetrofit().create(ExpressListApi.class);
    }

    @Override
    public Observable<String> queryExpressList(JSONObject params) {
        return getObservable(api.queryExpressList(params));
    }

    @Override
    public Observable<String> queryExpressDetails(JSONObject params) {
        return getObservable(api.queryExpressDetails(params));
    }
}
