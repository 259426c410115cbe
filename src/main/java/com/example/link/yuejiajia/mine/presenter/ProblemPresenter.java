/*
 * Submits a problem report and reports the outcome. The model observable is passed through
 * LifecycleBinder.bind(mView) before subscription. A status of 1 becomes a BaseBean for
 * showProblemResult, any other status toasts the server message, and loading stops in both
 * callbacks.
 */
package com.example.link.yuejiajia.mine.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.mine.contract.ProblemContract;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.gson.Gson;

public class ProblemPresenter extends ProblemContract.Presenter {
    @Override
    public void submitProblem(JSONObject params) {
        // compose applies the transformer from LifecycleBinder.bind to the stream;
        // AccessPresenter, SFxxPresenter and SettingPresenter subscribe without this step.
        mModel.submitProblem(params).compose(LifecycleBinder.bind(mView)).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                if (UiUtils.getStatus(response) == 1){
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    mView.showProblemResult(baseBean);
                }else {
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
