package com.example.link.yuejiajia.mine.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.PersonalDataContract;

import e.y;

/**
 * Model for personal data. Save and load take a params object. The avatar upload takes a single
 * part instead, so it goes through a separate API method.
 */
public class PersonalDataModel extends PersonalDataContract.Model {
    private final PersonalDataContract.PersonalDataApi api;

    public PersonalDataModel(){
        api = RetrofitClient.getInstance().create(PersonalDataContract.PersonalDataApi.class);
    }

    @Override
    public ab<String> savePersonalInfo(e_2 params) {
        return getObservable(api.savePersonalInfo(params));
    }

    @Override
    public ab<String> loadPersonalData(e_2 params) {
        return getObservable(api.loadPersonalData(params));
    }

    /**
     * The part is passed straight to the API, with no params alongside it.
     */
    @Override
    public ab<String> uploadAvatar(y.b_2 part) {
        return getObservable(api.uploadAvatar(part));
    }
}
