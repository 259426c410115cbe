/*
 * Shows a paged list of the user's own neighbor posts for one type given in the fragment
 * arguments. loadData sends type and page to the presenter's getList, and the result comes back in
 * showList. showList either replaces or appends the items and then advances page. Pull-to-refresh
 * and a completed delete both reset page to 1 before reloading. Load-more reuses whatever page
 * showList last advanced to.
 */
package com.example.link.yuejiajia.mine.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseFragment;
import com.example.link.yuejiajia.mine.adapter.MineReleaseAdapter;
import com.example.link.yuejiajia.neighbor.bean.NeighborListBean;
import com.example.link.yuejiajia.neighbor.contract.NeighborListContract;
import com.example.link.yuejiajia.neighbor.model.NeighborListModel;
import com.example.link.yuejiajia.neighbor.presenter.NeighborListPresenter;

import java.util.List;

public class MineReleaseListFragment extends BaseFragment<NeighborListPresenter, NeighborListModel> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, NeighborListContract.NeighborListView {

    @BindView(R.id.notice_list)
    RecyclerView mNoticeList;
    @BindView(R.id.notice_swipe)
    SwipeRefreshLayout mNoticeSwipe;
    @BindView(R.id.empty_layout)
    RelativeLayout empty_layout;
    /**
     * Starts with no data; showList fills it.
     */
    private MineReleaseAdapter adapter;
    /**
     * Holds the next page to request. It starts at 1 and is increased after every showList, so
     * after the first response a load-more asks for page 2.
     */
    private int page;
    /**
     * Read from the arguments, with 0 used when the key is absent.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_release;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments bundle.
        type = getArguments().getInt("type", 0);
        page = 1;
        loadData();
    }

    private void loadData() {
        // The progress dialog opened here is closed by showList or stopLoading.
        showProgressDialog();
        JSONObject params = new JSONObject();
        params.put("type",type);
        params.put("page",page);
        params.put("is_all",0);
        mPresenter.getList(params);
    }

    @Override
    protected void initView() {
        mNoticeSwipe.setOnRefreshListener(this);
        mNoticeList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineReleaseAdapter(null);
        mNoticeList.setAdapter(adapter);
        // Binding load-more to the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled near its end.
        adapter.setOnLoadMoreListener(this,mNoticeList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
        // Also stops the swipe spinner, so a failed refresh does not leave it running.
        mNoticeSwipe.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes showList replace the adapter data instead of appending to it.
        page = 1;
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Page 1 with no items shows the empty layout, and page 1 with items replaces the adapter
     * data. A later page with items is appended and ends the load-more spinner, while a later page
     * with no items calls loadMoreEnd, which stops further load-more requests. page is increased
     * in every case.
     */
    @Override
    public void showList(List<NeighborListBean.ListBean> list) {
        mNoticeSwipe.setRefreshing(false);

        if (page == 1){
            if (list.size() == 0){
                empty_layout.setVisibility(View.VISIBLE);
                mNoticeList.setVisibility(View.GONE);
            }else {
                empty_layout.setVisibility(View.GONE);
                mNoticeList.setVisibility(View.VISIBLE);
                adapter.setNewData(list);
            }
        }else {
            if (list.size() != 0){
                adapter.addData(list);
                adapter.loadMoreComplete();
            }else {
                adapter.loadMoreEnd();
            }
        }

        page++;
        dismissProgressDialog();
    }

    @Override
    public void onFabulous(BaseBean bean) {

    }

    @Override
    public void onDeleted(BaseBean bean) {
        // Reloads from page 1 so the deleted post drops out of the list.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // No page change is needed here, because showList has already advanced page past the last
        // page it loaded.
        loadData();
    }

    /**
     * A click on any registered child view deletes the post at that position; no confirmation is
     * asked in this method.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<NeighborListBean.ListBean> data = adapter.getData();
        JSONObject params = new JSONObject();
        params.put("neighbor_id",data.get(position).id);
        mPresenter.delete(params);
        showProgressDialog();

    }
}
