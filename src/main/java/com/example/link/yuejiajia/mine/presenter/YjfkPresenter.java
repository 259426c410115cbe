package com.example.link.yuejiajia.mine.presenter;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.mine.contract.YjfkContract;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.a.f_2;

/**
 * Submits feedback. The request is bound to the view through LifecycleBinder.
 */
public class YjfkPresenter extends YjfkContract.Presenter {
    @Override
    public void submitFeedback(e_2 params) {
        // LifecycleBinder.bind(mView) is applied between the model call and the RxSubscriber.
        mModel.submitFeedback(params).a(LifecycleBinder.bind(mView)).e(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                // Only status 1 is parsed into BaseBean. Any other status shows the server
                // message.
                if (UiUtils.getStatus(response) == 1){
                    BaseBean baseBean = new f_2().a(response, BaseBean.class);
                    mView.showSubmitResult(baseBean);
                }else {
                    UiUtils.showToast(UiUtils.getMsg(response));
                }
                // Loading stops on both branches, after the result or the toast.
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
