/*
 * Sends the three post-detail requests (add comment, fabulous and fetch details) through the model
 * and hands the parsed replies to the view. Each stream goes through
 * LifecycleBinder.bindToLifecycle(mView) before subscribing. All three share the same handling:
 * UiUtils.getStatus must be 1 before Gson parses the reply and the matching view callback runs,
 * and otherwise the message from UiUtils.getMsg is toasted. stopLoading runs on every outcome. For
 * example, a reply with status 0 never reaches showDetails but still ends loading.
 */
package com.example.link.yuejiajia.neighbor.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.bean.NeighborDetailsBean;
import com.example.link.yuejiajia.neighbor.contract.NeighborDetailsContract;
import com.google.gson.Gson;

public class NeighborDetailPresenter extends NeighborDetailsContract.Presenter {

    @Override
    public void addComment(JSONObject params) {
        // compose must come before subscribe, because the subscriber receives the stream returned
        // by compose.
        mModel.addComment(params)
                .compose(LifecycleBinder.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        if (UiUtils.getStatus(json) == 1) {
                            // Only the common fields of BaseBean are parsed, which is enough for
                            // the view to react to the added comment.
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            mView.onCommentAdded(bean);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(json));
                        }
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
                .compose(LifecycleBinder.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        if (UiUtils.getStatus(json) == 1) {
                            // The fabulous reply is parsed as a plain BaseBean, just like
                            // addComment.
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            mView.onFabulous(bean);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(json));
                        }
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
    public void getDetail(JSONObject params) {
        mModel.getDetail(params)
                .compose(LifecycleBinder.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        if (UiUtils.getStatus(json) == 1) {
                            // The detail reply is parsed as NeighborDetailsBean, and only its list
                            // field reaches the view.
                            NeighborDetailsBean bean = new Gson().fromJson(json, NeighborDetailsBean.class);
                            mView.showDetails(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(json));
                        }
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // On failure, stopLoading runs before the toast; on success it runs after
                        // the view callback.
                        mView.stopLoading();
                        UiUtils.showToast(msg);
                    }
                });
    }
}
