package com.example.link.yuejiajia.home.contract;

import c.a.ab;

import com.a.a.e_2;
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
        @POST("http://backend.example/api/Express/index")
        ab<String> queryExpressList(@Body e_2 params);

        @POST("http://backend.example/api/Express/index")
        ab<String> queryExpressListSecond(@Body e_2 params);
    }

    interface ExpressListView extends BaseView {
        void showExpressList(List<ExpressListBean.ListBean> data);

        void showExpressDetails(ExpressDetailsBean.ListBean data);
    }

    abstract class Presenter extends BasePresenter<ExpressListView, Model> {
        public abstract void queryExpressList(e_2 params);
        public abstract void queryExpressListSecond(e_2 params);
    }

    abstract class Model extends BaseModel {
        //快递列表
        public abstract ab<String> queryExpressList(e_2 params);
        //快递详情
        public abstract ab<String> queryExpressListSecond(e_2 params);
    }
}
