/*
 * Loads the property notice list. queryNoticeList subscribes an RxSubscriber directly to the
 * model's Observable, parses a status-1 response with Gson into NoticeListBean and hands its list
 * to the view. It toasts UiUtils.getMsg for any other status and calls stopLoading in every
 * handled case.
 */
package com.example.link.yuejiajia.home.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.bean.NoticeListBean;
import com.example.link.yuejiajia.home.contract.NoticeListContract;
import com.google.gson.Gson;

/**
 * des:物业公告列表   Presenter 实现层，主要逻辑是处理 Model数据   ，内部处理与网络交互
 */
public class NoticeListPresenter extends NoticeListContract.Presenter {
    @Override
    public void queryNoticeList(JSONObject params) {
        mModel.queryNoticeList(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Exactly 1 means success; for example, status 0 gives a toast and no call
                        // to showNoticeList.
                        if (UiUtils.getStatus(s) == 1) {
                            NoticeListBean bean = new Gson().fromJson(s, NoticeListBean.class);
                            mView.showNoticeList(bean.list);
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
