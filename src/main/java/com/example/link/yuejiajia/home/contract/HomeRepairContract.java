package com.example.link.yuejiajia.home.contract;

import c.a.ab;

import com.a.a.e_2;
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
        @POST("http://backend.example/api/Contact/index")
        ab<String> queryContactInfo(@Body e_2 params);

        @POST("http://backend.example/api/Repair/add")
        ab<String> addRepair(@Body e_2 params);

        @Multipart
        @POST("http://backend.example/api/Repair/upload")
        ab<String> uploadRepairImage(@Part MultipartBody.Part file);

        @Multipart
        @POST("http://backend.example/api/Common/uploads")
        ab<String> uploadCommonFiles(@PartMap Map<String, RequestBody> params);
    }

    interface HomeRepairView extends BaseView{
        void showEditInfo(EditInfoBean.ListBean data);

        void showAddRepairResult(BaseBean data);

        void showImageUpload(ImageUploadBean.ListBean data);

        void showBaseResult(BaseBean data);
    }

    abstract class Presenter extends BasePresenter<HomeRepairView,Model>{
        public abstract void queryContactInfo(e_2 params);
        public abstract void addRepair(e_2 params);
        public abstract void uploadRepairImage(MultipartBody.Part file);
        public abstract void uploadCommonFiles(Map<String, RequestBody> params);

    }

    abstract class Model extends BaseModel{
        //获取联系人信息
        public abstract ab<String> queryContactInfo(e_2 params);
        //报修
        public abstract ab<String> addRepair(e_2 params);
        //图片上传
        public abstract ab<String> uploadRepairImage(MultipartBody.Part file);
        //公用接口
        public  abstract ab<String> uploadCommonFiles(Map<String, RequestBody> params);

    }
}
