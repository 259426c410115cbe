/*
 * Fetches the service and repair categories to choose from: the presenter passes a JSON body to
 * the model, the model returns the Retrofit call as an Observable of raw text, and the presenter
 * parses it into SelectTypeBean entries for showSelectTypes.
 */
package com.example.link.yuejiajia.home.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.home.bean.SelectTypeBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 服务和维修类型
 */
public interface SelectTypeContract {

    interface SelectTypeApi {
        /**
         * Posted with a JSON body even for a plain lookup, like every call in these contracts.
         */
        @POST("https://backend.example/api/Maintain/index")
        Observable<String> querySelectTypes(@Body JSONObject params);
    }

    interface SelectTypeView extends BaseView {
        void showSelectTypes(List<SelectTypeBean.ListBean> data);
    }

    abstract class Presenter extends BasePresenter<SelectTypeView, Model> {
        public abstract void querySelectTypes(JSONObject params);
    }

    abstract class Model extends BaseModel {
        //获取服务和维修类型
        public abstract Observable<String> querySelectTypes(JSONObject params);

    }
}
