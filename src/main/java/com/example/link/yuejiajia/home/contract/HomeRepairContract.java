/*
 * Backs the repair report screen: reading contact info, uploading photos and posting the repair.
 * Each presenter method hands its argument to the model, which returns the Retrofit call as an
 * Observable of raw text. The presenter must turn that text into the bean taken by the matching
 * view method.
 */
package com.example.link.yuejiajia.home.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.home.bean.EditInfoBean;
import com.example.link.yuejiajia.home.bean.ImageUploadBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 报事报修
 */
public interface HomeRepairContract {

    interface HomeRepairApi{
        /**
         * Same contact endpoint that EditInfoContract queries, so both screens receive the same
         * EditInfoBean shape.
         */
        @POST("https://backend.example/api/Contact/index")
        Observable<String> queryContactInfo(@Body JSONObject params);

        @POST("https://backend.example/api/Repair/add")
        Observable<String> addRepair(@Body JSONObject params);

        /**
         * Retrofit requires a Multipart method to take its data through Part or PartMap
         * parameters. A MultipartBody.Part already carries its own form name and body, so the
         * annotation names nothing.
         */
        @Multipart
        @POST("https://backend.example/api/Repair/upload")
        Observable<String> uploadRepairImage(@Part MultipartBody.Part file);

        /**
         * Each map key becomes a part name and each RequestBody that part's content, so several
         * files or fields travel in one request.
         */
        @Multipart
        @POST("https://backend.example/api/Common/uploads")
        Observable<String> uploadCommonFiles(@PartMap Map<String, RequestBody> params);
    }

    interface HomeRepairView extends BaseView{
        void showEditInfo(EditInfoBean.ListBean data);

        void showAddRepairResult(BaseBean data);

        void showUploadedImages(ImageUploadBean.ListBean data);

        void showBaseResult(BaseBean data);
    }

    abstract class Presenter extends BasePresenter<HomeRepairView,Model>{
        public abstract void queryContactInfo(JSONObject params);
        public abstract void addRepair(JSONObject params);
        public abstract void uploadRepairImage(MultipartBody.Part file);
        public abstract void uploadCommonFiles(Map<String, RequestBody> params);

    }

    abstract class Model extends BaseModel{
        //获取联系人信息
        public abstract Observable<String> queryContactInfo(JSONObject params);
        //报修
        public abstract Observable<String> addRepair(JSONObject params);
        //图片上传
        public abstract Observable<String> uploadRepairImage(MultipartBody.Part file);
        //公用接口
        public  abstract Observable<String> uploadCommonFiles(Map<String, RequestBody> params);

    }
}
