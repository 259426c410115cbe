/*
 * Fetches version information for the settings view: the model observable is subscribed directly.
 * A status of 1 is parsed with Gson into VersionBean and its list goes to showVersion, while any
 * other status toasts the server message.
 */
package com.example.link.yuejiajia.mine.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.mine.bean.VersionBean;
import com.example.link.yuejiajia.mine.contract.SettingContract;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.gson.Gson;

public class SettingPresenter extends SettingContract.Presenter {
    @Override
    public void fetchVersion(JSONObject params) {
        mModel.fetchVersion(params).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                if (UiUtils.getStatus(response) == 1){
                    VersionBean versionBean = new Gson().fromJson(response, VersionBean.class);
                    mView.showVersion(versionBean.list);
                }else {
                    UiUtils.showToast(UiUtils.getMsg(response));
                }
                mView.stopLoading();
            }

            @Override
            protected void onFailure(String message) {
                // A failure also ends loading, so the view is not left waiting after a failed
                // fetch.
                mView.stopLoading();
                UiUtils.showToast(message);
            }
        });
    }
}
