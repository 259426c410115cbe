/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, then submits the
 * code with a new password. Both buttons check the fields locally first. They then build a
 * fastjson JSONObject tagged with event "changepwd", hand it to ForgetPresenter and show a
 * progress dialog. The presenter answers through the ForgetView callbacks: showSms starts the
 * resend countdown, showForget toasts the server message and closes the screen, and stopLoading
 * dismisses the dialog. passwordVisible and countDownTimer are the only state kept between clicks.
 */
package com.example.link.yuejiajia.login.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.login.bean.ForgetBean;
import com.example.link.yuejiajia.login.bean.SendSMSBean;
import com.example.link.yuejiajia.login.contract.ForgetContract;
import com.example.link.yuejiajia.login.model.ForgetModel;
import com.example.link.yuejiajia.login.presenter.ForgetPresenter;
import com.example.link.yuejiajia.util.PhoneUtils;
import com.example.link.yuejiajia.util.TextCountDownTimer;
import com.example.link.yuejiajia.util.UiUtils;

public class ForgetActivity extends BaseActivity<ForgetPresenter, ForgetModel> implements ForgetContract.ForgetView {

    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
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
    Button mRegister;

    /**
     * Starts false, so the first tap on the eye icon switches the field to plain text; the see
     * case flips the flag and the icon together.
     */
    private boolean passwordVisible = false;
    private TextCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        // 60000 ms total with 1000 ms ticks gives a 60-step countdown on the send-code label. The
        // countdown is started only in showSms.
        countDownTimer = new TextCountDownTimer(60000L, 1000L, mSendcode, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from rewriting mSendcode once the activity is gone; this
        // relies on initView having created the timer.
        countDownTimer.cancel();
    }

    @OnClick({R.id.title_back, R.id.register, R.id.see, R.id.sendcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.register:
                // The checks run in order and the first failure shows its toast and returns, so
                // updatePass is reached only with a non-empty valid phone and a non-empty code and
                // password.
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
                // Values are trimmed exactly as they were validated, and the event value matches
                // the one sent with the SMS request in the sendcode case.
                JSONObject params = new JSONObject();
                params.put("mobile", mPhone.getText().toString().trim());
                params.put("password", mNewPassword.getText().toString().trim());
                params.put("event", "changepwd");
                params.put("captcha", mCode.getText().toString().trim());
                mPresenter.updatePass(params);
                showProgressDialog();
                break;
            case R.id.see:
                if (passwordVisible) {
                    //隐藏密码
                    passwordVisible = false;
                    mNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mSee.setImageResource(R.mipmap.see_nor);
                } else {
                    // HideReturnsTransformationMethod shows the characters unmasked; the other
                    // branch restores PasswordTransformationMethod to mask them again.
                    mNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mSee.setImageResource(R.mipmap.see_select);
                    passwordVisible = true;
                }
                break;
            case R.id.sendcode:
                if (UiUtils.isTextEmpty(mPhone)) {
                    UiUtils.showToast("未填写手机号");
                    return;
                }
                // length() measures the raw field text, spaces included, so a number with a
                // trailing space fails here even though its trimmed form has 11 digits.
                if (mPhone.length() != 11) {
                    UiUtils.showToast("手机号码有误");
                    return;
                }
                if (!PhoneUtils.isValidPhone(mPhone.getText().toString().trim())) {
                    UiUtils.showToast("手机号码有误");
                    return;
                }
                // The code request carries only the phone and the event; the captcha entered later
                // is checked when register is pressed.
                JSONObject smsParams = new JSONObject();
                smsParams.put("mobile", mPhone.getText().toString().trim());
                smsParams.put("event", "changepwd");
                mPresenter.sendSms(smsParams);
                showProgressDialog();
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showTips(String msg) {

    }

    /**
     * 修改密码成功
     *
     * @param forgetBean
     */
    @Override
    public void showForget(ForgetBean forgetBean) {
        // msg comes from the server response, and finish returns to the screen that opened this
        // one.
        UiUtils.showToast(forgetBean.msg);
        finish();
    }

    /**
     * 发送验证码成功
     *
     * @param sendSMSBean
     */
    @Override
    public void showSms(SendSMSBean sendSMSBean) {
        // The countdown starts only after the presenter reports the code as sent, so a failed
        // request never starts it.
        countDownTimer.start();
        UiUtils.showToast(sendSMSBean.msg);
    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }
}
