package com.example.link.yuejiajia.home.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.home.bean.SelectTypeBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 服务和维修类型
 */
public interface SelectTypeContract {

    interface SelectTypeApi {
        @POST("http://backend.example/api/Maintain/index")
        ab<String> querySelectTypes(@Body e_2 params);
    }

    interface SelectTypeView extends BaseView {
        void showSelectTypes(List<SelectTypeBean.ListBean> data);
    }

    abstract class Presenter extends BasePresenter<SelectTypeView, Model> {
        public abstract void querySelectTypes(e_2 params);
    }

    abstract class Model extends BaseModel {
        //获取服务和维修类型
        public abstract ab<String> querySelectTypes(e_2 params);

    }
}
