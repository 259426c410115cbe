/*
 * Wires the contact read and add screens: the presenter takes a JSON body, the model returns the
 * matching Retrofit call as an Observable of raw response text, and the presenter must turn that
 * text into an EditInfoBean or AddInfoBean entry for the view.
 */
package com.example.link.yuejiajia.home.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.home.bean.AddInfoBean;
import com.example.link.yuejiajia.home.bean.EditInfoBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 编辑信息
 */
public interface EditInfoContract {

    /**
     * These are absolute URLs, so Retrofit uses them as given rather than joining them to a base
     * URL; each JSONObject is sent as the whole POST body.
     */
    interface EditInfoApi {
        @POST("https://backend.example/api/Contact/index")
        Observable<String> queryContactInfo(@Body JSONObject params);

        @POST("https://backend.example/api/Contact/add")
        Observable<String> addContactInfo(@Body JSONObject params);
    }

    interface EditInfoView extends BaseView {
        void showEditInfo(EditInfoBean.ListBean data);

        void showAddInfo(AddInfoBean.ListBean data);
    }

    abstract class Presenter extends BasePresenter<EditInfoView, Model> {
        public abstract void queryContactInfo(JSONObject params);
        public abstract void addContactInfo(JSONObject params);
    }

    abstract class Model extends BaseModel {
        //获取联系人信息
        public abstract Observable<String> queryContactInfo(JSONObject params);
        //添加联系人
        public abstract Observable<String> addContactInfo(JSONObject params);
    }
}
