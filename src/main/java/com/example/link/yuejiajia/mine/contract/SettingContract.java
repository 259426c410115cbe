/*
 * Declares the MVP pieces for fetching version information on the settings screen. The model and
 * the Retrofit interface post a fastjson JSONObject to an absolute URL and return the raw body as
 * an Observable<String>. The view is handed only the inner VersionBean.ListBean with the download
 * string and per-platform versions.
 */
package com.example.link.yuejiajia.mine.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.mine.bean.VersionBean;

import retrofit2.http.POST;

public interface SettingContract {

    //model
     abstract class Model extends BaseModel {
        public abstract Observable<String> fetchVersion(JSONObject params);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface SettingApi {
        @POST("https://www.service.example//api/common/version")
        Observable<String> fetchVersion(@retrofit2.http.Body JSONObject postData);
    }

    //view
    interface SettingView extends BaseView {
        /**
         * Takes the inner object, so status and msg are not passed to the view.
         */
        void showVersion(VersionBean.ListBean list);
    }

    //P层
     abstract class Presenter extends BasePresenter<SettingView, Model> {
        public abstract void fetchVersion(JSONObject postData);
    }

}
