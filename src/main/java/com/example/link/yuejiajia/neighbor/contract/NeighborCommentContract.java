/*
 * Groups the comment-list pieces: the view receives parsed comments, and the presenter takes
 * fastjson JSONObject params. The Retrofit Api and the Model both return the raw response body as
 * a String, so parsing into NeighborCommentBean sits between the Model and the view.
 */
package com.example.link.yuejiajia.neighbor.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.neighbor.bean.NeighborCommentBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

public interface NeighborCommentContract {

    interface NeighborCommentView extends BaseView {

        void showComments(List<NeighborCommentBean.ListBean> listBeans);
    }

    abstract class Presenter extends BasePresenter<NeighborCommentView, Model> {

        public abstract void getComment(JSONObject params);
    }

    interface NeighborCommentApi {

        /**
         * An absolute URL in the annotation overrides any Retrofit base URL, and the JSONObject is
         * sent as the request body.
         */
        @POST("https://www.ngjianzhi.com/api/Comment/getComment")
        Observable<String> getComment(@Body JSONObject params);
    }

    abstract class Model extends BaseModel {

        public abstract Observable<String> getComment(JSONObject params);
    }

}
