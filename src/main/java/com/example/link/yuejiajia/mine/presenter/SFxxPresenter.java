package com.example.link.yuejiajia.mine.presenter;

import com.a.a.e_2;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.mine.contract.SFxxContract;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.a.f_2;

/**
 * Submits the check. The result goes to the view only on status 1.
 */
public class SFxxPresenter extends SFxxContract.Presenter {
    @Override
    public void submitCheck(e_2 params) {
        mModel.submitCheck(params).e(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                // Any status other than 1 skips parsing and shows the server message as a toast.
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
