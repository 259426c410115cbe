/*
 * Runs the settings screen, where onViewClicked routes each row's click to a version check, the
 * service agreement in a web view, feedback, sharing, logout or the phone dialer. The version
 * check is asynchronous: the presenter returns the server's answer to showVersion. showVersion
 * compares it with the installed versionName parsed by getAppVersion and either opens the download
 * link or reports that the app is current. Logout shows a confirmation popup whose confirm branch
 * overwrites the stored token and moves to the login screen.
 */
package com.example.link.yuejiajia.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.util.SpUtil;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.activity.OutLoginPopWindow;
import com.example.link.yuejiajia.home.activity.WebView1Activity;
import com.example.link.yuejiajia.login.activity.LoginActivity;
import com.example.link.yuejiajia.mine.bean.VersionBean;
import com.example.link.yuejiajia.mine.contract.SettingContract;
import com.example.link.yuejiajia.mine.model.SettingModel;
import com.example.link.yuejiajia.mine.presenter.SettingPresenter;
import com.lxj.xpopup.core.BasePopupView;

public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.SettingView {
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
    @BindView(R.id.bngx)
    RelativeLayout mBngx;
    @BindView(R.id.fwxy)
    RelativeLayout mFwxy;
    @BindView(R.id.yjfk)
    RelativeLayout mYjfk;
    @BindView(R.id.fenxiang)
    RelativeLayout mFenxiang;
    @BindView(R.id.lgout)
    TextView mLgout;
    /**
     * Both are replaced on every logout tap. The listener inside reads mOutLoginPopWindow, so it
     * dismisses the most recently created popup.
     */
    private OutLoginPopWindow mOutLoginPopWindow;
    private BasePopupView mLoginPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.a_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * kfdh has no bound field, only this handler.
     */
    @OnClick({R.id.title_back, R.id.bngx, R.id.fwxy, R.id.yjfk, R.id.fenxiang, R.id.lgout,R.id.kfdh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bngx:
                // Sends an empty JSONObject. The answer comes back in showVersion.
                JSONObject params = new JSONObject();
                mPresenter.fetchVersion(params);
                break;
            case R.id.fwxy:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.service.example/index/index/serviceAgreement");
                bundle.putInt("type", 1);
                // The page address and a type of 1 travel in the bundle under the keys url and
                // type.
                $startActivity(WebView1Activity.class,bundle,false);
                break;
            case R.id.yjfk:
                $startActivity(YjfkActivity.class, false);
                break;
            case R.id.fenxiang:
                $startActivity(ShareAvtivity.class,false);
                break;
            case R.id.lgout:
                mOutLoginPopWindow = new OutLoginPopWindow(this);
                mLoginPopup = new com.lxj.xpopup.XPopup.Builder(this).asCustom(mOutLoginPopWindow).show();
                mOutLoginPopWindow.setOnClickAlbum(new OutLoginPopWindow.OutLoginListener() {
                    @Override
                    public void onConfirm() {
                        // Both buttons call dismiss() on the popup before doing anything else.
                        mOutLoginPopWindow.dismiss();
                        // Overwrites the value stored under token before moving to the login
                        // screen.
                        SpUtil.putObject(SettingActivity.this, "token", "");
                        UiUtils.showToast("退出登录成功");
                        $startActivity(LoginActivity.class,true);
                    }

                    @Override
                    public void onCancel() {
                        mOutLoginPopWindow.dismiss();
                    }
                });
                break;
            case R.id.kfdh:
                // Reads the number saved under customPhone. ACTION_DIAL only pre-fills the dialer,
                // so no call permission is needed.
                String customPhone = SpUtil.getString2(this, "customPhone");
                // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                Intent dialIntent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customPhone));  dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showVersion(VersionBean.ListBean listBean) {
        // Numeric comparison. Installed 1.2 against a server value of 1.3 opens the download link,
        // while a server value of 1.2 or lower shows the up-to-date toast.
        if (listBean.appVersion.Android > getAppVersion(this)){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The download address is handed to ACTION_VIEW, so whichever app handles that URI
            // opens it.
            intent.setData(Uri.parse(listBean.download));
            startActivity(intent);
        }else {
            UiUtils.showToast("当前已是最新版本");
        }
    }
    /**
     * Reads the installed versionName and parses it as a number: 1.2 gives 1.2. A name with more
     * than one dot, such as 1.2.3, throws NumberFormatException, which is logged and leaves 0, and
     * any positive server value exceeds that. A null name or a missing package also ends in 0.
     */
    public static double getAppVersion(Context context) {
        double code = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            code = Double.parseDouble(version);
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return code;
    }
}
