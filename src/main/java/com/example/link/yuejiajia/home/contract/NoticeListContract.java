/*
 * Fetches the notice list: the presenter passes a JSON body to the model, the model returns the
 * Retrofit call as an Observable of raw text, and the presenter parses that into NoticeListBean
 * entries for showNoticeList.
 */
package com.example.link.yuejiajia.home.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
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

    /**
     * This is a different endpoint from the user_notice one in MessageContract.
     */
    interface NoticeListApi {
        @POST("https://backend.example/api/Notice/index")
        Observable<String> queryNoticeList(@Body JSONObject params);
    }

    interface NoticeListView extends BaseView {
        void showNoticeList(List<NoticeListBean.ListBean> data);

    }

    abstract class Presenter extends BasePresenter<NoticeListView, Model> {
        public abstract void queryNoticeList(JSONObject params);
    }

    abstract class Model extends BaseModel {
        //通知列表
        public abstract Observable<String> queryNoticeList(JSONObject params);

    }
}
