package com.example.link.yuejiajia.mine.model;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.api.RetrofitClient;
import com.example.link.yuejiajia.mine.contract.ProblemContract;

/**
 * Model for problem reports. The API is built once here and reused for every submit.
 */
public class ProblemModel extends ProblemContract.Model {
    private final ProblemContract.ProblemApi api;

    public ProblemModel(){
        api = RetrofitClient.getInstance().create(ProblemContract.ProblemApi.class);
    }

    @Override
    public ab<String> submitProblem(e_2 params) {
        return getObservable(api.submitProblem(params));
    }
}
