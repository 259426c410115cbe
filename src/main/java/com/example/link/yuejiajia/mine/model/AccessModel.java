/*
 * Supplies the access-list request for its contract's presenter: the constructor obtains a
 * Retrofit-built implementation of AccessApi, and fetchAccessList passes that call's result
 * through the inherited getObservable.
 */
package com.example.link.yuejiajia.mine.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.AccessContract;

public class AccessModel extends AccessContract.Model{
    private final AccessContract.AccessApi api;

    public AccessModel(){
        api = RetrofitClient.getRetrofit().create(AccessContract.AccessApi.class);
    }

    @Override
    public Observable<String> fetchAccessList(JSONObject params) {
        return getObservable(api.fetchAccessList(params));
    }
}
