/*
 * Declares the posting contract: uploading images as a multipart form and submitting a new post as
 * JSON. Both calls return the raw response String from the Api and the Model. The view is handed
 * one parsed ImageUploadBean item after an upload and a BaseBean when the post is added.
 */
package com.example.link.yuejiajia.neighbor.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.home.bean.ImageUploadBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import java.util.Map;

public interface NeighborShareContract {

    interface NeighborShareView extends BaseView {

        void onUploaded(ImageUploadBean.ListBean listBean);

        void onAdded(BaseBean baseBean);
    }

    abstract class Presenter extends BasePresenter<NeighborShareView, Model> {

        public abstract void uploadImages(Map<String, RequestBody> map);

        public abstract void addNeighbor(JSONObject params);
    }

    interface NeighborShareApi {

        @Multipart
        @POST("https://www.ngjianzhi.com/api/Common/uploads")
        Observable<String> uploadImages(@PartMap Map<String, RequestBody> params);

        @POST("https://www.ngjianzhi.com/api/Neighbor/add")
        Observable<String> addNeighbor(@Body JSONObject params);
    }

    abstract class Model extends BaseModel {

        public abstract Observable<String> uploadImages(Map<String, RequestBody> map);

        public abstract Observable<String> addNeighbor(JSONObject params);
    }

}
