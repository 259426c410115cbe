/*
 * Groups the home screen calls: home index data, the door lock list, opening a door and fetching
 * the newest app version. The presenter forwards each JSON body to the model. The model's
 * Observable yields the raw reply text, which the presenter must parse into a HomeBean,
 * LockListBean, VersionBean or BaseBean for the view.
 */
package com.example.link.yuejiajia.home.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.home.bean.HomeBean;
import com.example.link.yuejiajia.home.bean.LockListBean;
import com.example.link.yuejiajia.mine.bean.VersionBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MainContract {

    /**
     * All four calls are absolute URLs posted with a JSON body; the version check uses the common
     * path group rather than the Index group.
     */
    interface MainApi{
        @POST("https://backend.example/api/Index/index")
        Observable<String> queryHomeIndex(@Body JSONObject params);

        @POST("https://backend.example/api/Index/getLock")
        Observable<String> getLockList(@Body JSONObject params);

        @POST("https://backend.example/api/Index/openDoor")
        Observable<String> openDoor(@Body JSONObject params);
        //获取最新版本内容
        @POST("https://backend.example//api/common/version")
        Observable<String> queryVersion(@Body JSONObject params);



    }

    interface MainView extends BaseView{
        void showHome(HomeBean.ListBean data);

        void showBaseResult(BaseBean data);

        void showLockList(List<LockListBean.ListBean> data);
        /**
         * VersionBean comes from the mine package, so changes to that bean reach this home
         * contract too.
         */
        void showVersion(VersionBean.ListBean data);
    }

    abstract class Presenter extends BasePresenter<MainView,Model>{
        public abstract void queryHomeIndex(JSONObject params);
        public abstract void getLockList(JSONObject params);
        public abstract void openDoor(JSONObject params);
        public abstract void queryVersion(JSONObject params);


    }

    abstract class Model extends BaseModel {
        //主页信息
        public abstract Observable<String> queryHomeIndex(JSONObject params);
        //门禁
        public abstract Observable<String> getLockList(JSONObject params);
        public abstract Observable<String> openDoor(JSONObject params);
        //获取最新版本内容
        public abstract Observable<String> queryVersion(JSONObject params);


    }
}
