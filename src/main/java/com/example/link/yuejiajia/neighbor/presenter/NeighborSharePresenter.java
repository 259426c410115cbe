/*
 * Publishes a new neighbor post and uploads its images through the model, passing results to the
 * view. Both streams pass through LifecycleBinder.bindToLifecycle(mView) before subscribing. An
 * upload reply with status 1 is parsed as ImageUploadBean, and its list goes to onUploaded; a post
 * reply with status 1 goes to onAdded as a BaseBean. stopLoading runs on every outcome, and any
 * failure text is shown as a toast. The two requests are separate calls; any sequencing between
 * them is left to the view.
 */
package com.example.link.yuejiajia.neighbor.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.bean.ImageUploadBean;
import com.example.link.yuejiajia.neighbor.contract.NeighborShareContract;
import com.google.gson.Gson;

import okhttp3.RequestBody;

import java.util.Map;

public class NeighborSharePresenter extends NeighborShareContract.Presenter {

    @Override
    public void addNeighbor(JSONObject params) {
        mModel.addNeighbor(params)
                .compose(LifecycleBinder.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        // Only status 1 reaches onAdded. Any other status shows the server
                        // message.
                        if (UiUtils.getStatus(json) == 1) {
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            mView.onAdded(bean);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(json));
                        }
                        // Runs in both branches, so loading ends whether or not the post was
                        // accepted.
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // On failure the loading state ends before the error toast.
                        mView.stopLoading();
                        UiUtils.showToast(msg);
                    }
                });
    }

    @Override
    public void uploadImages(Map<String, RequestBody> map) {
        mModel.uploadImages(map)
                .compose(LifecycleBinder.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        if (UiUtils.getStatus(json) == 1) {
                            ImageUploadBean bean = new Gson().fromJson(json, ImageUploadBean.class);
                            // Only the list field of ImageUploadBean reaches the view.
                            mView.onUploaded(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(json));
                        }
                        // Called whether or not the upload was accepted.
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mView.stopLoading();
                        UiUtils.showToast(msg);
                    }
                });
    }
}
