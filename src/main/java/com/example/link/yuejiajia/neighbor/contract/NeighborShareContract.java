package com.example.link.yuejiajia.neighbor.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.home.bean.ImageUploadBean;

import e.ad;

import g.b.a_2;
import g.b.l;
import g.b.o;
import g.b.r;

import java.util.Map;

public interface NeighborShareContract {

    interface NeighborShareView extends BaseView {

        void onUploaded(ImageUploadBean.ListBean listBean);

        void onAdded(BaseBean baseBean);
    }

    abstract class Presenter extends BasePresenter<NeighborShareView, Model> {

        public abstract void uploadImages(Map<String, ad> map);

        public abstract void addNeighbor(e_2 params);
    }

    interface NeighborShareApi {

        @l
        @o(a = "http://www.ngjianzhi.com/api/Common/uploads")
        ab<String> uploadImages(@r Map<String, ad> params);

        @o(a = "http://www.ngjianzhi.com/api/Neighbor/add")
        ab<String> addNeighbor(@a_2 e_2 params);
    }

    abstract class Model extends BaseModel {

        public abstract ab<String> uploadImages(Map<String, ad> map);

        public abstract ab<String> addNeighbor(e_2 params);
    }

}
