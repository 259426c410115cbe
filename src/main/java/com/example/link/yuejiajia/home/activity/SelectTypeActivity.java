/*
 * Lists selectable repair types fetched through SelectTypePresenter and returns the chosen one to
 * the caller. initPresenter sends the intent's "type" as a JSON query and shows a progress dialog.
 * Results arrive through showSelectTypes, and stopLoading closes the dialog.
 */
package com.example.link.yuejiajia.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.home.adapter.SelectTypeAdapter;
import com.example.link.yuejiajia.home.bean.SelectTypeBean;
import com.example.link.yuejiajia.home.contract.SelectTypeContract;
import com.example.link.yuejiajia.home.model.SelectTypeModel;
import com.example.link.yuejiajia.home.presenter.SelectTypePresenter;

import java.util.List;

public class SelectTypeActivity extends BaseActivity<SelectTypePresenter, SelectTypeModel> implements BaseQuickAdapter.OnItemClickListener, SelectTypeContract.SelectTypeView {
    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.select_type_rv)
    RecyclerView select_type_rv;
    private SelectTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selecttype;
    }

    @Override
    protected void initView() {
        select_type_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows appear only once showSelectTypes supplies a list.
        adapter = new SelectTypeAdapter(null);
        adapter.setOnItemClickListener(this);
        select_type_rv.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model before the query runs, so results can be
        // delivered back here.
        mPresenter.setVM(this, mModel);
        Bundle bundle = $getIntentExtra();
        int type = bundle.getInt("type", 1);
        JSONObject params = new JSONObject();
        // Defaults to 1 when the caller sets no "type" extra.
        params.put("type", type);
        mPresenter.querySelectTypes(params);
        showProgressDialog();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void showTips(String s) {

    }

    @Override
    public void showSelectTypes(List<SelectTypeBean.ListBean> beans) {
        // An empty result leaves the current rows in place rather than clearing them.
        if (beans.size() != 0) {
            adapter.setNewData(beans);
        }
    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<SelectTypeBean.ListBean> listBeans = adapter.getData();
        Intent intent = new Intent();
        intent.putExtra("select_type", listBeans.get(position).maintain_name);
        intent.putExtra("main_id", listBeans.get(position).id);
        // The result code is 255 rather than RESULT_OK, so the calling screen must check for 255.
        // The extra "select_type" carries the type's maintain_name and "main_id" carries its id.
        setResult(255, intent);
        finish();

    }

}
