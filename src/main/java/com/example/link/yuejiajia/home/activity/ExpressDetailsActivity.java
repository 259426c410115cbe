/*
 * Shows one parcel's pickup code, where to collect it and when it was created. It reads express_id
 * from the intent, asks the presenter for the details and opens a progress dialog that stopLoading
 * closes. The presenter answers through showExpressDetails; the list callback of the shared
 * contract is left empty here.
 */
package com.example.link.yuejiajia.home.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.event.Refresh;
import com.example.link.yuejiajia.home.bean.ExpressDetailsBean;
import com.example.link.yuejiajia.home.bean.ExpressListBean;
import com.example.link.yuejiajia.home.contract.ExpressListContract;
import com.example.link.yuejiajia.home.model.ExpressListModel;
import com.example.link.yuejiajia.home.presenter.ExpressListPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpressDetailsActivity extends BaseActivity<ExpressListPresenter, ExpressListModel> implements ExpressListContract.ExpressListView {
    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.code)
    TextView mCode;
    @BindView(R.id.address)
    TextView mAddress;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Same key that ExpressListActivity uses for the tapped row's id.
        int expressId = $getIntentExtra().getInt("express_id");
        JSONObject param = new JSONObject();
        param.put("express_id", expressId);
        mPresenter.queryExpressDetails(param);
        showProgressDialog();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.reset().statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expressdetails;
    }

    @Override
    protected void initView() {
        mTitleTitle.setText("详情");
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showLoading(String error) {

    }

    @Override
    public void showTips(String error) {

    }

    @Override
    public void showExpressList(List<ExpressListBean.ListBean> listBeans) {

    }

    @Override
    public void showExpressDetails(ExpressDetailsBean.ListBean listBean) {
        // Posted on every details load. ExpressListActivity reloads on code 2, so its unread dots
        // refresh.
        EventBus.getDefault().post(new Refresh(2));
        mCode.setText(listBean.password);
        // Example: terminal_name "Gate 3" and delivery_name "X" give "至Gate 3取X快递的包裹". A null
        // field appears as the text "null" because of string concatenation.
        mAddress.setText("至" + listBean.terminal_name + "取" + listBean.delivery_name + "快递的包裹");
        mTime.setText(listBean.create_time);
    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }
}
