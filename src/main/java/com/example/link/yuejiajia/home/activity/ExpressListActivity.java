/*
 * Lists parcel pickup entries and opens the details screen for a tapped row. The list loads at
 * start and again whenever an EventBus Refresh with code 2 arrives; the details and contact-edit
 * screens post that event. An empty result swaps the list for an empty-state layout. The screen
 * title fades in only as the collapsing app bar scrolls up, driven by two pixel thresholds
 * computed in initView.
 */
package com.example.link.yuejiajia.home.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.event.Refresh;
import com.example.link.yuejiajia.home.adapter.ExpressListAdapter;
import com.example.link.yuejiajia.home.bean.ExpressDetailsBean;
import com.example.link.yuejiajia.home.bean.ExpressListBean;
import com.example.link.yuejiajia.home.contract.ExpressListContract;
import com.example.link.yuejiajia.home.model.ExpressListModel;
import com.example.link.yuejiajia.home.presenter.ExpressListPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExpressListActivity extends BaseActivity<ExpressListPresenter, ExpressListModel> implements BaseQuickAdapter.OnItemClickListener, ExpressListContract.ExpressListView {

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
    @BindView(R.id.express_rv)
    RecyclerView mExpressRv;
    @BindView(R.id.empty_layout)
    RelativeLayout empty_layout;
    private ExpressListAdapter mAdapter;
    /**
     * Collapse distance in pixels, from 20dp; below it the title stays fully transparent.
     */
    private int mTitleStartOffset;
    /**
     * Extra distance in pixels, from 12dp, over which the title's alpha climbs from 0 to 1.
     */
    private int mTitleFadeRange;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        loadExpressList();
    }

    /**
     * Sends an empty parameter object, so the query carries no filter, and shows a progress dialog
     * that stopLoading closes. Called both at start and on each refresh event.
     */
    private void loadExpressList() {
        JSONObject param = new JSONObject();
        mPresenter.queryExpressList(param);
        showProgressDialog();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.reset().statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expresslist;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // repeat call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTitleTitle.setText("快递取件码");
        mExpressRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExpressListAdapter(null);
        mExpressRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mTitleStartOffset = BaseApplication.dpToPx(this, 20);
        mTitleFadeRange = BaseApplication.dpToPx(this, 12);
        // Fade the title in as the app bar collapses past the start offset
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is expanded and grows negative as it collapses,
                // so it is negated to a positive distance.
                int offset = -verticalOffset;

                if (offset > mTitleStartOffset) {
                    // The float cast keeps the division from truncating. Example: with a start of
                    // 60 and a range of 36 pixels, offset 78 gives (78-60)/36 = 0.5 alpha, and
                    // offset 100 gives about 1.11, which is clamped to 1.
                    float fraction = ((float) (offset - mTitleStartOffset)) * 1 / mTitleFadeRange;
                    if (fraction <= 1) {
                        mTitleTitle.setAlpha(fraction);
                    } else {
                        mTitleTitle.setAlpha(1);
                    }
                } else {
                    mTitleTitle.setAlpha(0);
                }
            }
        });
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
        // An empty list only toggles visibility; the adapter keeps any rows it already had, hidden
        // behind the empty layout.
        if (listBeans.size() == 0) {
            empty_layout.setVisibility(View.VISIBLE);
            mExpressRv.setVisibility(View.GONE);
        } else {
            empty_layout.setVisibility(View.GONE);
            mExpressRv.setVisibility(View.VISIBLE);
            mAdapter.setNewData(listBeans);
        }
    }

    @Override
    public void showExpressDetails(ExpressDetailsBean.ListBean listBean) {

    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped row's id and hands it to ExpressDetailsActivity under express_id, the
        // key that screen reads.
        List data = adapter.getData();
        Bundle bundle = new Bundle();
        bundle.putInt("express_id", ((ExpressListBean.ListBean) data.get(position)).id);
        $startActivity(ExpressDetailsActivity.class, bundle, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMessage(Refresh refresh) {
        // Only code 2 triggers a reload and other codes are ignored. For example, a save in
        // EditInfoActivity or opening a details screen posts Refresh(2), which reloads this list.
        switch (refresh.eventCode) {
            case 2:
                loadExpressList();
                break;
        }
    }
}
