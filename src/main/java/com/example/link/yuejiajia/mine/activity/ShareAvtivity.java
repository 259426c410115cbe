/*
 * Shows a share screen whose text, link and images come from the presenter, and sends that content
 * to WeChat chat, WeChat Moments, QQ or SMS. initPresenter requests the share data, and showShare
 * stores it in fields and loads the preview picture. Each social button checks that the app is
 * installed and asks for storage, location and phone-state permissions. It calls shareTo when the
 * chosen permission is reported granted, and shareTo wraps the stored fields into a web card for
 * the Umeng share SDK. Until showShare runs, those fields are null.
 */
package com.example.link.yuejiajia.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.mine.bean.ShareBean;
import com.example.link.yuejiajia.mine.contract.ShareContract;
import com.example.link.yuejiajia.mine.model.ShareModel;
import com.example.link.yuejiajia.mine.presenter.SharePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAvtivity extends BaseActivity<SharePresenter, ShareModel> implements ShareContract.ShareView, UMShareListener {

    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.weixin)
    LinearLayout mWeixin;
    @BindView(R.id.pengyouquan)
    LinearLayout mPengyouquan;
    @BindView(R.id.qq)
    LinearLayout mQq;
    @BindView(R.id.duanxin)
    LinearLayout mDuanxin;

    /**
     * Filled only by showShare and read by shareTo and the SMS case; each is null until showShare
     * runs.
     */
    private String shareSms;
    private String shareTitle;
    private String shareLink;
    private String shareIcon;
    private String shareContent;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_share;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Fetches with an empty JSONObject. The result arrives in showShare.
        mPresenter.fetchShare(new JSONObject());
    }

    @Override
    public void showLoading(String statusMessage) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showTips(String statusMessage) {

    }

    @OnClick({R.id.title_back, R.id.weixin, R.id.pengyouquan, R.id.qq, R.id.duanxin})
    public void onViewClicked(View view) {
        // Both helpers are created on every click, including title_back and duanxin, which do not
        // use them.
        UMShareAPI  shareApi = UMShareAPI.get(this);// 初始化SDK
        RxPermissions rxPermissions = new RxPermissions(this);
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.weixin:
                boolean wechatInstalled = shareApi.isInstall(this, SHARE_MEDIA.WEIXIN);// 判断是否安装微信客户端
                if (wechatInstalled) {
                    // requestEach emits one result per permission. The share fires only on the
                    // READ_PHONE_STATE result and only if it was granted, so it runs at most once
                    // per tap, even when the other permissions are denied.
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE)
                            .subscribe(permission -> {
                                if (permission.granted && permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                                    shareTo(SHARE_MEDIA.WEIXIN);
                                }
                            });

                } else {
                    UiUtils.showToast("请先安装微信客户端");
                }
                break;
            case R.id.pengyouquan:
                // Moments is a WeChat target, so the install check uses WEIXIN. The permission
                // flow is the same, but the content is shared as WEIXIN_CIRCLE.
                boolean momentsInstalled = shareApi.isInstall(this, SHARE_MEDIA.WEIXIN);// 判断是否安装微信客户端
                if (momentsInstalled) {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE)
                            .subscribe(permission -> {
                                if (permission.granted && permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                                    shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                                }
                            });

                } else {
                    UiUtils.showToast("请先安装微信客户端");
                }
                break;
            case R.id.qq:
                boolean qqInstalled = shareApi.isInstall(this, SHARE_MEDIA.QQ);// 判断是否安装QQ客户端
                if (qqInstalled) {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE)
                            .subscribe(permission -> {
                                // For QQ the trigger is the WRITE_EXTERNAL_STORAGE result rather
                                // than READ_PHONE_STATE; the other three results are ignored.
                                if (permission.granted && permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    shareTo(SHARE_MEDIA.QQ);
                                }
                            });

                } else {
                    UiUtils.showToast("请先安装QQ客户端");
                }
                break;
            case R.id.duanxin:
                // Opens the messaging app with shareSms prefilled through the sms_body extra. No
                // install or permission check is made for this path.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtra("sms_body", shareSms);
                intent.setType("vnd.android-dir/mms-sms");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a web card. The target comes from shareLink, the thumbnail from shareIcon appended to
     * the fixed base address, and the title and description from the stored fields. This activity
     * is the callback, so failures reach onError.
     */
    private void shareTo(SHARE_MEDIA shareType) {
        UMWeb umWeb = new UMWeb(shareLink);
        UMImage image = new UMImage(ShareAvtivity.this,
                "http://www.sharesite.example/" + shareIcon);// 网络分享缩略图
        umWeb.setThumb(image);
        umWeb.setTitle(shareTitle);
        umWeb.setDescription(shareContent);
        new ShareAction(ShareAvtivity.this).setPlatform(shareType).setCallback(ShareAvtivity.this).withMedia(umWeb).share();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    /**
     * String concatenation turns a null message into the text null, rather than passing null to
     * showToast.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        UiUtils.showToast(""+throwable.getMessage());

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * Forwards every activity result to the Umeng SDK, so share flows that return through this
     * activity can finish and reach the UMShareListener callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies the presenter's fields, taking the title from shareTitile. sharePic is used only for
     * the on-screen preview, while shareIcon becomes the share thumbnail, and both are joined to
     * the same base address.
     */
    @Override
    public void showShare(ShareBean.ListBean listBean) {
        this.shareSms = listBean.shareSms;
        this.shareContent = listBean.shareContent;
        this.shareIcon = listBean.shareIcon;
        this.shareLink = listBean.shareLink;
        String sharePic = listBean.sharePic;
        this.shareTitle = listBean.shareTitile;
        UiUtils.loadImage(this, icon, "http://www.sharesite.example/" + sharePic);
    }
}
