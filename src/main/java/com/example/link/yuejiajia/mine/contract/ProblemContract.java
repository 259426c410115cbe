package com.example.link.yuejiajia.mine.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;

import g.b.o;

/**
 * Contract for submitting a problem report. It has one call, answered with a BaseBean.
 */
public interface ProblemContract {

    //model
     abstract class Model extends BaseModel {
        public abstract ab<String> submitProblem(e_2 url);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface ProblemApi {
        /**
         * The reply from this endpoint is handed to ProblemView.showProblemResult as a BaseBean.
         */
        @o(a = "https://www.service.example/api/Problem/add")
        ab<String> submitProblem(@g.b.a_2 e_2 postData);
    }

    //view
    interface ProblemView extends BaseView {
        void showProblemResult(BaseBean list);
    }

    //P层
     abstract class Presenter extends BasePresenter<ProblemView, Model> {
        public abstract void submitProblem(e_2 postData);
    }

}
