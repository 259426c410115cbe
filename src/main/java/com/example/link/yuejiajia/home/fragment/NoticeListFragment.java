/*
 * Shows a pull-to-refresh list of notices of one type and opens a detail screen for the tapped
 * one. The type comes from the fragment arguments. initPresenter wires the presenter to this view
 * and model and fires the first query, and the swipe gesture fires later ones. The presenter
 * answers through showNoticeList or stopLoading, and both close the progress dialog and the swipe
 * spinner. One adapter is created in initView and refilled with each result, so initView must run
 * before any result arrives.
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
import com.example.link.yuejiajia.home.activity.NoticeDetailsActivity;
import com.example.link.yuejiajia.home.adapter.NoticeListAdpater;
import com.example.link.yuejiajia.home.bean.NoticeListBean;
import com.example.link.yuejiajia.home.contract.NoticeListContract;
import com.example.link.yuejiajia.home.model.NoticeListModel;
import com.example.link.yuejiajia.home.presenter.NoticeListPresenter;

import java.util.List;

/**
 * 通告列表
 */
public class NoticeListFragment extends BaseFragment<NoticeListPresenter, NoticeListModel> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, NoticeListContract.NoticeListView
{

    @BindView(R.id.notice_list)
    RecyclerView mNoticeList;
    @BindView(R.id.notice_swipe)
    SwipeRefreshLayout mNoticeSwipe;
    private NoticeListAdpater noticeAdapter;
    /**
     * Sent as the notice_type query parameter; it defaults to 1 when the argument key is absent.
     */
    private int noticeType;
    @BindView(R.id.empty_layout)
    RelativeLayout empty_layout;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_notice_list;
    }


    @Override
    protected void initView()
    {
        mNoticeSwipe.setOnRefreshListener(this);
        mNoticeList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; showNoticeList replaces its contents instead of creating a new
        // adapter.
        noticeAdapter = new NoticeListAdpater(null);
        mNoticeList.setAdapter(noticeAdapter);
        // Child-view taps and whole-row taps both open the same detail screen.
        noticeAdapter.setOnItemChildClickListener(this);
        noticeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initPresenter()
    {
        mPresenter.setVM(this, mModel);
        // Read before loadNotices below, so the very first query already carries the right type.
        noticeType = getArguments().getInt("notice_type", 1);
        loadNotices();
    }

    @Override
    public void showLoading(String title)
    {

    }

    @Override
    public void stopLoading()
    {
        // Also clears the swipe spinner, so a finished or failed request does not leave it
        // running.
        dismissProgressDialog();
        mNoticeSwipe.setRefreshing(false);
    }

    @Override
    public void showTips(String msg)
    {

    }

    @Override
    public void showNoticeList(List<NoticeListBean.ListBean> listBeen)
    {
        mNoticeSwipe.setRefreshing(false);
        // An empty result swaps the list for the empty layout, and the adapter is not touched in
        // this branch.
        if (listBeen.size() == 0)
        {
            empty_layout.setVisibility(View.VISIBLE);
            mNoticeList.setVisibility(View.GONE);
        }
        else
        {
            mNoticeList.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);
            // setNewData replaces the whole list, so a refresh shows only the latest rows instead
            // of adding to earlier ones.
            noticeAdapter.setNewData(listBeen);
        }
        dismissProgressDialog();
    }

    /**
     * 加载数据
     */
    private void loadNotices()
    {
        // The dialog opens on every load, including swipe refreshes; stopLoading or showNoticeList
        // closes it.
        showProgressDialog();
        JSONObject params = new JSONObject();
        params.put("notice_type", noticeType);
        mPresenter.queryNoticeList(params);
    }

    @Override
    public void onRefresh()
    {
        isPrepared = true;
        loadNotices();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // position indexes the adapter's current data, which is the list last passed to
        // setNewData.
        NoticeListBean.ListBean notice = (NoticeListBean.ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The bean is passed under the key ListBean and travels in the Bundle as a Serializable.
        bundle.putSerializable("ListBean", notice);
        startActivity(NoticeDetailsActivity.class, bundle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        NoticeListBean.ListBean notice = (NoticeListBean.ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ListBean", notice);
        startActivity(NoticeDetailsActivity.class, bundle);
    }
}
