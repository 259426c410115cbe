package com.example.link.yuejiajia.mine.presenter;

import com.a.a.e_2;
import com.example.link.yuejiajia.mine.bean.ShareBean;
import com.example.link.yuejiajia.mine.contract.ShareContract;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.a.f_2;

/**
 * Fetches share content. The request is bound to the view through LifecycleBinder.
 */
public class SharePresenter extends ShareContract.Presenter {
    @Override
    public void fetchShare(e_2 params) {
        // LifecycleBinder.bind(mView) is applied between the model call and the RxSubscriber, as
        // in the problem and feedback presenters.
        mModel.fetchShare(params).a(LifecycleBinder.bind(mView)).e(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                // Only status 1 is parsed. The view receives ShareBean's list field.
                if (UiUtils.getStatus(response) == 1) {
                    ShareBean shareBean = new f_2().a(response, ShareBean.class);
                    mView.showShareList(shareBean.list);
                } else {
                    UiUtils.showToast(UiUtils.getMsg(response));
                }
                // This is reached on both branches, so loading always stops after a reply.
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
