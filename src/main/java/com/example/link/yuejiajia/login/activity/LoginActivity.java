/*
 * Login screen: it checks the phone, the password and the agreement toggle, then posts mobile and
 * password to LoginPresenter. On success, showUser writes room (when present), status, token and
 * phone through SpUtil and opens MainActivity. A RegisterEvent received on EventBus opens
 * MainActivity in the same way. Other taps open the forgot-password, register, city-selection and
 * agreement screens. dispatchTouchEvent hides the soft keyboard when a touch lands outside the
 * focused EditText, and onKeyDown consumes the back key.
 */
package com.example.link.yuejiajia.login.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.event.RegisterEvent;
import com.example.link.yuejiajia.home.activity.MainActivity;
import com.example.link.yuejiajia.home.activity.WebView1Activity;
import com.example.link.yuejiajia.login.RegisterActivity;
import com.example.link.yuejiajia.login.bean.LoginBean;
import com.example.link.yuejiajia.login.contract.LoginContract;
import com.example.link.yuejiajia.login.model.LoginModel;
import com.example.link.yuejiajia.login.presenter.LoginPresenter;
import com.example.link.yuejiajia.util.PhoneUtils;
import com.example.link.yuejiajia.util.SpUtil;
import com.example.link.yuejiajia.util.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.LoginView {

    private final static long EXIT_INTERVAL = 2000L;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.forget)
    TextView mForget;
    @BindView(R.id.regist)
    TextView mRegist;
    @BindView(R.id.phone_textinput)
    TextInputLayout mPhoneTextinput;
    @BindView(R.id.password_textinput)
    TextInputLayout mPasswordTextinput;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.icon)
    ImageView icon;
    /**
     * Agreement state: initPresenter resets it to false, the icon toggles it, and login is refused
     * while it is false.
     */
    private boolean agreeChecked;
    /**
     * These are filled in the login case just before login() reads them, so login() depends on
     * that order.
     */
    private String inputPassword;
    private String inputPhone;
    private long lastBackPressTime = 0L;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.transparent_white, 0.2f).init();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        agreeChecked = false;
    }

    @Override
    protected void initView() {
        // The isRegistered guard prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        UiUtils.setPaintFlags(mAddress, Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops RegisterEvent from being delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void registerEvent(RegisterEvent event) {
        $startActivity(MainActivity.class, true);
    }

    @OnClick({R.id.address, R.id.login, R.id.forget, R.id.regist, R.id.xieyi, R.id.icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget:
                $startActivity(ForgetActivity.class, false);
                break;
            case R.id.regist:
                $startActivity(RegisterActivity.class, false);
                break;
            case R.id.login:
                if (UiUtils.isTextEmpty(mPhone)) {
                    UiUtils.showToast("请输入手机号");
                    return;
                }
                if (!PhoneUtils.isValidPhone(mPhone.getText().toString().trim())) {
                    UiUtils.showToast("手机号码有误");
                    return;
                }
                if (UiUtils.isTextEmpty(mPassword)) {
                    UiUtils.showToast("请输入密码");
                    return;
                }
                // The agreement check comes last, so an unchecked box is reported only after the
                // phone and password pass.
                if (!agreeChecked) {
                    UiUtils.showToast("请同意用户协议及隐私政策");
                    return;
                }
                inputPhone = mPhone.getText().toString().trim();
                inputPassword = mPassword.getText().toString().trim();
                login();
                break;
            case R.id.address:
                $startActivity(SelectCityActivity.class, false);
                break;
            case R.id.icon:
                // Each tap flips agreeChecked and swaps the icon in the same branch, which keeps
                // the image and the flag in step.
                if (agreeChecked) {
                    agreeChecked = false;
                    icon.setImageResource(R.mipmap.no);
                } else {
                    agreeChecked = true;
                    icon.setImageResource(R.mipmap.yes);
                }
                break;
            case R.id.xieyi:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.portal.example/index/index/registerAgree");
                bundle.putInt("type", 1);
                $startActivity(WebView1Activity.class, bundle, false);
                break;
        }
    }

    /**
     * The request sends only mobile and password; there is no event field as in the reset flow.
     */
    private void login() {
        JSONObject params = new JSONObject();
        params.put("mobile", inputPhone);
        params.put("password", inputPassword);
        mPresenter.login(params);
    }

    /**
     * 登录成功
     *
     * @param bean
     */
    @Override
    public void showUser(LoginBean.ListBean bean) {
        UiUtils.showToast("登录成功");
        // room is written only when non-null, so a response without one leaves any stored room as
        // it is; status, token and phone are always written.
        if (bean.room != null) {
            SpUtil.putObject(this, "room", bean.room);
        }
        SpUtil.putInt(this, "status", bean.status);
        SpUtil.putObject(this, "token", bean.token);
        SpUtil.putObject(this, "phone", bean.mobile);
        dismissProgressDialog();
        $startActivity(MainActivity.class, true);
    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前得到焦点的View，一般情况下就是EditText
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isTouchOutside returns false for a null focus or a non-EditText, so v is
            // dereferenced only when it is a focused EditText.
            if (isTouchOutside(v, ev)) hideSoftInput(v.getWindowToken());
        }
        return super.dispatchTouchEvent(ev);
    }

    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
    private boolean isTouchOutside(View view, MotionEvent event) {
        if ((view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            // Example: an EditText at window position (40, 300) sized 200x50 spans x 40..240 and y
            // 300..350. A touch at (100, 320) is inside and gives false, while (100, 400) gives
            // true. The comparisons are strict, so a touch exactly on an edge counts as outside.
            int left = l[0], top = l[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键，其余按键不处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes KEYCODE_BACK, so back never leaves this screen; every other
            // key returns false without going to super.
            return true;
        }
        return false;
    }
}
