package com.example.link.yuejiajia.home.contract;

import c.a.ab;

import com.a.a.e_2;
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
        @POST("http://backend.example/api/user_notice/index")
        ab<String> queryNoticeMessages(@Body e_2 params);
        //删除消息
        @POST("http://backend.example/api/user_notice/delete")
        ab<String> deleteMessage(@Body e_2 params);

    }

    interface MessageView extends BaseView{
        void showMessageList(List<MessageListBean.ListBean> data);
        void showDeleteResult(BaseBean data);
    }

    abstract class Presenter extends BasePresenter<MessageView,Model>{
        public abstract void queryNoticeMessages(e_2 params);
        public abstract void deleteMessage(e_2 params);
    }

    abstract class Model extends BaseModel{
        //获取消息列表
        public abstract ab<String> queryNoticeMessages(e_2 params);
        //删除消息
        public abstract ab<String> deleteMessage(e_2 params);

    }
}
