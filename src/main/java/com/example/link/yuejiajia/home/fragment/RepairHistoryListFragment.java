/*
 * Lists repair history entries of one type with pull-to-refresh and opens a detail screen for the
 * tapped entry. It reuses the notice list layout and its ids. initPresenter connects presenter,
 * view and model, reads the type argument and starts the first query, and each refresh repeats
 * that query. Unlike the notice list, this fragment creates a new adapter and click listener
 * inside showRepairHistory for every non-empty result. No adapter exists until data first arrives.
 */
package com.example.link.yuejiajia.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseFragment;
import com.example.link.yuejiajia.home.activity.RepairDetailsActivity;
import com.example.link.yuejiajia.home.adapter.RepairHistoryAdapter;
import com.example.link.yuejiajia.home.bean.RepairHistoryBean;
import com.example.link.yuejiajia.home.contract.RepairHistoryListContract;
import com.example.link.yuejiajia.home.model.RepairHistoryListModel;
import com.example.link.yuejiajia.home.presenter.RepairHistoryListPresenter;

import java.io.Serializable;
import java.util.List;

/**
 * 报修历史
 */
public class RepairHistoryListFragment extends BaseFragment<RepairHistoryListPresenter, RepairHistoryListModel> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, RepairHistoryListContract.RepairHistoryListView
{

    @BindView(R.id.notice_list)
    RecyclerView mNoticeList;
    @BindView(R.id.notice_swipe)
    SwipeRefreshLayout mNoticeSwipe;
    private RepairHistoryAdapter historyAdapter;
    /**
     * Sent as the type query parameter; it is 1 when the arguments have no type key.
     */
    private int historyType;
    @BindView(R.id.empty_layout)
    RelativeLayout empty_layout;

    @Override
    protected int getLayoutId()
    {
        // Same layout as the notice list, which is why the bound fields carry notice names.
        return R.layout.fragment_notice_list;
    }


    @Override
    public void initPresenter()
    {
        mPresenter.setVM(this, mModel);
        historyType = getArguments().getInt("type", 1);
        loadHistory();
    }

    /**
     * 加载数据
     */
    private void loadHistory()
    {
        showProgressDialog();
        JSONObject params = new JSONObject();
        params.put("type", historyType);
        mPresenter.queryRepairHistory(params);
    }

    @Override
    protected void initView()
    {
        mNoticeSwipe.setOnRefreshListener(this);
        // No adapter is set here; showRepairHistory supplies one once data arrives.
        mNoticeList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void showLoading(String title)
    {

    }

    @Override
    public void stopLoading()
    {
        dismissProgressDialog();
        mNoticeSwipe.setRefreshing(false);
    }

    @Override
    public void showTips(String msg)
    {

    }

    @Override
    public void onRefresh()
    {
        loadHistory();
    }

    @Override
    public void showRepairHistory(List<RepairHistoryBean.ListBean> listBeen)
    {
        // Ends the spinner started by the swipe; the dialog is closed at the end of the method in
        // both branches.
        mNoticeSwipe.setRefreshing(false);
        if (listBeen.size() == 0)
        {
            empty_layout.setVisibility(View.VISIBLE);
            mNoticeList.setVisibility(View.GONE);
        }
        else
        {
            empty_layout.setVisibility(View.GONE);
            mNoticeList.setVisibility(View.VISIBLE);
            // A new adapter per result replaces the old one and its data entirely. The item
            // listener must be attached again because it belongs to the adapter.
            historyAdapter = new RepairHistoryAdapter(listBeen);
            mNoticeList.setAdapter(historyAdapter);
            historyAdapter.setOnItemClickListener(this);
        }
        dismissProgressDialog();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Items are cast to Serializable for the Bundle and passed to the detail screen under the
        // key repair_details_bean.
        List data = adapter.getData();
        Bundle bundle = new Bundle();
        bundle.putSerializable("repair_details_bean", (Serializable) data.get(position));
        startActivity(RepairDetailsActivity.class, bundle);
    }
}
