package com.example.link.yuejiajia.home.presenter;

import com.a.a.e_2;
import com.example.link.yuejiajia.home.bean.RepairHistoryBean;
import com.example.link.yuejiajia.home.contract.RepairHistoryListContract;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.a.f_2;

/**
 * 历史维修
 */

public class RepairHistoryListPresenter extends RepairHistoryListContract.Presenter {

        /**
         * Queries repair history; the view's loading state is stopped on every outcome: success,
         * server error or failure.
         */
        @Override
        public void queryRepairHistory(e_2 params) {
            mModel.queryRepairHistory(params).e(new RxSubscriber<String>() {
                @Override
                protected void onSuccess(String response) {
                    // Only a status of 1 is parsed into RepairHistoryBean; any other status shows
                    // the server's message instead.
                    if (UiUtils.getStatus(response) == 1){
                        RepairHistoryBean repairHistoryBean = new f_2().a(response, RepairHistoryBean.class);
                        mView.showRepairHistory(repairHistoryBean.list);
                    } else {
                        UiUtils.showToast(UiUtils.getMsg(response));
                    }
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
