package com.example.link.yuejiajia.mine.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;

import g.b.o;

/**
 * Contract for submitFeedback. It has one call whose BaseBean reply reaches
 * YjfkView.showFeedbackResult.
 */
public interface YjfkContract {

    //model
     abstract class Model extends BaseModel {
        public abstract ab<String> submitFeedback(e_2 url);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface YjfkApi {
        @o(a = "https://www.service.example//api/common/feedback")
        ab<String> submitFeedback(@g.b.a_2 e_2 postData);
    }

    //view
    interface YjfkView extends BaseView {
        /**
         * The parameter is named list but holds one BaseBean.
         */
        void showFeedbackResult(BaseBean list);
    }

    //P层
     abstract class Presenter extends BasePresenter<YjfkView, Model> {
        public abstract void submitFeedback(e_2 postData);
    }

}
