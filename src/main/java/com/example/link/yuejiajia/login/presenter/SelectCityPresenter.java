/*
 * Loads the city list, the estate list and estate search results: each method composes the
 * matching mModel Observable with LifecycleBinder.bind(mView) and subscribes. On a status of 1 the
 * reply is parsed with Gson, and only its list is handed to showCities, showEstates or
 * showSearchResults; otherwise msg is toasted. Failures toast their text. mView.stopLoading runs
 * on every outcome, so each call gets one stop.
 */
package com.example.link.yuejiajia.login.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.login.bean.SelectCityBean;
import com.example.link.yuejiajia.login.bean.SelectEstateBean;
import com.example.link.yuejiajia.login.contract.SelectCityContract;
import com.google.gson.Gson;

public class SelectCityPresenter extends SelectCityContract.Presenter {
    @Override
    public void loadCities(JSONObject params) {
        mModel.loadCities(params)
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        if (UiUtils.getStatus(response) == 1) {
                            SelectCityBean bean = new Gson().fromJson(response, SelectCityBean.class);
                            // A reply missing the list key gives showCities null rather than an
                            // empty list.
                            mView.showCities(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(response));
                        }
                        // After both branches, so a rejected request still stops loading.
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String response) {
                        mView.stopLoading();
                        UiUtils.showToast(response);
                    }
                });
    }

    @Override
    public void loadEstates(JSONObject params) {
        mModel.loadEstates(params)
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        if (UiUtils.getStatus(response) == 1) {
                            // Estate lists and search results share SelectEstateBean.ListBean, so
                            // the view gets one item type from both.
                            SelectEstateBean bean = new Gson().fromJson(response, SelectEstateBean.class);
                            mView.showEstates(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(response));
                        }

                        // Example: status 0 with msg text shows that text, then loading stops;
                        // showEstates is not called.
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String response) {
                        mView.stopLoading();
                        UiUtils.showToast(response);
                    }
                });
    }

    @Override
    public void searchEstates(JSONObject params) {
        mModel.searchEstates(params)
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        if (UiUtils.getStatus(response) == 1) {
                            // Search replies use the same status rule and bean as loadEstates but
                            // go to showSearchResults.
                            SelectEstateBean bean = new Gson().fromJson(response, SelectEstateBean.class);
                            mView.showSearchResults(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(response));
                        }

                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String response) {
                        // Loading stops before the failure text is shown, as in the other two
                        // methods.
                        mView.stopLoading();
                        UiUtils.showToast(response);
                    }
                });
    }
}
