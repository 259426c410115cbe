/*
 * Declares the MVP pieces for submitting a problem report. The model and the Retrofit interface
 * post a fastjson JSONObject to an absolute URL and return the raw response as an
 * Observable<String>. The view receives only a BaseBean result, and the presenter is bound to this
 * view and model through BasePresenter.
 */
package com.example.link.yuejiajia.mine.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;

import retrofit2.http.POST;

public interface ProblemContract {

    //model
     abstract class Model extends BaseModel {
        public abstract Observable<String> submitProblem(JSONObject params);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface ProblemApi {
        @POST("https://www.service.example/api/Problem/add")
        Observable<String> submitProblem(@retrofit2.http.Body JSONObject postData);
    }

    //view
    interface ProblemView extends BaseView {
        /**
         * Receives a generic BaseBean, so no problem-specific fields are exposed to the view.
         */
        void showProblemResult(BaseBean list);
    }

    //P层
     abstract class Presenter extends BasePresenter<ProblemView, Model> {
        public abstract void submitProblem(JSONObject postData);
    }

}
