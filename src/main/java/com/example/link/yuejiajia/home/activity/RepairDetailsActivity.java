/*
 * Shows one repair request passed in the launching Intent and lets the user revoke it while it is
 * still pending. initView reads repairBean, which initPresenter takes from the Intent, so
 * initPresenter must run first. initView fills the texts, chooses which time and address to show,
 * sets the progress label and fades the toolbar title by the app bar's offset. Cancel sends the
 * repair id to the presenter and shows a progress dialog. showRevokeResult then closes the screen.
 */
package com.example.link.yuejiajia.home.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.home.bean.RepairHistoryBean;
import com.example.link.yuejiajia.home.contract.RepairDetailsContract;
import com.example.link.yuejiajia.home.model.RepairDetailsModel;
import com.example.link.yuejiajia.home.presenter.RepairDetailsPresenter;

public class RepairDetailsActivity extends BaseActivity<RepairDetailsPresenter, RepairDetailsModel> implements RepairDetailsContract.RepairDetailsView {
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
    @BindView(R.id.details)
    TextView mDetails;
    @BindView(R.id.creat_time)
    TextView mCreatTime;
    @BindView(R.id.repair_time)
    TextView mRepairTime;
    @BindView(R.id.name_phone)
    TextView mNamePhone;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.state)
    TextView mState;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.title)
    TextView title;
    private RepairHistoryBean.ListBean repairBean;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // The Intent extras must hold a RepairHistoryBean.ListBean under "repair_details_bean".
        // Without it, repairBean is null when initView first reads it.
        repairBean = (RepairHistoryBean.ListBean) $getIntentExtra().getSerializable("repair_details_bean");

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // reset clears the immersion-bar settings the base class applied, then asks for dark
        // status-bar icons.
        mImmersionBar.reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        // Type 1 shows the booked visit time and the contact's address. Any other type hides the
        // time row and uses repair_address.
        if (repairBean.type == 1) {
            mRepairTime.setText("预约上门时间：" + repairBean.repair_time_text);
            mAddress.setText("维修地址：" + repairBean.contact.address);
        } else {
            mRepairTime.setVisibility(View.GONE);
            mAddress.setText("维修地址：" + repairBean.repair_address);
        }
        mTitleTitle.setText(repairBean.maintain.maintain_name);
        title.setText(repairBean.maintain.maintain_name);
        mDetails.setText(repairBean.remark);
        mCreatTime.setText("报修时间：" + repairBean.create_time_text);
        // Name and phone share one text, separated by a fixed run of spaces.
        mNamePhone.setText("联系人：" + repairBean.contact.contact_name + "             " + repairBean.contact.contact_phone);
        // Only is_examine 0 (pending) keeps the cancel button. 1, 2, 4 and any other value hide it;
        // 4 is completed, and the other values above 2 read as revoked.
        if (repairBean.is_examine == 0){
            mState.setText("服务进度：待响应");
        }else if (repairBean.is_examine == 1){
            mState.setText("服务进度：已接受");
            mCancel.setVisibility(View.GONE);
        }else if (repairBean.is_examine == 2){
            mState.setText("服务进度：已拒绝");
            mCancel.setVisibility(View.GONE);
        }else if (repairBean.is_examine == 4){
            mState.setText("服务进度：已完成");
            mCancel.setVisibility(View.GONE);
        }else {
            mState.setText("服务进度：已撤销");
            mCancel.setVisibility(View.GONE);
        }

        // Converted once so the listener compares plain pixels: fading starts after 20 dp of
        // collapse and completes 12 dp later.
        alphaStartPx = BaseApplication.dpToPx(this, 20);
        alphaRangePx = BaseApplication.dpToPx(this, 12);
        // fade the toolbar title in while the app bar collapses
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses. Negating it gives the collapsed distance.
                int absVertical = -verticalOffset;
                if (absVertical > alphaStartPx) {
                    // If dpToPx returned 40 and 24, a collapse of 52 px gives (52 - 40) / 24 =
                    // 0.5.
                    float alpha = (absVertical - alphaStartPx) * 1.0f / alphaRangePx;
                    // Values above 1 are held at 1, so the title stays opaque once the start and
                    // range distances are both passed.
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

    private int alphaStartPx;
    private int alphaRangePx;

    @OnClick({R.id.title_back, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.cancel:
                JSONObject params = new JSONObject();
                // Only the repair id is sent. The progress dialog shown next is dismissed by
                // stopLoading.
                params.put("repair_id", repairBean.id);
                mPresenter.revokeRepair(params);
                showProgressDialog();
                break;
        }
    }

    @Override
    public void showLoading(String message) {
        showProgressDialog();
    }

    @Override
    public void showTips(String message) {

    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showRevokeResult(BaseBean bean) {
        // Any reply closes the screen; the bean's content is not checked here.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repairdetails;
    }
}
