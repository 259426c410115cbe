/*
 * Declares the MVP pieces for a single submitCheck call. The model and the Retrofit interface both
 * post a fastjson JSONObject to an absolute URL and yield the raw response as an
 * Observable<String>. The view gets a BaseBean result, and the presenter is typed to this view and
 * model through BasePresenter.
 */
package com.example.link.yuejiajia.mine.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;

import retrofit2.http.POST;

public interface SFxxContract {

    //model
     abstract class Model extends BaseModel {
        public abstract Observable<String> submitCheck(JSONObject params);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface SFxxApi {
        /**
         * It takes the same JSONObject body type as the other contracts' calls.
         */
        @POST("https://www.service.example//api/user/submitCheck")
        Observable<String> submitCheck(@retrofit2.http.Body JSONObject postData);
    }

    //view
    interface SFxxView extends BaseView {
        void showCheckResult(BaseBean list);
    }

    //P层
     abstract class Presenter extends BasePresenter<SFxxView, Model> {
        public abstract void submitCheck(JSONObject postData);
    }

}
