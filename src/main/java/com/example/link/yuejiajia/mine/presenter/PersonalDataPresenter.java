/*
 * Connects the personal-data view to three model requests: saving the profile, loading it and
 * uploading an avatar. Each method subscribes to its model observable. On a status of 1 the JSON
 * is parsed with Gson into the bean for that request and handed to the matching view method.
 * Loading is stopped in both the success and the failure callback, so the view's spinner is
 * cleared once either of them has run.
 */
package com.example.link.yuejiajia.mine.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.mine.bean.PersonalnfoBean;
import com.example.link.yuejiajia.mine.bean.UpLoadBean;
import com.example.link.yuejiajia.mine.contract.PersonalDataContract;
import com.example.link.yuejiajia.rx.RxSubscriber;
import com.example.link.yuejiajia.util.UiUtils;
import com.google.gson.Gson;

import okhttp3.MultipartBody;

public class PersonalDataPresenter extends PersonalDataContract.Presenter {
    @Override
    public void savePersonalInfo(JSONObject params) {
        mModel.savePersonalInfo(params).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                // On a status other than 1 the server message is shown.
                if (UiUtils.getStatus(response) == 1) {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    // The whole BaseBean is passed on, not a single field of it.
                    mView.showSaveResult(baseBean);
                } else {
                    UiUtils.showToast(UiUtils.getMsg(response));
                }
                // This runs for every status, so the spinner stops either way.
                mView.stopLoading();
            }

            @Override
            protected void onFailure(String message) {
                // On failure, loading is stopped before the toast, the reverse of the success
                // path, where the message is toasted first.
                mView.stopLoading();
                UiUtils.showToast(message);
            }
        });
    }

    @Override
    public void loadPersonalData(JSONObject params) {
        mModel.loadPersonalData(params).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                if (UiUtils.getStatus(response) == 1 ){
                    PersonalnfoBean personalnfoBean = new Gson().fromJson(response, PersonalnfoBean.class);
                    // Only PersonalnfoBean's list field reaches the view.
                    mView.showPersonalData(personalnfoBean.list);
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

    @Override
    public void uploadAvatar(MultipartBody.Part part) {
        mModel.uploadAvatar(part).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                if (UiUtils.getStatus(response) == 1) {
                    UpLoadBean upLoadBean = new Gson().fromJson(response, UpLoadBean.class);
                    mView.showUploadResult(upLoadBean);
                } else {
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
