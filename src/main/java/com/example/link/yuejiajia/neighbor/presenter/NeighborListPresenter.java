/*
 * Fetches, likes (fabulous) and deletes neighbor posts through the model and hands the results to
 * the view. Each request checks UiUtils.getStatus for 1, parses the reply with Gson, and calls
 * showList, onFabulous or onDeleted; any other status toasts the server's message from
 * UiUtils.getMsg. stopLoading follows on every path, including failures, so the view's loading
 * state always ends. The three requests are independent, so the view may receive their callbacks
 * in any order.
 */
package com.example.link.yuejiajia.neighbor.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.neighbor.bean.NeighborListBean;
import com.example.link.yuejiajia.neighbor.contract.NeighborListContract;
import com.google.gson.Gson;

public class NeighborListPresenter extends NeighborListContract.Presenter {
    @Override
    public void getList(JSONObject params) {
        mModel.getList(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        if (UiUtils.getStatus(json) == 1) {
                            // Only the list field of NeighborListBean reaches the view.
                            NeighborListBean bean = new Gson().fromJson(json, NeighborListBean.class);
                            mView.showList(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(json));
                        }
                        // Called after showList, so the new data is in place before loading ends.
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mView.stopLoading();
                        UiUtils.showToast(msg);
                    }
                });
    }

    @Override
    public void fabulous(JSONObject params) {
        mModel.fabulous(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        if (UiUtils.getStatus(json) == 1) {
                            // A fabulous reply is read as a bare BaseBean; the view decides how to
                            // update the affected row.
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            mView.onFabulous(bean);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(json));
                        }
                        // Reached for both status 1 and other statuses.
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mView.stopLoading();
                        UiUtils.showToast(msg);
                    }
                });
    }

    @Override
    public void delete(JSONObject params) {
        mModel.delete(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        if (UiUtils.getStatus(json) == 1) {
                            // Delete also yields a BaseBean; the view receives it only when the
                            // status is 1, so a refused delete leaves the view's data untouched.
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            mView.onDeleted(bean);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(json));
                        }
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // Failure ends loading first and then toasts the text RxSubscriber
                        // supplies.
                        mView.stopLoading();
                        UiUtils.showToast(msg);
                    }
                });
    }
}
