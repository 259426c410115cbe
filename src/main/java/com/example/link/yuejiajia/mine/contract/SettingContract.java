package com.example.link.yuejiajia.mine.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.mine.bean.VersionBean;

import g.b.o;

/**
 * Contract for the version lookup on the settings screen.
 */
public interface SettingContract {

    //model
     abstract class Model extends BaseModel {
        public abstract ab<String> fetchVersion(e_2 url);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface SettingApi {
        @o(a = "https://www.service.example//api/common/version")
        ab<String> fetchVersion(@g.b.a_2 e_2 postData);
    }

    //view
    interface SettingView extends BaseView {
        /**
         * Only the inner ListBean, holding download and appVersion, reaches the view.
         */
        void showVersion(VersionBean.ListBean list);
    }

    //P层
     abstract class Presenter extends BasePresenter<SettingView, Model> {
        public abstract void fetchVersion(e_2 postData);
    }

}
