/*
 * Registration screen where the user enters a phone number, requests an SMS code, types a password
 * twice and submits. Every button tap lands in onViewClicked, which validates the fields, builds a
 * JSON request and hands it to the presenter wired in initPresenter; results come back through
 * showSms, showRegister or stopLoading. The countdown timer built in initView starts once a code
 * result arrives and is cancelled in onDestroy. The title fades in as the app bar collapses, and
 * tapping outside a focused text field hides the keyboard.
 */
package com.example.link.yuejiajia.login;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.event.RegisterEvent;
import com.example.link.yuejiajia.login.bean.RegisterBean;
import com.example.link.yuejiajia.login.bean.SendSMSBean;
import com.example.link.yuejiajia.login.contract.RegisterContract;
import com.example.link.yuejiajia.login.model.RegisterModel;
import com.example.link.yuejiajia.login.presenter.RegisterPresenter;
import com.example.link.yuejiajia.util.PhoneUtils;
import com.example.link.yuejiajia.util.SpUtil;
import com.example.link.yuejiajia.util.TextCountDownTimer;
import com.example.link.yuejiajia.util.UiUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册界面
 *
 */

public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.RegisterView{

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
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.sendcode)
    TextView mSendcode;
    @BindView(R.id.new_password)
    EditText mNewPassword;
    @BindView(R.id.see)
    ImageView mSee;
    @BindView(R.id.register)
    TextView mRegister;
    @BindView(R.id.cf_password)
    EditText mCfPassword;
    @BindView(R.id.cf_see)
    ImageView mCfSee;

    //新密码显示
    private boolean newPasswordVisible = false;
    //重复密码显示
    private boolean cfPasswordVisible = false;
    //计时器
    private TextCountDownTimer countDownTimer;
    /**
     * Pixels the app bar must scroll before the title starts to appear, set from 20 dp in
     * initView.
     */
    private int titleShowOffset;
    /**
     * Pixels of further scroll over which the title alpha rises from 0 to 1.
     */
    private int titleFadeDistance;

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so its results can reach showSms,
        // showRegister and stopLoading.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        mTitleTitle.setText("注册");
        // Built once and reused for every code request; onDestroy cancels it, so initView must
        // have run before the screen is destroyed.
        countDownTimer = new TextCountDownTimer(60000, 1000, mSendcode, 2);
        titleShowOffset = BaseApplication.dpToPx(this, 20);
        titleFadeDistance = BaseApplication.dpToPx(this, 12);
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is negative while collapsing. Example: if the offsets come out as
                // 40 and 24 px, an offset of -52 gives (52 - 40) / 24 = 0.5 alpha, and -70 gives
                // 1.25, which is capped to 1.
                if (-verticalOffset > titleShowOffset) {
                    float alpha = -verticalOffset - titleShowOffset;
                    alpha = (alpha * 1.0f) / titleFadeDistance;
                    if (alpha <= 1) {
                        mTitleTitle.setAlpha(alpha);
                    } else {
                        mTitleTitle.setAlpha(1);
                    }
                } else {
                    mTitleTitle.setAlpha(0);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating mSendcode after the screen is gone.
        countDownTimer.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.title_back, R.id.see, R.id.register, R.id.cf_see, R.id.sendcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Each eye icon flips its flag, switches its field between masked and plain text and
            // swaps the icon, keeping all three in step; cf_see does the same for the repeat
            // field.
            case R.id.see:
                //新密码
                if (newPasswordVisible) {
                    newPasswordVisible = false;
                    mNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mSee.setImageResource(R.mipmap.see_nor);
                } else {
                    mNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mSee.setImageResource(R.mipmap.see_select);
                    newPasswordVisible = true;
                }
                break;
            case R.id.cf_see:
                //重复密码
                if (cfPasswordVisible) {
                    cfPasswordVisible = false;
                    mCfPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mCfSee.setImageResource(R.mipmap.see_nor);
                } else {
                    mCfPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mCfSee.setImageResource(R.mipmap.see_select);
                    cfPasswordVisible = true;
                }
                break;
            case R.id.register:
                // Checks run in order and stop at the first failure with its own toast. The phone
                // is trimmed before the format check, while the two passwords are compared as
                // typed.
                if (UiUtils.isTextEmpty(mPhone)) {
                    UiUtils.showToast("请输入手机号");
                    return;
                }
                if (!PhoneUtils.isValidPhone(mPhone.getText().toString().trim())) {
                    UiUtils.showToast("手机号码有误");
                    return;
                }
                if (UiUtils.isTextEmpty(mCode)) {
                    UiUtils.showToast("请输入验证码");
                    return;
                }
                if (UiUtils.isTextEmpty(mNewPassword)) {
                    UiUtils.showToast("请输入密码");
                    return;
                }
                if (UiUtils.isTextEmpty(mCfPassword)) {
                    UiUtils.showToast("请输入重复密码");
                    return;
                }
                if (!(mNewPassword.getText().toString().equals(mCfPassword.getText().toString()))) {
                    UiUtils.showToast("两次密码输入不一致");
                    return;
                }
                // The values sent are trimmed copies of the fields: mobile, password and captcha.
                JSONObject params = new JSONObject();
                params.put("mobile", mPhone.getText().toString().trim());
                params.put("password", mNewPassword.getText().toString().trim());
                params.put("captcha", mCode.getText().toString().trim());
                // The progress dialog is closed later by stopLoading or showRegister.
                mPresenter.register(params);
                showProgressDialog();
                break;
            case R.id.sendcode:
                if (UiUtils.isTextEmpty(mPhone)) {
                    UiUtils.showToast("未填写手机号");
                    return;
                }
                // length() counts the raw text, spaces included, so the 11-character check applies
                // before trimming; isValidPhone then sees the trimmed number.
                if (mPhone.length() != 11) {
                    UiUtils.showToast("手机号码有误");
                    return;
                }
                if (!PhoneUtils.isValidPhone(mPhone.getText().toString().trim())) {
                    UiUtils.showToast("手机号码有误");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile", mPhone.getText().toString().trim());
                jsonObject.put("event", "register");
                // Sends the phone with event set to register; the timer is not started here but in
                // showSms.
                mPresenter.sendSms(jsonObject);
                showProgressDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Left empty; progress on this screen is shown with showProgressDialog in onViewClicked.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, and every event still goes to super so the
        // views receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断触摸事件是否在editView之外
     *
     * @param v     view
     * @param event 事件
     * @return true 在外
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Returns false when nothing has focus or the focused view is not an EditText, so the
        // keyboard is left alone then.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Bounds are exclusive, so a touch on an edge counts as outside. Example: a field at
            // left 100 and width 200 treats x from 101 to 299 as inside.
            return !((event.getX() > left && event.getX() < right)
                    && (event.getY() > top && event.getY() < bottom));
        }
        return false;
    }

    @Override
    public void showRegister(RegisterBean result) {
        UiUtils.showToast(result.msg);
        // Stores token, status and mobile from result.list through SpUtil before the dialog is
        // closed and the screen finishes.
        SpUtil.putObject(this, "token", result.list.token);
        SpUtil.putInt(this, "status", result.list.status);
        SpUtil.putObject(this, "phone", result.list.mobile);
        dismissProgressDialog();
        // Any EventBus subscriber to RegisterEvent hears of the registration before this screen
        // finishes.
        EventBus.getDefault().post(new RegisterEvent());
        finish();
    }

    @Override
    public void showSms(SendSMSBean result) {
        // The countdown begins when a send result arrives, not when the button is tapped.
        countDownTimer.start();
        UiUtils.showToast(result.msg);
    }

    @Override
    public void stopLoading() {
        // Called by the presenter to close the dialog opened in onViewClicked.
        dismissProgressDialog();
    }
}
