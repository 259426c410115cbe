/*
 * Submits user feedback and reports the result: the model observable goes through
 * LifecycleBinder.bind(mView) before subscribing. A status of 1 yields a BaseBean for
 * showFeedbackResult, other statuses toast the server message, and the loading state ends in both
 * callbacks.
 */
package com.example.link.yuejiajia.mine.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.mine.contract.YjfkContract;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.gson.Gson;

public class YjfkPresenter extends YjfkContract.Presenter {
    @Override
    public void submitFeedback(JSONObject params) {
        mModel.submitFeedback(params).compose(LifecycleBinder.bind(mView)).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                // Status 1 is the only value treated as success; any other number, including 0,
                // falls to the toast branch.
                if (UiUtils.getStatus(response) == 1){
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    mView.showFeedbackResult(baseBean);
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
