/*
 * Fetches the comment list for the given JSON body through the model and routes the reply to the
 * view. A reply whose UiUtils.getStatus is 1 is parsed with Gson into NeighborCommentBean, and its
 * list goes to showComments; any other status shows the reply's message as a toast. stopLoading
 * runs on success, on a non-1 status and on failure.
 */
package com.example.link.yuejiajia.neighbor.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.neighbor.bean.NeighborCommentBean;
import com.example.link.yuejiajia.neighbor.contract.NeighborCommentContract;
import com.google.gson.Gson;

public class NeighborCommentPresenter extends NeighborCommentContract.Presenter {
    @Override
    public void getComment(JSONObject params) {
        mModel.getComment(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        if (UiUtils.getStatus(json) == 1) {
                            NeighborCommentBean bean = new Gson().fromJson(json, NeighborCommentBean.class);
                            mView.showComments(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(json));
                        }
                        // Runs after showComments, so the view gets its data before the loading
                        // state ends.
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // On a transport or parse failure the loading state ends before the toast,
                        // which shows the failure text RxSubscriber supplies.
                        mView.stopLoading();
                        UiUtils.showToast(msg);
                    }
                });
    }
}
