/*
 * Declares the MVP pieces for submitting feedback. The model and the Retrofit interface post a
 * fastjson JSONObject to an absolute URL and yield the raw response as an Observable<String>. The
 * view receives a BaseBean result, and the presenter is bound to this view and model via
 * BasePresenter.
 */
package com.example.link.yuejiajia.mine.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;

import retrofit2.http.POST;

public interface YjfkContract {

    //model
     abstract class Model extends BaseModel {
        public abstract Observable<String> submitFeedback(JSONObject params);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface YjfkApi {
        @POST("https://www.service.example//api/common/feedback")
        Observable<String> submitFeedback(@retrofit2.http.Body JSONObject postData);
    }

    //view
    interface YjfkView extends BaseView {
        /**
         * The result is the generic BaseBean, not a feedback-specific bean.
         */
        void showFeedbackResult(BaseBean list);
    }

    //P层
     abstract class Presenter extends BasePresenter<YjfkView, Model> {
        public abstract void submitFeedback(JSONObject postData);
    }

}
