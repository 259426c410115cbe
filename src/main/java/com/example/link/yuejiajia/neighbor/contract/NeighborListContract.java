/*
 * Declares the neighbor list contract: fetching a page of posts, deleting a post and toggling a
 * like. The presenter takes fastjson JSONObject params, and the Api and Model yield the raw
 * response String. The view receives parsed NeighborListBean items, or a BaseBean for delete and
 * like.
 */
package com.example.link.yuejiajia.neighbor.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.neighbor.bean.NeighborListBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

public interface NeighborListContract {

    interface NeighborListView extends BaseView {

        /**
         * NeighborListFragment calls this once per loaded page and replaces or appends based on
         * its own page counter, so an empty list here is how paging ends.
         */
        void showList(List<NeighborListBean.ListBean> beans);

        void onDeleted(BaseBean baseBean);

        void onFabulous(BaseBean baseBean);
    }

    abstract class Presenter extends BasePresenter<NeighborListView, Model> {

        public abstract void getList(JSONObject params);

        public abstract void delete(JSONObject params);

        public abstract void fabulous(JSONObject params);
    }

    interface NeighborListApi {

        /**
         * NeighborListFragment sends type, page and is_all in this body.
         */
        @POST("https://www.ngjianzhi.com/api/Neighbor/index")
        Observable<String> getList(@Body JSONObject params);

        @POST("https://www.ngjianzhi.com/api/Neighbor/del")
        Observable<String> delete(@Body JSONObject params);

        @POST("https://www.ngjianzhi.com/api/Neighbor/fabulous")
        Observable<String> fabulous(@Body JSONObject params);
    }

    abstract class Model extends BaseModel {

        public abstract Observable<String> getList(JSONObject params);

        public abstract Observable<String> delete(JSONObject params);

        public abstract Observable<String> fabulous(JSONObject params);
    }

}
