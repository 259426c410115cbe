package com.example.link.yuejiajia.neighbor.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.neighbor.contract.NeighborListContract;

/**
 * Fetches the list, sends fabulous requests and deletes entries through one NeighborListApi proxy.
 */
public class NeighborListModel extends NeighborListContract.Model {

    private final NeighborListContract.NeighborListApi api;

    public NeighborListModel() {
        // The proxy is built once per model and shared by all three calls.
        api = RetrofitClient.getRetrofit().create(NeighborListContract.NeighborListApi.class);
    }

    @Override
    public ab<String> getList(e_2 params) {
        return getObservable(api.getList(params));
    }

    @Override
    public ab<String> fabulous(e_2 params) {
        return getObservable(api.fabulous(params));
    }

    @Override
    public ab<String> delete(e_2 params) {
        return getObservable(api.delete(params));
    }
}
