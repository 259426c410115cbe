package com.example.link.yuejiajia.home.contract;

import c.a.ab;

import com.a.a.e_2;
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
        @POST("http://backend.example/api/Repair/revoke")
        ab<String> revokeRepair(@Body e_2 params);
    }

    interface RepairDetailsView extends BaseView {
        void showRevokeResult(BaseBean data);
    }

    abstract class Presenter extends BasePresenter<RepairDetailsView, Model> {
        public abstract void revokeRepair(e_2 params);
    }

    abstract class Model extends BaseModel {
        //撤销
        public abstract ab<String> revokeRepair(e_2 params);

    }
}
