/*
 * Shows the list of stars for one neighbor post in a RecyclerView, following the same pattern as
 * the comment fragment. The post id is read from the "neighbor_id" argument and sent to the
 * presenter, which calls showStars with the parsed list or stopLoading. The fragment registers on
 * the default EventBus while setting up its view, so a Refresh with eventCode 5 reloads the stars,
 * and it unregisters in onDestroy.
 */
package com.example.link.yuejiajia.neighbor.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.base.BaseFragment;
import com.example.link.yuejiajia.event.Refresh;
import com.example.link.yuejiajia.neighbor.adapter.NeighborStarAdapter;
import com.example.link.yuejiajia.neighbor.bean.NeighborStarBean;
import com.example.link.yuejiajia.neighbor.contract.NeighborStarContract;
import com.example.link.yuejiajia.neighbor.model.NeighborStarModel;
import com.example.link.yuejiajia.neighbor.presenter.NeighborStarPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NeighborStarFragment extends BaseFragment<NeighborStarPresenter, NeighborStarModel>
        implements BaseQuickAdapter.OnItemClickListener, NeighborStarContract.NeighborStarView {

    /**
     * recyclerView
     */
    RecyclerView recyclerView;

    /**
     * adapter
     */
    private NeighborStarAdapter adapter;

    /**
     * neighbor id
     */
    private int neighborId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_neighborstar;
    }

    @Override
    public void initView1(View view) {
        // initView configures recyclerView, so this lookup has to run before it.
        recyclerView = view.findViewById(R.id.rv);
    }

    @Override
    public void initPresenter() {
        // Wires the presenter to this view and model before loadStars can send a request.
        mPresenter.setVM(this, mModel);
        // -1 is used when the arguments carry no "neighbor_id", and loadStars sends it as is.
        neighborId = getArguments().getInt("neighbor_id", -1);
    }

    @Subscribe
    public void refreshEvent(Refresh event) {
        // Only eventCode 5 triggers a reload here; code 4 belongs to NeighborCommentFragment.
        if (event.eventCode == 5) {
            loadStars();
        }
    }

    /**
     * Each call builds a new body {"neighbor_id": neighborId}; the reply comes back through
     * showStars, or through stopLoading on failure.
     */
    private void loadStars() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("neighbor_id", neighborId);
        mPresenter.getStar(jsonObject);
    }

    @Override
    protected void initView() {
        // Guards against a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.getAppContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Initial load; refreshEvent is the only other caller.
        loadStars();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showStars(List<NeighborStarBean.ListBean> list) {
        // An empty list hides the view, and the previous adapter, if any, stays attached but
        // unseen.
        if (list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is made per load, so the click listener is attached again each time.
            adapter = new NeighborStarAdapter(list);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }

        // Also runs when the list is empty; the presenter's stopLoading follows and dismisses
        // again.
        dismissProgressDialog();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
