/*
 * Declares the MVP pieces for login: LoginApi posts the JSON params, and the Model exposes that
 * call as Observable<String>. The Presenter parses the text and hands the user record to
 * LoginView.showUser.
 */
package com.example.link.yuejiajia.login.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.login.bean.LoginBean;

import retrofit2.http.POST;

public interface LoginContract {
    interface LoginView extends BaseView {
        /**
         * Receives only the nested user record, not the status and msg around it.
         */
        void showUser(LoginBean.ListBean list);
    }

    abstract class Model extends BaseModel {
        public abstract Observable<String> login(JSONObject params);
    }

    abstract class Presenter extends BasePresenter<LoginView, Model> {
        public abstract void login(JSONObject params);
    }

    interface LoginApi {
        @POST("https://www.server.example/api/User/login")
        Observable<String> login(@retrofit2.http.Body JSONObject params);
    }
}
