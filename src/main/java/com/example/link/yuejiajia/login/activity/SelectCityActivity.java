/*
 * Shows a list of cities under a collapsing app bar and opens SelectEstateActivity for the tapped
 * entry. initPresenter requests the cities with an empty JSON body and shows a progress dialog;
 * showCities then replaces the adapter's data, and stopLoading hides the dialog. The title fades
 * in as the bar collapses. The screen registers on EventBus and finishes itself when a
 * SelectEstateEvent is posted.
 */
package com.example.link.yuejiajia.login.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.event.SelectEstateEvent;
import com.example.link.yuejiajia.login.adapter.SelectCityAdapter;
import com.example.link.yuejiajia.login.bean.SelectCityBean;
import com.example.link.yuejiajia.login.bean.SelectEstateBean;
import com.example.link.yuejiajia.login.contract.SelectCityContract;
import com.example.link.yuejiajia.login.model.SelectCityModel;
import com.example.link.yuejiajia.login.presenter.SelectCityPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectCityActivity extends BaseActivity<SelectCityPresenter, SelectCityModel> implements BaseQuickAdapter.OnItemClickListener, SelectCityContract.EstateView {

    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.selece_city_rv)
    RecyclerView mSeleceCityRv;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private SelectCityAdapter cityAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectcity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.reset().statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // The request carries no parameters; mTitleTitle is used here, so the views must already
        // be bound when initPresenter runs.
        JSONObject params = new JSONObject();
        mPresenter.loadCities(params);
        showProgressDialog();
        mTitleTitle.setText("选择小区");
    }

    /**
     * Pixel thresholds for the title fade, set in initView from 20dp and 12dp: how far the bar
     * collapses before the fade starts, and the distance over which alpha rises from 0 to 1.
     */
    private int titleStartOffset;
    private int titleFadeRange;

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mSeleceCityRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; showCities fills it later through setNewData.
        cityAdapter = new SelectCityAdapter(null);
        mSeleceCityRv.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(this);

        titleStartOffset = BaseApplication.dpToPx(this, 20.0f);
        titleFadeRange = BaseApplication.dpToPx(this, 12.0f);

        // 标题随折叠程度逐渐显现
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and becomes negative as the bar
                // collapses. If dpToPx gave 40 and 24 pixels, an offset of -52 gives (52-40)/24 =
                // 0.5, -70 gives 1.25, which is clamped to 1, and -30 keeps alpha at 0.
                if (-verticalOffset > titleStartOffset) {
                    float alpha = (-verticalOffset - titleStartOffset) * 1.0f / titleFadeRange;
                    if (alpha <= 1f) {
                        mTitleTitle.setAlpha(alpha);
                    } else {
                        mTitleTitle.setAlpha(1f);
                    }
                } else {
                    mTitleTitle.setAlpha(0f);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void selectEstateEvent(SelectEstateEvent event) {
        // Any SelectEstateEvent closes this list, so the back stack does not return to it after
        // the event.
        finish();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showTips(String msg) {

    }

    /**
     * 显示小区信息
     * @param selectCityBeanList
     */
    @Override
    public void showCities(List<SelectCityBean.ListBean> selectCityBeanList) {
        cityAdapter.setNewData(selectCityBeanList);
    }

    /**
     * The estate and search callbacks of the shared contract do nothing here, because this screen
     * shows only cities.
     */
    @Override
    public void showEstates(List<SelectEstateBean.ListBean> listBeans) {

    }

    @Override
    public void showSearchResults(List<SelectEstateBean.ListBean> list) {

    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which is the list last passed to
        // showCities.
        List<SelectCityBean.ListBean> data = adapter.getData();
        Bundle bundle = new Bundle();
        // The tapped city's flats_city value is passed under the key "flats_name".
        bundle.putString("flats_name", data.get(position).flats_city);
        $startActivity(SelectEstateActivity.class, bundle, false);
    }
}
