/*
 * Declares the MVP pieces for applying for access, with two calls kept in step across layers.
 * fetchApplyIndex and submitApply each appear in the model, the Retrofit interface and the
 * presenter, and all of them post a fastjson JSONObject. Responses come back as raw String
 * observables. The view takes an ApplyBean list for the index and a BaseBean for the submit
 * result.
 */
package com.example.link.yuejiajia.mine.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.mine.bean.ApplyBean;

import retrofit2.http.POST;

import java.util.List;

public interface ApplyAccessContract {

    //model
     abstract class Model extends BaseModel {
        public abstract Observable<String> fetchApplyIndex(JSONObject params);
        public abstract Observable<String> submitApply(JSONObject params);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface ApplyAccessApi {
        @POST("https://www.service.example/api/access/index")
        Observable<String> fetchApplyIndex(@retrofit2.http.Body JSONObject postData);
        /**
         * Like the index call, this absolute URL is used as given, with no Retrofit base URL
         * applied.
         */
        @POST("https://www.service.example/api/Access/add")
        Observable<String> submitApply(@retrofit2.http.Body JSONObject postData);
    }

    //view
    interface ApplyAccessView extends BaseView {
        void showApplyList(List<ApplyBean.ListBean> list);
        void showApplyResult(BaseBean list);
    }

    //P层
     abstract class Presenter extends BasePresenter<ApplyAccessView, Model> {
        public abstract void fetchApplyIndex(JSONObject postData);
        public abstract void submitApply(JSONObject postData);
    }

}
