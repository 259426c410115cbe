/*
 * Declares the MVP pieces for the city and estate picker: SelectCityApi posts JSON bodies, and the
 * Model exposes each call as Observable<String>. The Presenter parses the replies into bean lists
 * passed to showCities, showEstates or showSearchResults.
 */
package com.example.link.yuejiajia.login.contract;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseModel;
import com.example.link.yuejiajia.base.BasePresenter;
import com.example.link.yuejiajia.base.BaseView;
import com.example.link.yuejiajia.login.bean.SelectCityBean;
import com.example.link.yuejiajia.login.bean.SelectEstateBean;

import retrofit2.http.POST;

import java.util.List;

public interface SelectCityContract {
    interface EstateView extends BaseView {
        /**
         * Each method gets only the list, with status and msg already checked by the presenter.
         */
        void showCities(List<SelectCityBean.ListBean> list);
        void showEstates(List<SelectEstateBean.ListBean> list);
        void showSearchResults(List<SelectEstateBean.ListBean> list);
    }

    abstract class Model extends BaseModel {
        public abstract Observable<String> loadCities(JSONObject params);
        public abstract Observable<String> loadEstates(JSONObject params);
        public abstract Observable<String> searchEstates(JSONObject params);
    }

    abstract class Presenter extends BasePresenter<EstateView, Model> {
        public abstract void loadCities(JSONObject params);
        public abstract void loadEstates(JSONObject params);
        public abstract void searchEstates(JSONObject params);
    }

    interface SelectCityApi {
        /**
         * loadCities and loadEstates post to the same path, so the params the caller builds are
         * all that tells the two requests apart.
         */
        @POST("https://www.server.example/api/User/selFlats")
        Observable<String> loadCities(@retrofit2.http.Body JSONObject params);

        @POST("https://www.server.example/api/User/selFlats")
        Observable<String> loadEstates(@retrofit2.http.Body JSONObject params);

        /**
         * searchEstates replies are parsed as SelectEstateBean, the same shape as loadEstates.
         */
        @POST("https://www.server.example/api/User/searchFla")
        Observable<String> searchEstates(@retrofit2.http.Body JSONObject params);
    }
}
