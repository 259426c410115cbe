/*
 * Shows one paged list of neighbor posts filtered by the type argument, with pull-to-refresh,
 * load-more, opening a post's details and an in-place like toggle. A page counter shared by
 * loadList and showList drives paging. The first load, a refresh or a Refresh event with code 3
 * resets it to 1 so showList rebuilds the adapter; later responses append, and every response
 * advances the counter.
 */
package com.example.link.yuejiajia.neighbor.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseFragment;
import com.example.link.yuejiajia.event.Refresh;
import com.example.link.yuejiajia.neighbor.activity.NeighborDetailsActivity;
import com.example.link.yuejiajia.neighbor.adapter.NeighborListAdapter;
import com.example.link.yuejiajia.neighbor.bean.NeighborListBean;
import com.example.link.yuejiajia.neighbor.contract.NeighborListContract;
import com.example.link.yuejiajia.neighbor.model.NeighborListModel;
import com.example.link.yuejiajia.neighbor.presenter.NeighborListPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NeighborListFragment extends BaseFragment<NeighborListPresenter, NeighborListModel> implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        NeighborListContract.NeighborListView {

    /**
     * Read from the fragment arguments, defaulting to 1, and sent with every list request.
     */
    private int type;
    /**
     * Number of the next page to request; it starts at 1 and is bumped in showList after each
     * response.
     */
    private int page;
    @BindView(R.id.notice_list)
    RecyclerView mNoticeList;
    @BindView(R.id.notice_swipe)
    SwipeRefreshLayout mNoticeSwipe;
    private NeighborListAdapter adapter;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NeighborListBean.ListBean bean = (NeighborListBean.ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("neighbor_id", bean.id);
        startActivity(NeighborDetailsActivity.class, bundle);
    }

    @Override
    public void initPresenter() {
        // Must run before loadList so the presenter has its view and model when getList is called.
        mPresenter.setVM(this, mModel);
        type = getArguments().getInt("type", 1);
        page = 1;
        loadList();
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        mNoticeSwipe.setOnRefreshListener(this);
        mNoticeList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Subscribe()
    public void  neighborListFragmentEvent(Refresh refresh){
        // Only code 3 reloads; this list ignores other Refresh events.
        if (refresh.eventCode == 3) {
            page=1;
            loadList();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_list;
    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void showLoading(String tips) {

    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
        mNoticeSwipe.setRefreshing(false);
    }

    /**
     * Shows the progress dialog, then asks the presenter for the page currently held in page, with
     * is_all fixed at 1.
     */
    private void loadList() {
        showProgressDialog();
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("page", page);
        params.put("is_all", 1);
        mPresenter.getList(params);
    }


    @Override
    public void onRefresh() {
        page = 1;
        loadList();
    }

    @Override
    public void onDeleted(BaseBean bean) {

    }


    @Override
    public void showList(List<NeighborListBean.ListBean> listBeans) {
        // Page 1 replaces the adapter with a fresh one, discarding earlier rows and reattaching
        // the load-more, item and child click listeners.
        if (page == 1) {
            mNoticeSwipe.setRefreshing(false);
            adapter = new NeighborListAdapter(listBeans);
            mNoticeList.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, mNoticeList);
            adapter.setOnItemClickListener(this);
            adapter.setOnItemChildClickListener(this);
        } else {
            // For later pages, an empty result means no more data and loadMoreEnd stops further
            // load-more requests; a non-empty page is appended and loading is re-armed.
            if (listBeans.size() != 0) {
                adapter.addData(listBeans);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
        // Advanced after every response: the first load requests 1 and leaves page at 2, so the
        // next load-more asks for 2. It also advances after an empty page.
        page++;
        dismissProgressDialog();
    }

    @Override
    public void onFabulous(BaseBean bean) {

    }

    @Override
    public void onLoadMoreRequested() {
        loadList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<NeighborListBean.ListBean> data = adapter.getData();
        NeighborListBean.ListBean listBean = (NeighborListBean.ListBean) adapter.getData().get(position);
        // Toggles the like locally before the request: is_star 0 with praise_number 5 becomes 1
        // and 6, and unliking decrements but never below 0.
        if (listBean.is_star == 0) {
            listBean.is_star = 1;
            listBean.praise_number = listBean.praise_number + 1;
        } else {
            listBean.is_star = 0;
            if (listBean.praise_number != 0) {
                listBean.praise_number = listBean.praise_number - 1;
            }
        }
        JSONObject params = new JSONObject();
        // Type carries the new is_star value, so the request sends 1 to like and 0 to unlike.
        params.put("type", data.get(position).is_star);
        params.put("neighbor_id", data.get(position).id);
        mPresenter.fabulous(params);
        // Redraws only this row at once; the shown like state does not wait for the server reply.
        adapter.notifyItemChanged(position);
    }
}
