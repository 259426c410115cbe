package com.example.link.yuejiajia.neighbor.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.neighbor.bean.NeighborCommentBean;

import g.b.a_2;
import g.b.o;

import java.util.List;

public interface NeighborCommentContract {

    interface NeighborCommentView extends BaseView {

        void showComments(List<NeighborCommentBean.ListBean> listBeans);
    }

    abstract class Presenter extends BasePresenter<NeighborCommentView, Model> {

        public abstract void getComment(e_2 params);
    }

    interface NeighborCommentApi {

        @o(a = "http://www.ngjianzhi.com/api/Comment/getComment")
        ab<String> getComment(@a_2 e_2 params);
    }

    abstract class Model extends BaseModel {

        public abstract ab<String> getComment(e_2 params);
    }

}
