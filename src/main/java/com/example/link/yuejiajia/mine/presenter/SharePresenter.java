/*
 * Fetches share data for the view: the model observable is first passed through
 * LifecycleBinder.bind(mView). A status of 1 is then parsed with Gson into ShareBean, whose list
 * goes to showShare, and any other status toasts the server message. Loading stops in both
 * callbacks.
 */
package com.example.link.yuejiajia.mine.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.mine.bean.ShareBean;
import com.example.link.yuejiajia.mine.contract.ShareContract;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.gson.Gson;

public class SharePresenter extends ShareContract.Presenter {
    @Override
    public void fetchShare(JSONObject params) {
        mModel.fetchShare(params).compose(LifecycleBinder.bind(mView)).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                if (UiUtils.getStatus(response) == 1) {
                    ShareBean shareBean = new Gson().fromJson(response, ShareBean.class);
                    // The view receives ShareBean's list field, not the bean itself.
                    mView.showShare(shareBean.list);
                } else {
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
