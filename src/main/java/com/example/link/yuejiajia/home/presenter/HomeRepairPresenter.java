package com.example.link.yuejiajia.home.presenter;

import com.a.a.e_2;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.bean.EditInfoBean;
import com.example.link.yuejiajia.home.bean.ImageUploadBean;
import com.example.link.yuejiajia.home.contract.HomeRepairContract;
import com.google.a.f_2;

import e.ad;
import e.y;

import java.util.Map;

/**
 * des:添加报修   Presenter 实现层，主要逻辑是处理 Model数据   ，内部处理与网络交互
 */
public class HomeRepairPresenter extends HomeRepairContract.Presenter {
    /**
     * Status 1 hands ImageUploadBean.list to the view; any other status only shows the server
     * message.
     */
    @Override
    public void uploadCommonFiles(Map<String, ad> params) {
        mModel.uploadCommonFiles(params)
                .a(LifecycleBinder.bind(mView))
                .e(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            ImageUploadBean bean = new f_2().a(s, ImageUploadBean.class);
                            mView.showUploadedImages(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(s));
                        }
                        // Runs on both branches, so loading ends whatever the status. onFailure
                        // also stops loading before its toast.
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
     * The whole BaseBean goes to showUploadResult rather than a list field. showUploadResult is
     * called only on status 1.
     */
    @Override
    public void uploadRepairImage(y.b_2 params) {
        mModel.uploadRepairImage(params)
                .a(LifecycleBinder.bind(mView))
                .e(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            BaseBean bean = new f_2().a(s, BaseBean.class);
                            mView.showUploadResult(bean);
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
     * The response is read as EditInfoBean, the same type EditInfoPresenter uses for
     * queryContactInfo. Both screens therefore depend on one response shape.
     */
    @Override
    public void queryContactInfo(e_2 params) {
        mModel.queryContactInfo(params)
                .a(LifecycleBinder.bind(mView))
                .e(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            EditInfoBean bean = new f_2().a(s, EditInfoBean.class);
                            mView.showContactInfo(bean.list);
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
     * Like uploadRepairImage, this passes the full BaseBean on. The view receives it only when
     * status is 1; other statuses toast the server message.
     */
    @Override
    public void addRepair(e_2 params) {
        mModel.addRepair(params)
                .a(LifecycleBinder.bind(mView))
                .e(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            BaseBean bean = new f_2().a(s, BaseBean.class);
                            mView.showAddRepairResult(bean);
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
