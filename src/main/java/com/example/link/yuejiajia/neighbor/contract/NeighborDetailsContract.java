package com.example.link.yuejiajia.neighbor.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.home.bean.NeighborDetailsBean;

import g.b.a_2;
import g.b.o;

public interface NeighborDetailsContract {

    interface NeighborDetailsView extends BaseView {

        void showDetails(NeighborDetailsBean.ListBean bean);

        void onCommentAdded(BaseBean bean);

        void onFabulous(BaseBean bean);
    }

    abstract class Presenter extends BasePresenter<NeighborDetailsView, Model> {

        public abstract void getDetail(e_2 params);

        public abstract void addComment(e_2 params);

        public abstract void fabulous(e_2 params);
    }

    interface NeighborDetailsApi {

        @o(a = "http://www.ngjianzhi.com/api/neighbor/getDetail")
        ab<String> getDetail(@a_2 e_2 params);

        @o(a = "http://www.ngjianzhi.com/api/Comment/add")
        ab<String> addComment(@a_2 e_2 params);

        @o(a = "http://www.ngjianzhi.com/api/Neighbor/fabulous")
        ab<String> fabulous(@a_2 e_2 params);
    }

    abstract class Model extends BaseModel {

        public abstract ab<String> getDetail(e_2 params);

        public abstract ab<String> addComment(e_2 params);

        public abstract ab<String> fabulous(e_2 params);
    }

}
