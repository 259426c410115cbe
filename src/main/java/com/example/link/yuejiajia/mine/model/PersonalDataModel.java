/*
 * Serves the personal-data requests: saving and loading take JSON params, while the avatar upload
 * takes a multipart part. All three forward to one PersonalDataApi created from the shared
 * Retrofit instance in the constructor, and each call is wrapped with the inherited getObservable.
 */
package com.example.link.yuejiajia.mine.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.PersonalDataContract;

import okhttp3.MultipartBody;

public class PersonalDataModel extends PersonalDataContract.Model {
    private final PersonalDataContract.PersonalDataApi api;

    public PersonalDataModel(){
        api = RetrofitClient.getRetrofit().create(PersonalDataContract.PersonalDataApi.class);
    }

    @Override
    public Observable<String> savePersonalInfo(JSONObject params) {
        return getObservable(api.savePersonalInfo(params));
    }

    @Override
    public Observable<String> loadPersonalData(JSONObject params) {
        return getObservable(api.loadPersonalData(params));
    }

    @Override
    public Observable<String> uploadAvatar(MultipartBody.Part part) {
        return getObservable(api.uploadAvatar(part));
    }
}
