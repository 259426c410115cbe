/*
 * Withdraws a repair. revokeRepair subscribes an RxSubscriber directly to the model's Observable,
 * parses a status-1 response as BaseBean and passes it to showRevokeResult. Any other status
 * toasts the server message, and stopLoading is called in every handled case.
 */
package com.example.link.yuejiajia.home.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.contract.RepairDetailsContract;
import com.google.gson.Gson;

/**
 * des:保修详情   Presenter 实现层，主要逻辑是处理 Model数据   ，内部处理与网络交互
 */
public class RepairDetailsPresenter extends RepairDetailsContract.Presenter {
    @Override
    public void revokeRepair(JSONObject params) {
        mModel.revokeRepair(params)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (UiUtils.getStatus(s) == 1) {
                            BaseBean bean = new Gson().fromJson(s, BaseBean.class);
                            // The view learns of a successful withdrawal only through this call; a
                            // refusal reaches the user only as a toast from UiUtils.getMsg.
                            mView.showRevokeResult(bean);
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
