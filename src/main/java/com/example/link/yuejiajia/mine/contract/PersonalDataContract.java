/*
 * Declares the MVP pieces for the personal-data screen, with three calls mirrored in the model,
 * the Retrofit interface and the presenter. The avatar upload sends a multipart part, while
 * loading and saving the profile post a fastjson JSONObject. Every call yields the raw response as
 * an Observable<String>. The view gets the inner profile object from loading, the whole UpLoadBean
 * from the upload and a BaseBean from saving.
 */
package com.example.link.yuejiajia.mine.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.mine.bean.PersonalnfoBean;
import com.example.link.yuejiajia.mine.bean.UpLoadBean;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PersonalDataContract {

    //model
     abstract class Model extends BaseModel {
        /**
         * Upload takes a MultipartBody.Part part rather than a JSONObject body, unlike the other two calls.
         */
        public abstract Observable<String> uploadAvatar(MultipartBody.Part part);
        public abstract Observable<String> loadPersonalData(JSONObject params);
        public abstract Observable<String> savePersonalInfo(JSONObject params);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface PersonalDataApi {
        @Multipart
        @POST("https://www.service.example/api/Common/upload")
        Observable<String> uploadAvatar(@Part MultipartBody.Part part);
        @POST("https://www.service.example/api/User/personalData")
        Observable<String> loadPersonalData(@retrofit2.http.Body JSONObject postData);
        @POST("https://www.service.example/api/User/perfectInfo")
        Observable<String> savePersonalInfo(@retrofit2.http.Body JSONObject postData);
    }

    //view
    interface PersonalDataView extends BaseView {
        void showPersonalData(PersonalnfoBean.ListBean list);
        /**
         * Receives the whole UpLoadBean rather than its inner object, so the uploaded url is read
         * from list.url.
         */
        void showUploadResult(UpLoadBean list);
        void showSaveResult(BaseBean list);
    }

    //P层
     abstract class Presenter extends BasePresenter<PersonalDataView, Model> {
        public abstract void uploadAvatar(MultipartBody.Part part);
        public abstract void loadPersonalData(JSONObject postData);
        public abstract void savePersonalInfo(JSONObject postData);
    }

}
