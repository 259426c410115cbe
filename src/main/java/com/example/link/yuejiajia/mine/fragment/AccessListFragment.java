/*
 * Shows one page of access records, filtered by the "type" argument, in a pull-to-refresh list.
 * initPresenter wires the presenter to this view and model, reads the type into adoptType and
 * starts the first load. Each load posts is_adopt to the presenter, and the reply comes back
 * through showAccessList, or stopLoading when indicators must be cleared. An EventBus Refresh
 * event with code 7, a pull-to-refresh or the initial setup all lead to the same reload. The apply
 * button is shown only for type 3 and opens ApplyAccessActivity.
 */
package com.example.link.yuejiajia.mine.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseFragment;
import com.example.link.yuejiajia.event.Refresh;
import com.example.link.yuejiajia.mine.activity.ApplyAccessActivity;
import com.example.link.yuejiajia.mine.adapter.AccessAdapter;
import com.example.link.yuejiajia.mine.bean.AccessBean;
import com.example.link.yuejiajia.mine.contract.AccessContract;
import com.example.link.yuejiajia.mine.model.AccessModel;
import com.example.link.yuejiajia.mine.presenter.AccessPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccessListFragment extends BaseFragment<AccessPresenter, AccessModel> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, AccessContract.AccessView {
    @BindView(R.id.notice_list)
    RecyclerView mNoticeList;
    @BindView(R.id.notice_swipe)
    SwipeRefreshLayout mNoticeSwipe;
    @BindView(R.id.empty_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.apply_access)
    Button mApplyAccess;
    private AccessAdapter adapter;
    /**
     * Value of the "type" argument. It is sent as is_adopt, passed to each new adapter and decides
     * whether the apply button shows.
     */
    private int adoptType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_list;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // getInt falls back to 1 when no "type" key is present. adoptType must be set here before
        // loadAccessList, which reads it for the request.
        adoptType = getArguments().getInt("type", 1);
        loadAccessList();
    }

    private void loadAccessList() {
        // The dialog opened here is dismissed by showAccessList or stopLoading, whichever the
        // presenter calls.
        showProgressDialog();
        JSONObject postData = new JSONObject();
        postData.put("is_adopt", adoptType);
        mPresenter.fetchAccessList(postData);
    }

    /**
     * Only eventCode 7 triggers a reload; any other Refresh code is ignored. Events arrive only
     * after the registration done in initView.
     */
    @Subscribe
    public void accessListFragmentEvent(Refresh event) {
        if (event.eventCode == 7) {
            loadAccessList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this fragment and delivering events to it
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // The isRegistered check avoids EventBus's exception on registering the same subscriber
        // twice if initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
            // Example: a type of 3 shows the apply button, while 1 or any other value hides it, so
            // this depends on adoptType already being set.
            if (adoptType == 3) {
                mApplyAccess.setVisibility(View.VISIBLE);
            } else {
                mApplyAccess.setVisibility(View.GONE);
            }
            mNoticeSwipe.setOnRefreshListener(this);
            mNoticeList.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
        // Clears both indicators, since a load may have started from the progress dialog path or
        // from the swipe gesture.
        mNoticeSwipe.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadAccessList();
    }

    @Override
    public void showAccessList(List<AccessBean.ListBean> list) {
        mNoticeSwipe.setRefreshing(false);
            // An empty list swaps in the empty layout and hides the RecyclerView. The list passed
            // in must not be null.
            if (list.size() == 0) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mNoticeList.setVisibility(View.GONE);

            } else {
                mEmptyLayout.setVisibility(View.GONE);
                mNoticeList.setVisibility(View.VISIBLE);
                // A new adapter is built on every load, so a refresh replaces the shown rows
                // instead of appending. The click listener is attached again to each new adapter.
                adapter = new AccessAdapter(list, adoptType);
                mNoticeList.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
            }
        dismissProgressDialog();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showTips(String msg) {

    }


    @OnClick(R.id.apply_access)
    public void onViewClicked() {
            startActivity(ApplyAccessActivity.class);
    }
}
