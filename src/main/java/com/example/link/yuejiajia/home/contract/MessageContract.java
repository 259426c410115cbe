/*
 * Drives the notice inbox: the presenter sends a JSON body to the model, and the model returns the
 * Retrofit call for listing or deleting notices as an Observable of raw text. The presenter hands
 * the parsed list or BaseBean result to the view.
 */
package com.example.link.yuejiajia.home.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.home.bean.MessageListBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息
 */
public interface MessageContract {

    interface MessageApi{
        //获取消息列表
        @POST("https://backend.example/api/user_notice/index")
        Observable<String> queryNoticeMessages(@Body JSONObject params);
        //删除消息
        @POST("https://backend.example/api/user_notice/delete")
        Observable<String> deleteMessage(@Body JSONObject params);

    }

    interface MessageView extends BaseView{
        void showMessageList(List<MessageListBean.ListBean> data);
        /**
         * A delete reports back a plain BaseBean rather than a refreshed list, so redrawing the
         * list after a delete is left to the view or to a new query.
         */
        void showDeleteResult(BaseBean data);
    }

    abstract class Presenter extends BasePresenter<MessageView,Model>{
        public abstract void queryNoticeMessages(JSONObject params);
        public abstract void deleteMessage(JSONObject params);
    }

    abstract class Model extends BaseModel{
        //获取消息列表
        public abstract Observable<String> queryNoticeMessages(JSONObject params);
        //删除消息
        public abstract Observable<String> deleteMessage(JSONObject params);

    }
}
