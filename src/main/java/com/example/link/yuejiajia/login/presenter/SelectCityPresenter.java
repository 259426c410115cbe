package com.example.link.yuejiajia.login.presenter;

import com.a.a.e_2;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.login.bean.SelectCityBean;
import com.example.link.yuejiajia.login.bean.SelectEstateBean;
import com.example.link.yuejiajia.login.contract.SelectCityContract;
import com.google.a.f_2;

public class SelectCityPresenter extends SelectCityContract.Presenter {
    @Override
    public void loadCities(e_2 params) {
        mModel.loadCities(params)
                .a(LifecycleBinder.bind(mView))
                .e(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        if (UiUtils.getStatus(response) == 1) {
                            SelectCityBean bean = new f_2().a(response, SelectCityBean.class);
                            mView.showCities(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(response));
                        }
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
    public void loadEstates(e_2 params) {
        mModel.loadEstates(params)
                .a(LifecycleBinder.bind(mView))
                .e(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        if (UiUtils.getStatus(response) == 1) {
                            SelectEstateBean bean = new f_2().a(response, SelectEstateBean.class);
                            mView.showEstates(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(response));
                        }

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
    public void searchEstates(e_2 params) {
        mModel.searchEstates(params)
                .a(LifecycleBinder.bind(mView))
                .e(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        if (UiUtils.getStatus(response) == 1) {
                            SelectEstateBean bean = new f_2().a(response, SelectEstateBean.class);
                            mView.showSearchResults(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(response));
                        }

                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String response) {
                        mView.stopLoading();
                        UiUtils.showToast(response);
                    }
                });
    }
}
