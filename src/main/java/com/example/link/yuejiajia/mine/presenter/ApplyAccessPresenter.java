/*
 * Drives the apply-access screen with two requests that follow one pattern. Each subscribes to the
 * model call, treats a status of 1 as success and parses the body with Gson, toasts the server
 * message for any other status, and stops the view's loading in both callbacks. The index request
 * yields a list for showApplyList, while the submit request yields a BaseBean that goes whole to
 * showApplyResult.
 */
package com.example.link.yuejiajia.mine.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.mine.bean.ApplyBean;
import com.example.link.yuejiajia.mine.contract.ApplyAccessContract;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.gson.Gson;

public class ApplyAccessPresenter extends ApplyAccessContract.Presenter {
    @Override
    public void fetchApplyIndex(JSONObject params) {
        mModel.fetchApplyIndex(params).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                if (UiUtils.getStatus(response) == 1){
                    ApplyBean applyBean = new Gson().fromJson(response, ApplyBean.class);
                    // Only ApplyBean's list field is handed to the view, not the bean itself.
                    mView.showApplyList(applyBean.list);
                }else {
                    UiUtils.showToast(UiUtils.getMsg(response));
                }
                mView.stopLoading();
            }

            @Override
            protected void onFailure(String message) {
                mView.stopLoading();
                UiUtils.showToast(message);
            }
        });
    }

    @Override
    public void submitApply(JSONObject params) {
        mModel.submitApply(params).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                if (UiUtils.getStatus(response) == 1){
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    // Unlike the index call, the whole parsed BaseBean goes to the view, which
                    // then reads the result from it.
                    mView.showApplyResult(baseBean);
                }else {
                    UiUtils.showToast(UiUtils.getMsg(response));
                }
                mView.stopLoading();
            }

            @Override
            protected void onFailure(String message) {
                mView.stopLoading();
                UiUtils.showToast(message);
            }
        });
    }
}
