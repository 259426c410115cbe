package com.example.link.yuejiajia.home.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.home.bean.NoticeListBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 通知
 */
public interface NoticeListContract {

    interface NoticeListApi {
        @POST("http://backend.example/api/Notice/index")
        ab<String> queryNoticeList(@Body e_2 params);
    }

    interface NoticeListView extends BaseView {
        void showNoticeList(List<NoticeListBean.ListBean> data);

    }

    abstract class Presenter extends BasePresenter<NoticeListView, Model> {
        public abstract void queryNoticeList(e_2 params);
    }

    abstract class Model extends BaseModel {
        //通知列表
        public abstract ab<String> queryNoticeList(e_2 params);

    }
}
