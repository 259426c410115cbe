package com.example.link.yuejiajia.neighbor.presenter;

import com.a.a.e_2;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.neighbor.bean.NeighborListBean;
import com.example.link.yuejiajia.neighbor.contract.NeighborListContract;
import com.google.a.f_2;

/**
 * Lists, fabulous and delete requests. All three share one response rule: status 1 updates the
 * view and any other status shows the server message.
 */
public class NeighborListPresenter extends NeighborListContract.Presenter {
    @Override
    public void getList(e_2 params) {
        mModel.getList(params)
                .e(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        // Only status 1 is parsed, and its list is handed to showList.
                        if (UiUtils.getStatus(json) == 1) {
                            NeighborListBean bean = new f_2().a(json, NeighborListBean.class);
                            mView.showList(bean.list);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(json));
                        }
                        // Runs after either branch, so loading ends whatever the status was.
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // On failure, loading ends before the message is shown.
                        mView.stopLoading();
                        UiUtils.showToast(msg);
                    }
                });
    }

    @Override
    public void fabulous(e_2 params) {
        mModel.fabulous(params)
                .e(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        // Only status 1 reaches onFabulous.
                        if (UiUtils.getStatus(json) == 1) {
                            BaseBean bean = new f_2().a(json, BaseBean.class);
                            mView.onFabulous(bean);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(json));
                        }
                        // Ends loading for both status outcomes.
                        mView.stopLoading();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mView.stopLoading();
                        UiUtils.showToast(msg);
                    }
                });
    }

    @Override
    public void delete(e_2 params) {
        mModel.delete(params)
                .e(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        // Only status 1 reaches onDeleted. Any other status leaves the view
                        // unchanged apart from the toast.
                        if (UiUtils.getStatus(json) == 1) {
                            BaseBean bean = new f_2().a(json, BaseBean.class);
                            mView.onDeleted(bean);
                        } else {
                            UiUtils.showToast(UiUtils.getMsg(json));
                        }
                        // Ends loading for both status outcomes.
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
