package com.example.link.yuejiajia.mine.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.mine.bean.PersonalnfoBean;
import com.example.link.yuejiajia.mine.bean.UpLoadBean;

import e.y;

import g.b.l;
import g.b.o;
import g.b.q;

/**
 * Contract for the personal data screen: avatar upload, profile load and profile save.
 */
public interface PersonalDataContract {

    //model
     abstract class Model extends BaseModel {
        /**
         * Upload takes a y.b_2 part rather than an e_2 body, unlike the other two calls.
         */
        public abstract ab<String> uploadAvatar(y.b_2 p);
        public abstract ab<String> loadPersonalData(e_2 url);
        public abstract ab<String> savePersonalInfo(e_2 url);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface PersonalDataApi {
        @l
        @o(a = "https://www.service.example/api/Common/upload")
        ab<String> uploadAvatar(@q y.b_2 p);
        /**
         * The view receives only the inner PersonalnfoBean.ListBean, not the outer status or msg.
         */
        @o(a = "https://www.service.example/api/User/personalData")
        ab<String> loadPersonalData(@g.b.a_2 e_2 postData);
        /**
         * showSaveResult gets only a BaseBean, so the saved fields are not passed back to the
         * view.
         */
        @o(a = "https://www.service.example/api/User/perfectInfo")
        ab<String> savePersonalInfo(@g.b.a_2 e_2 postData);
    }

    //view
    interface PersonalDataView extends BaseView {
        void showPersonalData(PersonalnfoBean.ListBean list);
        /**
         * This gets the whole UpLoadBean. The new avatar address is in list.url.
         */
        void showUploadResult(UpLoadBean list);
        void showSaveResult(BaseBean list);
    }

    //P层
     abstract class Presenter extends BasePresenter<PersonalDataView, Model> {
        public abstract void uploadAvatar(y.b_2 p);
        public abstract void loadPersonalData(e_2 postData);
        public abstract void savePersonalInfo(e_2 postData);
    }

}
