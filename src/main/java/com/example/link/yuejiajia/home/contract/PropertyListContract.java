package com.example.link.yuejiajia.home.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.home.bean.AliapyBean;
import com.example.link.yuejiajia.home.bean.PayWechatBean;
import com.example.link.yuejiajia.home.bean.PropertyListBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 物业费
 */
public interface PropertyListContract {

    interface PropertyListApi {
        @POST("http://backend.example/api/Trade/index")
        ab<String> queryPropertyList(@Body e_2 params);
        @POST("http://backend.example/api/payment/payOrder")
        ab<String> payOrder(@Body e_2 params);
        @POST("http://backend.example/api/payment/payOrder")
        ab<String> payOrderSecond(@Body e_2 params);
    }

    interface PropertyListView extends BaseView {
        void showPropertyList(List<PropertyListBean.ListBean> data);
        void showWechatPayResult(PayWechatBean.ListBean data);
        void showAlipayResult(AliapyBean data);
    }

    abstract class Presenter extends BasePresenter<PropertyListView, Model> {
        public abstract void queryPropertyList(e_2 params);
        public abstract void payOrder(e_2 params);
        public abstract void payOrderSecond(e_2 params);
    }

    abstract class Model extends BaseModel {
        //物业费列表
        public abstract ab<String> queryPropertyList(e_2 params);
        //微信支付
        public abstract ab<String> payOrder(e_2 params);
        //支付宝支付
        public abstract ab<String> payOrderSecond(e_2 params);

    }
}
