package com.example.link.yuejiajia.home.contract;

import c.a.ab;

import com.a.a.e_2;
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

    interface MainApi{
        @POST("http://backend.example/api/Index/index")
        ab<String> queryHomeIndex(@Body e_2 params);

        @POST("http://backend.example/api/Index/getLock")
        ab<String> getLockList(@Body e_2 params);

        @POST("http://backend.example/api/Index/openDoor")
        ab<String> openDoor(@Body e_2 params);
        //获取最新版本内容
        @POST("http://backend.example//api/common/version")
        ab<String> queryVersion(@Body e_2 params);



    }

    interface MainView extends BaseView{
        void showHome(HomeBean.ListBean data);

        void showBaseResult(BaseBean data);

        void showLockList(List<LockListBean.ListBean> data);
        void showVersion(VersionBean.ListBean data);
    }

    abstract class Presenter extends BasePresenter<MainView,Model>{
        public abstract void queryHomeIndex(e_2 params);
        public abstract void getLockList(e_2 params);
        public abstract void openDoor(e_2 params);
        public abstract void queryVersion(e_2 params);


    }

    abstract class Model extends BaseModel {
        //主页信息
        public abstract ab<String> queryHomeIndex(e_2 params);
        //门禁
        public abstract ab<String> getLockList(e_2 params);
        public abstract ab<String> openDoor(e_2 params);
        //获取最新版本内容
        public abstract ab<String> queryVersion(e_2 params);


    }
}
