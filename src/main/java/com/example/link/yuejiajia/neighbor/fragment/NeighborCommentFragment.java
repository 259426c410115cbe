/*
 * Shows the comments of one neighbor post in a RecyclerView and turns a tap on a comment into a
 * CommentEvent posted on the default EventBus. The post id is read from the fragment arguments
 * under "neighbor_id", wrapped in a JSON body and passed to the presenter, which calls back
 * showComments with the parsed list or stopLoading. The fragment registers on EventBus while
 * setting up its view, so a Refresh with eventCode 4 fetches the comments again, and it
 * unregisters in onDestroy. Each non-empty load replaces the adapter with a new one built over the
 * returned list.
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
import com.example.link.yuejiajia.event.CommentEvent;
import com.example.link.yuejiajia.event.Refresh;
import com.example.link.yuejiajia.neighbor.adapter.CommentListAdapter;
import com.example.link.yuejiajia.neighbor.bean.NeighborCommentBean;
import com.example.link.yuejiajia.neighbor.contract.NeighborCommentContract;
import com.example.link.yuejiajia.neighbor.model.NeighborCommentModel;
import com.example.link.yuejiajia.neighbor.presenter.NeighborCommentPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NeighborCommentFragment extends BaseFragment<NeighborCommentPresenter, NeighborCommentModel>
        implements BaseQuickAdapter.OnItemClickListener, NeighborCommentContract.NeighborCommentView {

    /**
     * recyclerView
     */
    RecyclerView recyclerView;

    /**
     * adapter
     */
    private CommentListAdapter adapter;

    /**
     * neighbor id
     */
    private int neighborId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_neighborcomment;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, which its callbacks need; this must happen
        // before loadComments sends anything.
        mPresenter.setVM(this, mModel);
        // Falls back to -1 when the arguments hold no "neighbor_id"; loadComments then sends that
        // -1 to the server unchanged.
        neighborId = getArguments().getInt("neighbor_id", -1);
    }

    @Override
    public void initView1(View view) {
        // initView dereferences recyclerView, so this lookup has to run first.
        recyclerView = view.findViewById(R.id.rv);
    }

    @Subscribe
    public void refreshEvent(Refresh event) {
        // Only eventCode 4 reloads comments; NeighborStarFragment listens on the same Refresh type
        // and reacts to 5, so each screen ignores the other's code.
        if (event.eventCode == 4) {
            loadComments();
        }
    }

    /**
     * Builds a fresh body {"neighbor_id": neighborId} on every call; the result arrives later
     * through showComments, or through stopLoading when the request fails.
     */
    private void loadComments() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("neighbor_id", neighborId);
        mPresenter.getComment(jsonObject);
    }

    @Override
    protected void initView() {
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.getAppContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // First fetch; later fetches come only from refreshEvent.
        loadComments();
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
    public void showComments(List<NeighborCommentBean.ListBean> commentList) {
        // An empty list hides the RecyclerView and leaves any earlier adapter attached but
        // invisible, rather than showing an empty list.
        if (commentList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built on every load instead of updating the old one, which is why
            // the click listener is attached again each time.
            adapter = new CommentListAdapter(commentList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }

        // Runs in both branches; the presenter calls stopLoading right after this, which dismisses
        // the dialog a second time.
        dismissProgressDialog();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data is the list passed to showComments, so position indexes that list
        // directly. For example, tapping row 2 copies the third comment's id, user_id and nickname
        // into the event, and any subscriber on the default EventBus receives it.
        List<NeighborCommentBean.ListBean> list = adapter.getData();
        CommentEvent event = new CommentEvent();
        event.commentId = list.get(position).id;
        event.from_id = list.get(position).user_id;
        event.from_name = list.get(position).nickname;

        EventBus.getDefault().post(event);
    }
}
