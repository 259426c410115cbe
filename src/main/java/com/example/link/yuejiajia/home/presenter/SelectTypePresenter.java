/*
 * Queries the selectable types with the caller's JSON parameters and hands the list to the view
 * when the response status is 1, else toasts the response message. Loading is stopped on success,
 * on a non-1 status and on failure alike.
 */
package com.example.link.yuejiajia.home.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.home.bean.SelectTypeBean;
import com.example.link.yuejiajia.home.contract.SelectTypeContract;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.gson.Gson;

public class SelectTypePresenter extends SelectTypeContract.Presenter {

        @Override
        public void querySelectTypes(JSONObject params) {
            // Before subscribing, the stream goes through LifecycleBinder.bind(mView); mModel and
            // mView must be set before this call.
            mModel.querySelectTypes(params).compose(LifecycleBinder.bind(mView)).subscribe(new RxSubscriber<String>() {
                @Override
                protected void onSuccess(String response) {
                    if (UiUtils.getStatus(response) == 1){
                        SelectTypeBean selectTypeBean = new Gson().fromJson(response, SelectTypeBean.class);
                        mView.showSelectTypes(selectTypeBean.list);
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
