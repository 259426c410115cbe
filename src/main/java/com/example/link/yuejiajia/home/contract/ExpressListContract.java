/*
 * Carries the parcel list and parcel detail requests from presenter to model to Retrofit API. Each
 * reply stays raw text until the presenter builds a list of ExpressListBean entries or one
 * ExpressDetailsBean entry for the view.
 */
package com.example.link.yuejiajia.home.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.home.bean.ExpressDetailsBean;
import com.example.link.yuejiajia.home.bean.ExpressListBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 快递列表
 */
public interface ExpressListContract {

    interface ExpressListApi {
        @POST("https://backend.example/api/Express/index")
        Observable<String> queryExpressList(@Body JSONObject params);

        /**
         * Posts to the same endpoint as the list query, so the request body alone decides whether
         * the server answers with a list or with one parcel's details.
         */
        @POST("https://backend.example/api/Express/index")
        Observable<String> queryExpressDetails(@Body JSONObject params);
    }

    interface ExpressListView extends BaseView {
        void showExpressList(List<ExpressListBean.ListBean> data);

        void showExpressDetails(ExpressDetailsBean.ListBean data);
    }

    abstract class Presenter extends BasePresenter<ExpressListView, Model> {
        public abstract void queryExpressList(JSONObject params);
        public abstract void queryExpressDetails(JSONObject params);
    }

    abstract class Model extends BaseModel {
        //快递列表
        public abstract Observable<String> queryExpressList(JSONObject params);
        //快递详情
        public abstract Observable<String> queryExpressDetails(JSONObject params);
    }
}
