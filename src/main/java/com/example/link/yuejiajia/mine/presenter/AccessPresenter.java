/*
 * Loads the access list for its view: fetchAccessList subscribes to the model observable. A status
 * of 1 is parsed with Gson into AccessBean and its list goes to showAccessList, and any other
 * status toasts the server message.
 */
package com.example.link.yuejiajia.mine.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.mine.bean.AccessBean;
import com.example.link.yuejiajia.mine.contract.AccessContract;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.gson.Gson;

public class AccessPresenter extends AccessContract.Presenter {

    @Override
    public void fetchAccessList(JSONObject params) {
        mModel.fetchAccessList(params).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                if (UiUtils.getStatus(response) == 1){
                    AccessBean accessBean = new Gson().fromJson(response, AccessBean.class);
                    mView.showAccessList(accessBean.list);
                }else {
                    UiUtils.showToast(UiUtils.getMsg(response));
                }
                mView.stopLoading();
            }

            @Override
            protected void onFailure(String message) {
                // The request ends here instead of in onSuccess, so loading must be stopped here
                // as well before the passed message is toasted.
                mView.stopLoading();
                UiUtils.showToast(message);
            }
        });
    }
}
