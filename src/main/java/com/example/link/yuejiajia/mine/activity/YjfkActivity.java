/*
 * Feedback screen: the user types feedback text and a contact, and the submit button sends both to
 * the presenter. Views are injected by YjfkActivity_ViewBinding before initView runs, and
 * onViewClicked handles both back and submit. A text watcher keeps a remaining-characters label in
 * step with the feedback box. Once the presenter returns a result through showFeedbackResult, its
 * message is shown and the screen closes.
 */
package com.example.link.yuejiajia.mine.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.mine.contract.YjfkContract;
import com.example.link.yuejiajia.mine.model.YjfkModel;
import com.example.link.yuejiajia.mine.presenter.YjfkPresenter;

public class YjfkActivity extends BaseActivity<YjfkPresenter, YjfkModel> implements YjfkContract.YjfkView {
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
    @BindView(R.id.fknr)
    EditText mFknr;
    @BindView(R.id.zishu)
    TextView mZishu;
    @BindView(R.id.lxfs)
    EditText mLxfs;
    @BindView(R.id.tj)
    TextView mTj;

    @Override
    public void initPresenter() {
        // mPresenter and mModel come from BaseActivity; this links the presenter to this view and
        // the model before any submit call.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_yjfk;
    }

    /**
     * Runs after binding, so mFknr and mZishu are already set when the watcher is attached.
     */
    @Override
    protected void initView() {
        mFknr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 显示剩余可输入字数
                int length = s.toString().length();
                // Appending "" sends a string, not an int that setText would read as a resource
                // id; e.g. 30 typed characters show "70".
                mZishu.setText(100 - length + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Both ids come through here; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.title_back, R.id.tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tj:

                // Content is checked before contact, so with both empty only the content message
                // appears and nothing is sent.
                if (TextUtils.isEmpty(mFknr.getText().toString())) {
                    UiUtils.showToast("反馈内容不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mLxfs.getText().toString())) {
                    UiUtils.showToast("联系方式不能为空");
                    return;
                }
                // The server-side names are "content" and "contacts"; the raw text is sent without
                // trimming, so whitespace-only input passes the emptiness checks.
                JSONObject params = new JSONObject();
                params.put("content", mFknr.getText().toString());
                params.put("contacts", mLxfs.getText().toString());
                mPresenter.submitFeedback(params);

                break;
        }
    }

    /**
     * Tips and loading callbacks are left empty, so no progress indicator shows while a submit is
     * pending.
     */
    @Override
    public void showTips(String tips) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showFeedbackResult(BaseBean baseBean) {
        // Shows whatever message the result carries and closes the screen, whatever that result
        // says.
        UiUtils.showToast(baseBean.msg);
        finish();

    }
}
