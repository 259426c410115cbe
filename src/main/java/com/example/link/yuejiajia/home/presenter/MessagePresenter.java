/*
 * Loads notice messages and deletes one message. The query chain is bound to the view with
 * LifecycleBinder.bind(mView), while the delete chain subscribes directly. Status-1 responses are
 * parsed with Gson: the list goes to showMessageList and the whole BaseBean to showDeleteResult.
 * Any other status becomes a toast of the server message. stopLoading ends every handled outcome.
 */
package com.example.link.yuejiajia.home.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.bean.MessageListBean;
import com.example.link.yuejiajia.home.contract.MessageContract;
import com.google.gson.Gson;

/**
 * des:消息列表   Presenter 实现层，主要逻辑是处理 Model数据   ，内部处理与网络交互
 */
public class MessagePresenter extends MessageContract.Presenter {
    @Override
    public void queryNoticeMessages(JSONObject params) {
        mModel.queryNoticeMessages(params)
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            MessageListBean bean = new Gson().fromJson(s, MessageListBean.class);
                            // Only bean.list reaches the view, and for a status other than 1,
                            // showMessageList is not called.
                            mView.showMessageList(bean.list);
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
    public void deleteMessage(JSONObject params) {
        mModel.deleteMessage(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            BaseBean bean = new Gson().fromJson(s, BaseBean.class);
                            // The whole BaseBean is passed, not a list, and only when the deletion
                            // returned status 1.
                            mView.showDeleteResult(bean);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(s));
                        }
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String error) {
                        // Loading stops before the error toast, as in each failure handler in this
                        // class.
                        mView.stopLoading();
                        UiUtils.showToast(error);
                    }
                });
    }
}
