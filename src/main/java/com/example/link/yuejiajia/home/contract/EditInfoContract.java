package com.example.link.yuejiajia.home.contract;

import c.a.ab;

import com.a.a.e_2;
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

    interface EditInfoApi {
        @POST("http://backend.example/api/Contact/index")
        ab<String> queryContactInfo(@Body e_2 params);

        @POST("http://backend.example/api/Contact/add")
        ab<String> addContactInfo(@Body e_2 params);
    }

    interface EditInfoView extends BaseView {
        void showEditInfo(EditInfoBean.ListBean data);

        void showAddInfo(AddInfoBean.ListBean data);
    }

    abstract class Presenter extends BasePresenter<EditInfoView, Model> {
        public abstract void queryContactInfo(e_2 params);
        public abstract void addContactInfo(e_2 params);
    }

    abstract class Model extends BaseModel {
        //获取联系人信息
        public abstract ab<String> queryContactInfo(e_2 params);
        //添加联系人
        public abstract ab<String> addContactInfo(e_2 params);
    }
}
