/*
 * Declares the MVP pieces for loading share content. The model and the Retrofit interface post a
 * fastjson JSONObject to an absolute URL and return the raw body as an Observable<String>. The
 * view receives only the inner ShareBean.ListBean of share strings, and the presenter binds this
 * view and model via BasePresenter.
 */
package com.example.link.yuejiajia.mine.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.mine.bean.ShareBean;

import retrofit2.http.POST;

public interface ShareContract {

    //model
     abstract class Model extends BaseModel {
        public abstract Observable<String> fetchShare(JSONObject params);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface ShareApi {
        @POST("https://www.service.example//api/common/share")
        Observable<String> fetchShare(@retrofit2.http.Body JSONObject postData);
    }

    //view
    interface ShareView extends BaseView {
        /**
         * Only the inner share object is passed, without the response's status and msg.
         */
        void showShare(ShareBean.ListBean list);
    }

    //P层
     abstract class Presenter extends BasePresenter<ShareView, Model> {
        public abstract void fetchShare(JSONObject postData);
    }

}
