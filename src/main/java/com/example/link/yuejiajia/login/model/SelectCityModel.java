/*
 * Backs SelectCityContract.Model with a SelectCityApi Retrofit proxy made in the constructor. Each
 * of the three loaders wraps its proxy call with getObservable from BaseModel, so the presenter
 * receives raw response text.
 */
package com.example.link.yuejiajia.login.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.login.contract.SelectCityContract;

public class SelectCityModel extends SelectCityContract.Model {
    private final SelectCityContract.SelectCityApi api;

    public SelectCityModel() {
        api = RetrofitClient.getRetrofit().create(SelectCityContract.SelectCityApi.class);
    }

    @Override
    public Observable<String> loadCities(JSONObject params) {
        return getObservable(api.loadCities(params));
    }

    @Override
    public Observable<String> loadEstates(JSONObject params) {
        // Posts to the same path as loadCities; only the params differ.
        return getObservable(api.loadEstates(params));
    }

    @Override
    public Observable<String> searchEstates(JSONObject params) {
        return getObservable(api.searchEstates(params));
    }
}
