package com.example.link.yuejiajia.neighbor.contract;

import c.a.ab;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.neighbor.bean.NeighborListBean;

import g.b.a_2;
import g.b.o;

import java.util.List;

public interface NeighborListContract {

    interface NeighborListView extends BaseView {

        void showList(List<NeighborListBean.ListBean> beans);

        void onDeleted(BaseBean baseBean);

        void onFabulous(BaseBean baseBean);
    }

    abstract class Presenter extends BasePresenter<NeighborListView, Model> {

        public abstract void getList(e_2 params);

        public abstract void delete(e_2 params);

        public abstract void fabulous(e_2 params);
    }

    interface NeighborListApi {

        @o(a = "http://www.ngjianzhi.com/api/Neighbor/index")
        ab<String> getList(@a_2 e_2 params);

        @o(a = "http://www.ngjianzhi.com/api/Neighbor/del")
        ab<String> delete(@a_2 e_2 params);

        @o(a = "http://www.ngjianzhi.com/api/Neighbor/fabulous")
        ab<String> fabulous(@a_2 e_2 params);
    }

    abstract class Model extends BaseModel {

        public abstract ab<String> getList(e_2 params);

        public abstract ab<String> delete(e_2 params);

        public abstract ab<String> fabulous(e_2 params);
    }

}
