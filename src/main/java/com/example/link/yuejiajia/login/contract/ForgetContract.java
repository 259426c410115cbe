/*
 * Declares the MVP pieces for the password update. ForgetApi describes the two Retrofit endpoints,
 * and the Model turns JSON params into Observable<String> calls. The Presenter drives the Model
 * and reports parsed results to ForgetView.
 */
package com.example.link.yuejiajia.login.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.login.bean.ForgetBean;
import com.example.link.yuejiajia.login.bean.SendSMSBean;

import retrofit2.http.POST;

public interface ForgetContract {
    interface ForgetView extends BaseView {
        void showForget(ForgetBean forget);

        void showSms(SendSMSBean sendSMS);
    }

    abstract class Model extends BaseModel {
        /**
         * Both calls return the raw response text; parsing happens in the presenter.
         */
        public abstract Observable<String> updatePass(JSONObject params);
        public abstract Observable<String> sendSms(JSONObject params);
    }

    abstract class Presenter extends BasePresenter<ForgetContract.ForgetView, ForgetContract.Model> {
        public abstract void updatePass(JSONObject params);
        public abstract void sendSms(JSONObject params);
    }

    interface ForgetApi {
        @POST("https://www.server.example/api/User/updatepass")
        Observable<String> updatePass(@retrofit2.http.Body JSONObject params);
        @POST("https://www.server.example/api/sms/send")
        Observable<String> sendSms(@retrofit2.http.Body JSONObject params);
    }
}
