package com.example.link.yuejiajia.mine.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.mine.bean.ShareBean;

import g.b.o;

/**
 * Contract for loading share content. It has one call and one view callback.
 */
public interface ShareContract {

    //model
     abstract class Model extends BaseModel {
        public abstract ab<String> fetchShare(e_2 url);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface ShareApi {
        @o(a = "https://www.service.example//api/common/share")
        ab<String> fetchShare(@g.b.a_2 e_2 postData);
    }

    //view
    interface ShareView extends BaseView {
        /**
         * Only the inner ListBean with the share fields reaches the view.
         */
        void showShare(ShareBean.ListBean list);
    }

    //P层
     abstract class Presenter extends BasePresenter<ShareView, Model> {
        public abstract void fetchShare(e_2 postData);
    }

}
