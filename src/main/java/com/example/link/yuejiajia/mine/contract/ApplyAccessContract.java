package com.example.link.yuejiajia.mine.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.mine.bean.ApplyBean;

import g.b.o;

import java.util.List;

/**
 * Contract for applying for access. It loads the apply choices first, then submits.
 */
public interface ApplyAccessContract {

    //model
     abstract class Model extends BaseModel {
        public abstract ab<String> fetchApplyIndex(e_2 url);
        public abstract ab<String> submitApply(e_2 url);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface ApplyAccessApi {
        /**
         * The entries from this call reach showApplyList as ApplyBean.ListBean items with id and
         * door.
         */
        @o(a = "https://www.service.example/api/access/index")
        ab<String> fetchApplyIndex(@g.b.a_2 e_2 postData);
        /**
         * Submitting answers only with a BaseBean, which goes to showApplyResult.
         */
        @o(a = "https://www.service.example/api/Access/add")
        ab<String> submitApply(@g.b.a_2 e_2 postData);
    }

    //view
    interface ApplyAccessView extends BaseView {
        void showApplyList(List<ApplyBean.ListBean> list);
        /**
         * The parameter is named list but holds one BaseBean.
         */
        void showApplyResult(BaseBean list);
    }

    //P层
     abstract class Presenter extends BasePresenter<ApplyAccessView, Model> {
        public abstract void fetchApplyIndex(e_2 postData);
        public abstract void submitApply(e_2 postData);
    }

}
