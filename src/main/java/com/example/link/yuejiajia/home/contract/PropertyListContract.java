/*
 * Lists property fee bills and starts payment for them by WeChat or Alipay. Each presenter call
 * passes a JSON body to the model, which returns the Retrofit call as an Observable of raw text.
 * The presenter parses that text into bill entries, a PayWechatBean entry or a whole AliapyBean
 * for the view.
 */
package com.example.link.yuejiajia.home.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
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
        @POST("https://backend.example/api/Trade/index")
        Observable<String> queryPropertyList(@Body JSONObject params);
        @POST("https://backend.example/api/payment/payOrder")
        Observable<String> payOrder(@Body JSONObject params);
        /**
         * Same endpoint as payOrder, so the request differs only by its body and the params must
         * pick the payment channel.
         */
        @POST("https://backend.example/api/payment/payOrder")
        Observable<String> payOrderAlipay(@Body JSONObject params);
    }

    interface PropertyListView extends BaseView {
        void showPropertyList(List<PropertyListBean.ListBean> data);
        void showWechatPayResult(PayWechatBean.ListBean data);
        /**
         * Takes the whole AliapyBean rather than a nested ListBean like the other two view
         * methods.
         */
        void showAlipayResult(AliapyBean data);
    }

    abstract class Presenter extends BasePresenter<PropertyListView, Model> {
        public abstract void queryPropertyList(JSONObject params);
        public abstract void payOrder(JSONObject params);
        public abstract void payOrderAlipay(JSONObject params);
    }

    abstract class Model extends BaseModel {
        //物业费列表
        public abstract Observable<String> queryPropertyList(JSONObject params);
        //微信支付
        public abstract Observable<String> payOrder(JSONObject params);
        //支付宝支付
        public abstract Observable<String> payOrderAlipay(JSONObject params);

    }
}
