/*
 * Asks the model for repair history with the caller's JSON parameters and passes the outcome to
 * the view. A response whose status reads 1 is parsed with Gson and its list is shown; any other
 * status shows the response message as a toast.
 */
package com.example.link.yuejiajia.home.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.home.bean.RepairHistoryBean;
import com.example.link.yuejiajia.home.contract.RepairHistoryListContract;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.gson.Gson;

/**
 * 历史维修
 */

public class RepairHistoryListPresenter extends RepairHistoryListContract.Presenter {

        @Override
        public void queryRepairHistory(JSONObject params) {
            mModel.queryRepairHistory(params).subscribe(new RxSubscriber<String>() {
                @Override
                protected void onSuccess(String response) {
                    // Status 1 is the only success case; the raw string is read once for the
                    // status and again by Gson for the bean.
                    if (UiUtils.getStatus(response) == 1){
                        RepairHistoryBean repairHistoryBean = new Gson().fromJson(response, RepairHistoryBean.class);
                        mView.showRepairHistory(repairHistoryBean.list);
                    } else {
                        UiUtils.showToast(UiUtils.getMsg(response));
                    }
                    // Runs after both branches, so loading ends whether the list was shown or an
                    // error toast was.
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
