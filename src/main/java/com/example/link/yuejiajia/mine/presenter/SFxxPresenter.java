/*
 * Submits a check request and shows its result: the model observable is subscribed directly. A
 * reply with status 1 is parsed by Gson into a BaseBean for showCheckResult, and any other status
 * shows the server's message as a toast.
 */
package com.example.link.yuejiajia.mine.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.mine.contract.SFxxContract;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.gson.Gson;

public class SFxxPresenter extends SFxxContract.Presenter {
    @Override
    public void submitCheck(JSONObject params) {
        mModel.submitCheck(params).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                if (UiUtils.getStatus(response) == 1){
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    mView.showCheckResult(baseBean);
                }else {
                    UiUtils.showToast(UiUtils.getMsg(response));
                }
                // This sits after the if/else, so loading ends whichever status came back.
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
