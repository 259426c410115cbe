package com.example.link.yuejiajia.login.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.login.bean.LoginBean;

import g.b.o;

public interface LoginContract {
    interface LoginView extends BaseView {
        void showUser(LoginBean.ListBean list);
    }

    abstract class Model extends BaseModel {
        public abstract ab<String> login(e_2 params);
    }

    abstract class Presenter extends BasePresenter<LoginView, Model> {
        public abstract void login(e_2 params);
    }

    interface LoginApi {
        @o(a = "http://www.server.example/api/User/login")
        ab<String> login(@g.b.a_2 e_2 params);
    }
}
