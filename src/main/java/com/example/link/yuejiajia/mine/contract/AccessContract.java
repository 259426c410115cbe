/*
 * Groups the MVP pieces for the access list. The model and the Retrofit interface both post a
 * fastjson JSONObject and yield the raw response as an Observable<String>. The view receives
 * parsed AccessBean entries, and the presenter is tied to this view and model through
 * BasePresenter's type parameters. Because the @POST value is a full URL, Retrofit uses it instead
 * of any base URL.
 */
package com.example.link.yuejiajia.mine.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.mine.bean.AccessBean;

import retrofit2.http.POST;

import java.util.List;

public interface AccessContract {

    //model
     abstract class Model extends BaseModel {
        public abstract Observable<String> fetchAccessList(JSONObject params);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface AccessApi {
        @POST("https://www.service.example/api/Access/myAccess")
        Observable<String> fetchAccessList(@retrofit2.http.Body JSONObject postData);
    }

    //view
    interface AccessView extends BaseView {
        void showAccessList(List<AccessBean.ListBean> list);
    }

    //P层
     abstract class Presenter extends BasePresenter<AccessView, Model> {
        public abstract void fetchAccessList(JSONObject postData);
    }

}
