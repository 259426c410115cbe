package com.example.link.yuejiajia.home.presenter;

import com.a.a.e_2;
import com.example.link.yuejiajia.home.bean.SelectTypeBean;
import com.example.link.yuejiajia.home.contract.SelectTypeContract;
import com.example.link.yuejiajia.rx.LifecycleBinder;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.a.f_2;

public class SelectTypePresenter extends SelectTypeContract.Presenter {

        /**
         * Queries selectable types and always ends the view's loading state, whatever the result.
         */
        @Override
        public void querySelectTypes(e_2 params) {
            mModel.querySelectTypes(params).a(LifecycleBinder.bind(mView)).e(new RxSubscriber<String>() {
                @Override
                protected void onSuccess(String response) {
                    // A status other than 1 skips parsing and shows the message from the response.
                    if (UiUtils.getStatus(response) == 1){
                        SelectTypeBean selectTypeBean = new f_2().a(response, SelectTypeBean.class);
                        mView.showSelectTypes(selectTypeBean.list);
                    } else {
                        UiUtils.showToast(UiUtils.getMsg(response));
                    }
                    mView.stopLoading();
                }

                @Override
                protected void onFailure(String msg) {
                    // Failures get the same loading stop, then the error text.
                    mView.stopLoading();
                    UiUtils.showToast(msg);
                }
            });
        }
}
