package com.example.link.yuejiajia.mine.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.mine.bean.AccessBean;

import g.b.o;

import java.util.List;

/**
 * Model, Api, View and Presenter for the access list, kept together in one contract.
 */
public interface AccessContract {

    //model
     abstract class Model extends BaseModel {
        /**
         * Results come back as String, not as AccessBean.
         */
        public abstract ab<String> fetchAccessList(e_2 url);
    }

    //---------------------------------------------------------API------------------------------------------------------------
    interface AccessApi {
        /**
         * The body sent here carries the is_adopt filter set by AccessListFragment.
         */
        @o(a = "https://www.service.example/api/Access/myAccess")
        ab<String> fetchAccessList(@g.b.a_2 e_2 postData);
    }

    //view
    interface AccessView extends BaseView {
        void showAccessList(List<AccessBean.ListBean> list);
    }

    //P层
     abstract class Presenter extends BasePresenter<AccessView, Model> {
        public abstract void fetchAccessList(e_2 postData);
    }

}
