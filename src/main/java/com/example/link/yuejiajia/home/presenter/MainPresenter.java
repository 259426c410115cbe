/*
 * Drives the home page: the home index, the lock list, the door-opening command and the version
 * check. Each method subscribes an RxSubscriber straight to the model's Observable, with no
 * LifecycleBinder step. A status of 1 leads to Gson parsing into the method's bean and a view
 * callback, while any other status shows UiUtils.getMsg as a toast. stopLoading runs after both
 * branches, and first on failure. Version responses are parsed with VersionBean from the mine
 * package.
 */
package com.example.link.yuejiajia.home.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.bean.HomeBean;
import com.example.link.yuejiajia.home.bean.LockListBean;
import com.example.link.yuejiajia.home.contract.MainContract;
import com.example.link.yuejiajia.mine.bean.VersionBean;
import com.google.gson.Gson;

/**
 * des:Home页   Presenter 实现层，主要逻辑是处理 Model数据   ，内部处理与网络交互
 */
public class MainPresenter extends MainContract.Presenter {
    @Override
    public void queryHomeIndex(JSONObject params) {
        mModel.queryHomeIndex(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The status is read once into a local before the branch; queryVersion
                        // makes the same check inline.
                        int status = UiUtils.getStatus(s);
                        if (status == 1) {
                            HomeBean bean = new Gson().fromJson(s, HomeBean.class);
                            // showHome receives HomeBean.list, not the bean, so the status and
                            // message fields stay here.
                            mView.showHome(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(s));
                        }
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure, loading stops first and then the error text is toasted.
                        mView.stopLoading();
                        UiUtils.showToast(error);
                    }
                });
    }

    @Override
    public void getLockList(JSONObject params) {
        mModel.getLockList(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        int status = UiUtils.getStatus(s);
                        if (status == 1) {
                            LockListBean bean = new Gson().fromJson(s, LockListBean.class);
                            // The lock list arrives through bean.list. For any status other than
                            // 1, showLockList is not called at all and the view receives no list.
                            mView.showLockList(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(s));
                        }
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String error) {
                        mView.stopLoading();
                        UiUtils.showToast(error);
                    }
                });
    }

    @Override
    public void openDoor(JSONObject params) {
        mModel.openDoor(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        int status = UiUtils.getStatus(s);
                        if (status == 1) {
                            // Opening a door carries no list, so the whole BaseBean goes to
                            // showBaseResult, and only when the status is 1. A refused command
                            // reaches the user only as a toast.
                            BaseBean bean = new Gson().fromJson(s, BaseBean.class);
                            mView.showBaseResult(bean);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(s));
                        }
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String error) {
                        mView.stopLoading();
                        UiUtils.showToast(error);
                    }
                });
    }

    @Override
    public void queryVersion(JSONObject params) {
        mModel.queryVersion(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            VersionBean bean = new Gson().fromJson(s, VersionBean.class);
                            // The version data sits in VersionBean.list and is passed on by
                            // itself.
                            mView.showVersion(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(s));
                        }
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String error) {
                        mView.stopLoading();
                        UiUtils.showToast(error);
                    }
                });
    }
}
