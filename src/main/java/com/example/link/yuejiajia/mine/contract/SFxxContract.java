package com.example.link.yuejiajia.mine.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;

import g.b.o;

/**
 * Contract for submitCheck. It has one call whose BaseBean reply reaches SFxxView.showCheckResult.
 */
public interface SFxxContract {

    //model
     abstract class Model extends BaseModel {
        public abstract ab<String> submitCheck(e_2 url);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface SFxxApi {
        /**
         * It takes the same e_2 body type as the other contracts' calls.
         */
        @o(a = "https://www.service.example//api/user/submitCheck")
        ab<String> submitCheck(@g.b.a_2 e_2 postData);
    }

    //view
    interface SFxxView extends BaseView {
        void showCheckResult(BaseBean list);
    }

    //P层
     abstract class Presenter extends BasePresenter<SFxxView, Model> {
        public abstract void submitCheck(e_2 postData);
    }

}
