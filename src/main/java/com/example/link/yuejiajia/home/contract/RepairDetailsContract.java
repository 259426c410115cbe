/*
 * Revokes a submitted repair: the presenter sends a JSON body to the model, the model returns the
 * Retrofit call as an Observable of raw text, and the presenter reports the parsed BaseBean
 * through showRevokeResult.
 */
package com.example.link.yuejiajia.home.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 我的报修详情
 */
public interface RepairDetailsContract {

    interface RepairDetailsApi {
        /**
         * This is an absolute URL, so any Retrofit base URL is ignored for this call.
         */
        @POST("https://backend.example/api/Repair/revoke")
        Observable<String> revokeRepair(@Body JSONObject params);
    }

    interface RepairDetailsView extends BaseView {
        void showRevokeResult(BaseBean data);
    }

    abstract class Presenter extends BasePresenter<RepairDetailsView, Model> {
        public abstract void revokeRepair(JSONObject params);
    }

    abstract class Model extends BaseModel {
        //撤销
        public abstract Observable<String> revokeRepair(JSONObject params);

    }
}
