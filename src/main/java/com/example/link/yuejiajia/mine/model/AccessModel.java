package com.example.link.yuejiajia.mine.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.AccessContract;

/**
 * Model for the access list. The API is built once in the constructor and reused for every
 * request.
 */
public class AccessModel extends AccessContract.Model{
    private final AccessContract.AccessApi api;

    public AccessModel(){
        api = RetrofitClient.getInstance().create(AccessContract.AccessApi.class);
    }

    @Override
    public ab<String> fetchAccessList(e_2 params) {
        return getObservable(api.fetchAccessList(params));
    }
}
