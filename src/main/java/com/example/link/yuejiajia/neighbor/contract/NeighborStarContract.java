package com.example.link.yuejiajia.neighbor.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.neighbor.bean.NeighborStarBean;

import g.b.a_2;
import g.b.o;

import java.util.List;

public interface NeighborStarContract {

    interface NeighborStarView extends BaseView {

        void showStars(List<NeighborStarBean.ListBean> listBeans);
    }

    abstract class Presenter extends BasePresenter<NeighborStarView, Model> {

        public abstract void getStar(e_2 params);
    }

    interface NeighborStarApi {

        @o(a = "http://www.ngjianzhi.com/api/neighbor/getStar")
        ab<String> getStar(@a_2 e_2 params);
    }

    abstract class Model extends BaseModel {

        public abstract ab<String> getStar(e_2 params);
    }

}
