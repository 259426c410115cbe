/*
 * Declares the post-detail contract: loading one post, adding a comment and toggling a like. Each
 * action has a presenter method taking a JSONObject, a Retrofit POST returning the raw body
 * String, and a Model method mirroring that POST. The view gets the parsed detail item, or a
 * BaseBean result for the two write actions.
 */
package com.example.link.yuejiajia.neighbor.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.home.bean.NeighborDetailsBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NeighborDetailsContract {

    interface NeighborDetailsView extends BaseView {

        void showDetails(NeighborDetailsBean.ListBean bean);

        void onCommentAdded(BaseBean bean);

        void onFabulous(BaseBean bean);
    }

    abstract class Presenter extends BasePresenter<NeighborDetailsView, Model> {

        public abstract void getDetail(JSONObject params);

        public abstract void addComment(JSONObject params);

        public abstract void fabulous(JSONObject params);
    }

    interface NeighborDetailsApi {

        @POST("https://www.ngjianzhi.com/api/neighbor/getDetail")
        Observable<String> getDetail(@Body JSONObject params);

        @POST("https://www.ngjianzhi.com/api/Comment/add")
        Observable<String> addComment(@Body JSONObject params);

        /**
         * Posts to the same endpoint path as fabulous in NeighborListContract, so both screens
         * send the like request to one place.
         */
        @POST("https://www.ngjianzhi.com/api/Neighbor/fabulous")
        Observable<String> fabulous(@Body JSONObject params);
    }

    /**
     * Model methods mirror the Api signatures one to one, so a new endpoint needs an entry in Api,
     * Model and Presenter together.
     */
    abstract class Model extends BaseModel {

        public abstract Observable<String> getDetail(JSONObject params);

        public abstract Observable<String> addComment(JSONObject params);

        public abstract Observable<String> fabulous(JSONObject params);
    }

}
