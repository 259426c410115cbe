/*
 * Declares the MVP pieces for registration: RegisterApi posts JSON bodies to the register and SMS
 * endpoints, and the Model wraps each as Observable<String>. The Presenter parses the replies and
 * calls showRegister or showSms on the view.
 */
package com.example.link.yuejiajia.login.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.login.bean.RegisterBean;
import com.example.link.yuejiajia.login.bean.SendSMSBean;

import retrofit2.http.POST;

public interface RegisterContract {
    interface RegisterView extends BaseView {
        /**
         * Receives the whole bean, status and msg included.
         */
        void showRegister(RegisterBean register);

        void showSms(SendSMSBean sendSMS);
    }

    abstract class Model extends BaseModel {
        public abstract Observable<String> register(JSONObject params);
        public abstract Observable<String> sendSms(JSONObject params);
    }

    abstract class Presenter extends BasePresenter<RegisterView, Model> {
        public abstract void register(JSONObject params);
        public abstract void sendSms(JSONObject params);
    }

    interface RegisterApi {
        @POST("https://www.server.example/api/User/register")
        Observable<String> register(@retrofit2.http.Body JSONObject params);

        /**
         * Same absolute path as ForgetApi.sendSms, so both screens post to one SMS endpoint.
         */
        @POST("https://www.server.example/api/sms/send")
        Observable<String> sendSms(@retrofit2.http.Body JSONObject params);
    }
}
