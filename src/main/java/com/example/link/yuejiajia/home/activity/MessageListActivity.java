/*
 * Shows the user's notice messages in a pull-to-refresh list that loads further pages on scroll
 * and deletes an entry when one of its child views is tapped. Requests go through the presenter
 * with a page number, and responses come back through showMessageList. That method either replaces
 * the list for page 1 or appends for later pages, then advances the page counter. A delete or a
 * pull-to-refresh resets the counter to 1 and requests again. The title fades in as the collapsing
 * app bar scrolls up.
 */
package com.example.link.yuejiajia.home.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.home.adapter.MessageListAdapter;
import com.example.link.yuejiajia.home.bean.MessageListBean;
import com.example.link.yuejiajia.home.contract.MessageContract;
import com.example.link.yuejiajia.home.model.MessageModel;
import com.example.link.yuejiajia.home.presenter.MessagePresenter;
import com.example.link.yuejiajia.neighbor.activity.NeighborDetailsActivity;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity<MessagePresenter, MessageModel> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, MessageContract.MessageView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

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
    @BindView(R.id.qwer)
    ImageView mQwer;
    @BindView(R.id.notice_swipe)
    SwipeRefreshLayout notice_swipe;

    /**
     * Page number sent with the next request; set to 1 on start, refresh and after delete, and
     * raised by one after each received page.
     */
    private int page;
    @BindView(R.id.empty_layout)
    RelativeLayout mEmptyLayout;
    private MessageListAdapter adapter;
    @BindView(R.id.express_rv)
    RecyclerView mExpressRv;
    private int titleShowOffset;
    private int titleFadeRange;
    private int pageSize;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.reset().statusBarDarkFont(true).init();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // The first page request is sent as soon as the presenter is wired to this view and model.
        requestPage();
    }

    private void requestPage() {
        JSONObject params = new JSONObject();
        params.put("page", page);
        mPresenter.queryNoticeMessages(params);
        showProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messagelist;
    }

    @Override
    protected void initView() {
        page = 1;
        mTitleTitle.setText("消息");
        mExpressRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter(null);
        mExpressRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        notice_swipe.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, mExpressRv);
        adapter.setOnItemChildClickListener(this);

        titleShowOffset = BaseApplication.dpToPx(this, 20);
        titleFadeRange = BaseApplication.dpToPx(this, 12);
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int vOffset) {
                // AppBarLayout reports offsets as zero or negative while collapsing, so the sign
                // is flipped to get the distance scrolled.
                vOffset = -vOffset;
                if (vOffset > titleShowOffset) {
                    // E.g. where titleShowOffset is 40 px and titleFadeRange 24 px, an offset of
                    // 52 px gives (52-40)/24 = 0.5 alpha, and 64 px or more gives full opacity.
                    float alpha = (float) (vOffset - titleShowOffset) * 1.0f / (float) titleFadeRange;
                    if (alpha <= 1.0f) {
                        mTitleTitle.setAlpha(alpha);
                    } else {
                        mTitleTitle.setAlpha(1.0f);
                    }
                } else {
                    mTitleTitle.setAlpha(0f);
                }
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageListBean.ListBean listBean = (MessageListBean.ListBean) adapter.getData().get(position);
        // Only message types 1 and 2 open a neighbor post detail; taps on other types do nothing.
        if (listBean.type == 1 || listBean.type == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("neighbor_id", listBean.neighbor_id);
            $startActivity(NeighborDetailsActivity.class, bundle, false);
        }
    }

    @Override
    public void showMessageList(List<MessageListBean.ListBean> data) {
        notice_swipe.setRefreshing(false);
        if (page == 1) {
            // An empty first page swaps in the empty layout instead of clearing the adapter.
            if (data.size() == 0) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mExpressRv.setVisibility(View.GONE);
            } else {
                mEmptyLayout.setVisibility(View.GONE);
                mExpressRv.setVisibility(View.VISIBLE);
                adapter.setNewData(data);
            }
        } else {
            // An empty later page tells the adapter there is no more data, which stops further
            // load-more requests.
            if (data.size() != 0) {
                adapter.addData(data);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
        // Runs for every response, including empty ones, so after loadMoreEnd the counter still
        // moves on.
        page++;
    }

    @Override
    public void showDeleteResult(BaseBean data) {
        // After a delete the whole list is reloaded from page 1 rather than removing the row
        // locally.
        page = 1;
        requestPage();
    }

    @Override
    public void stopLoading() {
        // Clears both indicators a request may have started.
        dismissProgressDialog();
        notice_swipe.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestPage();
    }

    @Override
    public void onLoadMoreRequested() {
        requestPage();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The deleted message is picked by the row's position in the adapter data, and its id goes
        // to the presenter.
        MessageListBean.ListBean listBean = (MessageListBean.ListBean) adapter.getData().get(position);
        JSONObject params = new JSONObject();
        params.put("id", listBean.id);
        mPresenter.deleteMessage(params);
        showProgressDialog();
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void showTips(String msg) {
    }
}
