package com.example.link.yuejiajia.home.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.home.bean.RepairHistoryBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 我的报修
 */
public interface RepairHistoryListContract {

    interface RepairHistoryListApi {
        @POST("http://backend.example/api/Repair/myRepqir")
        ab<String> queryRepairHistory(@Body e_2 params);
    }

    interface RepairHistoryListView extends BaseView {
        void showRepairHistory(List<RepairHistoryBean.ListBean> data);
    }

    abstract class Presenter extends BasePresenter<RepairHistoryListView, Model> {
        public abstract void queryRepairHistory(e_2 params);
    }

    abstract class Model extends BaseModel {
        //获取列表
        public abstract ab<String> queryRepairHistory(e_2 params);

    }
}
