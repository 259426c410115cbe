/*
 * Sends problem reports: the constructor asks the shared RetrofitClient for a ProblemApi
 * implementation, and submitProblem forwards its JSON params to it and returns the call wrapped by
 * the inherited getObservable.
 */
package com.example.link.yuejiajia.mine.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.ProblemContract;

public class ProblemModel extends ProblemContract.Model {
    private final ProblemContract.ProblemApi api;

    public ProblemModel(){
        api = RetrofitClient.getRetrofit().create(ProblemContract.ProblemApi.class);
    }

    @Override
    public Observable<String> submitProblem(JSONObject params) {
        return getObservable(api.submitProblem(params));
    }
}
