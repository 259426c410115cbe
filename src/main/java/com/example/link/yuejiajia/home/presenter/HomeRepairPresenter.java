/*
 * Drives the add-repair screen through four requests: uploading files as a multipart map,
 * uploading one image part, loading the stored contact info and submitting the repair. Every chain
 * is tied to the view with LifecycleBinder.bind(mView) before an RxSubscriber is attached. On
 * status 1 the body is parsed with Gson and handed to a view callback: as a list for the upload
 * and contact queries, and as a whole BaseBean for the submission. Any other status becomes a
 * toast of the server message. stopLoading follows every handled outcome, including transport
 * failures.
 */
package com.example.link.yuejiajia.home.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.bean.EditInfoBean;
import com.example.link.yuejiajia.home.bean.ImageUploadBean;
import com.example.link.yuejiajia.home.contract.HomeRepairContract;
import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.util.Map;

/**
 * des:添加报修   Presenter 实现层，主要逻辑是处理 Model数据   ，内部处理与网络交互
 */
public class HomeRepairPresenter extends HomeRepairContract.Presenter {
    @Override
    public void uploadCommonFiles(Map<String, RequestBody> params) {
        // The map is passed on as received, with no check of its keys or bodies here, so an empty
        // map still issues the request.
        mModel.uploadCommonFiles(params)
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            // The upload result is in ImageUploadBean.list, and showUploadedImages
                            // receives only that list, not the status or message.
                            ImageUploadBean bean = new Gson().fromJson(s, ImageUploadBean.class);
                            mView.showUploadedImages(bean.list);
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

    /**
     * The whole BaseBean goes to showBaseResult rather than a list field. showBaseResult is
     * called only on status 1.
     */
    @Override
    public void uploadRepairImage(MultipartBody.Part file) {
        mModel.uploadRepairImage(file)
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            BaseBean bean = new Gson().fromJson(s, BaseBean.class);
                            mView.showBaseResult(bean);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(s));
                        }
                        // stopLoading comes after the branch, so the view is told the result
                        // before loading ends.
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
    public void queryContactInfo(JSONObject params) {
        mModel.queryContactInfo(params)
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            // The contact query reuses EditInfoBean, the same bean
                            // EditInfoPresenter parses with, so a change to that bean's fields
                            // affects both presenters.
                            EditInfoBean bean = new Gson().fromJson(s, EditInfoBean.class);
                            mView.showEditInfo(bean.list);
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
    public void addRepair(JSONObject params) {
        mModel.addRepair(params)
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            // Only the status-1 case reaches showAddRepairResult. A rejected
                            // submission shows the server message instead, and the view gets no
                            // result callback.
                            BaseBean bean = new Gson().fromJson(s, BaseBean.class);
                            mView.showAddRepairResult(bean);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(s));
                        }
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String error) {
                        // error is the text RxSubscriber passes to onFailure, and it is shown only
                        // after loading stops.
                        mView.stopLoading();
                        UiUtils.showToast(error);
                    }
                });
    }
}
