/*
 * Screen for choosing an estate within one city. initPresenter reads the city from the intent,
 * titles the page with it and asks the presenter for all its estates. The keyboard's search action
 * either repeats that load or sends a keyword search. Results come back through showEstates or
 * showSearchResults, both of which replace the list. stopLoading closes the progress dialog that
 * every request opens.
 */
package com.example.link.yuejiajia.login.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.event.SelectEstateEvent;
import com.example.link.yuejiajia.login.adapter.SelectEstateAdapter;
import com.example.link.yuejiajia.login.bean.SelectCityBean;
import com.example.link.yuejiajia.login.bean.SelectEstateBean;
import com.example.link.yuejiajia.login.contract.SelectCityContract;
import com.example.link.yuejiajia.login.model.SelectCityModel;
import com.example.link.yuejiajia.login.presenter.SelectCityPresenter;
import com.example.link.yuejiajia.mine.activity.SfxxActivity;
import com.example.link.yuejiajia.util.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the estates of the city passed as "flats_name" and searches them. Tapping one posts a
 * SelectEstateEvent (SelectCityActivity closes) and opens SfxxActivity with flats_name and flats_id.
 */
public class SelectEstateActivity extends BaseActivity<SelectCityPresenter, SelectCityModel> implements BaseQuickAdapter.OnItemClickListener, SelectCityContract.EstateView {

    private EditText mSearch;
    private SelectEstateAdapter estateAdapter;
    /**
     * City name from the intent; every request sends it as flats_city, so searches stay within
     * that city.
     */
    private String flatsCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectestate;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.reset().statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initPresenter() {
        // Wires this view and the model into the presenter before the first request is made below.
        mPresenter.setVM(this, mModel);
        flatsCity = $getIntentExtra().getString("flats_name");
        ((TextView) findViewById(R.id.title_title)).setText(flatsCity);
        JSONObject params = new JSONObject();
        params.put("flats_city", flatsCity);
        mPresenter.loadEstates(params);
        // The dialog opens once the request is sent, and stopLoading is what dismisses it.
        showProgressDialog();
    }

    @Override
    protected void initView() {
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView estateRv = findViewById(R.id.estate_rv);
        estateRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive through setNewData when the presenter answers.
        estateAdapter = new SelectEstateAdapter(null);
        estateRv.setAdapter(estateAdapter);
        estateAdapter.setOnItemClickListener(this);
        mSearch = findViewById(R.id.search);
        // 键盘搜索：有关键字时搜索本城市的小区，清空后重新列出全部
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                JSONObject params = new JSONObject();
                params.put("flats_city", flatsCity);
                // Whitespace-only text counts as empty, so it lists all estates instead of
                // searching for blanks.
                if (UiUtils.isTextEmpty(mSearch)) {
                    mPresenter.loadEstates(params);
                } else {
                    // The keyword is trimmed and sent next to flats_city in the same params.
                    params.put("keyword", mSearch.getText().toString().trim());
                    mPresenter.searchEstates(params);
                }
                showProgressDialog();
                // Returning true consumes the action, so the keyboard's default handling does not
                // also run.
                return true;
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter only ever holds ListBeans set by showEstates or showSearchResults, which
        // makes this cast hold.
        SelectEstateBean.ListBean bean = (SelectEstateBean.ListBean) adapter.getData().get(position);
        SelectEstateEvent event = new SelectEstateEvent();
        event.flats_name = bean.flats_name;
        event.id = bean.id;
        EventBus.getDefault().post(event);
        Bundle bundle = new Bundle();
        bundle.putString("flats_name", bean.flats_name);
        bundle.putInt("flats_id", bean.id);
        // The bundle carries the same name and id that the event did.
        $startActivity(SfxxActivity.class, bundle, true);
    }

    /**
     * Cities are not shown on this screen; the empty body only fills the shared contract.
     */
    @Override
    public void showCities(List<SelectCityBean.ListBean> list) {

    }

    @Override
    public void showEstates(List<SelectEstateBean.ListBean> list) {
        estateAdapter.setNewData(list);
    }

    @Override
    public void showSearchResults(List<SelectEstateBean.ListBean> list) {
        estateAdapter.setNewData(list);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }
}
