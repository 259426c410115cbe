/*
 * Declares a single-request contract: the presenter's getStar takes JSONObject params and the Api
 * posts them, returning the raw response String. The Model mirrors that call, and the view
 * receives the parsed NeighborStarBean entries.
 */
package com.example.link.yuejiajia.neighbor.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.neighbor.bean.NeighborStarBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

public interface NeighborStarContract {

    interface NeighborStarView extends BaseView {

        /**
         * Receives only the entries list, not the msg and status envelope of NeighborStarBean.
         */
        void showStars(List<NeighborStarBean.ListBean> listBeans);
    }

    abstract class Presenter extends BasePresenter<NeighborStarView, Model> {

        public abstract void getStar(JSONObject params);
    }

    interface NeighborStarApi {

        @POST("https://www.ngjianzhi.com/api/neighbor/getStar")
        Observable<String> getStar(@Body JSONObject params);
    }

    abstract class Model extends BaseModel {

        public abstract Observable<String> getStar(JSONObject params);
    }

}
