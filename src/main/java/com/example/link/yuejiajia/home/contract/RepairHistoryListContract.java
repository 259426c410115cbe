/*
 * Loads the user's own repair history: the presenter passes a JSON body to the model, the model
 * returns the Retrofit call as an Observable of raw text, and the presenter parses it into
 * RepairHistoryBean entries for showRepairHistory.
 */
package com.example.link.yuejiajia.home.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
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
        @POST("https://backend.example/api/Repair/myRepqir")
        Observable<String> queryRepairHistory(@Body JSONObject params);
    }

    interface RepairHistoryListView extends BaseView {
        /**
         * Receives the parsed list in one call; the view has no separate append or clear method.
         */
        void showRepairHistory(List<RepairHistoryBean.ListBean> data);
    }

    abstract class Presenter extends BasePresenter<RepairHistoryListView, Model> {
        public abstract void queryRepairHistory(JSONObject params);
    }

    abstract class Model extends BaseModel {
        //获取列表
        public abstract Observable<String> queryRepairHistory(JSONObject params);

    }
}
