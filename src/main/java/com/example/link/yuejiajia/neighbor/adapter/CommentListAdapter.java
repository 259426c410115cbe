/*
 * Binds each top-level comment row to a NeighborCommentBean.ListBean, filling in the avatar,
 * nickname, time and text, and nests a ReplyListAdapter for the comment's replies. The adapter
 * registers itself as the item click listener of every nested reply adapter. A tap on any reply
 * therefore comes back to onItemClick, which posts a CommentEvent on the default EventBus carrying
 * that reply's ids.
 */
package com.example.link.yuejiajia.neighbor.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.event.CommentEvent;
import com.example.link.yuejiajia.neighbor.bean.NeighborCommentBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentListAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener{

    /**
     * These fields are shared by all rows and overwritten on every bind, so they hold only the
     * views of the row bound last.
     */
    private TextView contentView;
    private TextView nameView;
    private TextView timeView;
    private ImageView avatarView;
    private RecyclerView replyList;

    public CommentListAdapter(@Nullable List data) {
        super(R.layout.item_commentlist,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindComment(helper, (NeighborCommentBean.ListBean) item);
    }

    protected void bindComment(BaseViewHolder helper, NeighborCommentBean.ListBean item) {
        contentView = helper.getView(R.id.content);
        nameView = helper.getView(R.id.name);
        timeView = helper.getView(R.id.time);
        avatarView = helper.getView(R.id.image);
        replyList = helper.getView(R.id.rv);

        // The avatar field holds a path that is appended to the fixed server base address.
        UiUtils.loadCircleAvatar(mContext, avatarView,"http://www.neighborhood-app.example/"+item.user.avatar);
        nameView.setText(item.nickname);
        timeView.setText(item.create_time_text);
        contentView.setText(item.content);
        //回复列表
        if(item.children.size()==0){
            replyList.setVisibility(View.GONE);
        }else{
            replyList.setLayoutManager(new LinearLayoutManager(mContext));
            replyList.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are built on each bind of a comment that has
            // replies.
            ReplyListAdapter replyListAdapter= new ReplyListAdapter(item.children);
            replyList.setAdapter(replyListAdapter);
            replyListAdapter.setOnItemClickListener(this);
        }
    }

    /*回复列表点击事件*/
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Here adapter is the nested ReplyListAdapter whose row was tapped, so its data holds
        // ChildrenBean items and position indexes that reply list.
        List data = adapter.getData();
        CommentEvent event = new CommentEvent();
        event.commentId = ((NeighborCommentBean.ListBean.ChildrenBean) data.get(position)).comment_id;
        event.from_id = ((NeighborCommentBean.ListBean.ChildrenBean) data.get(position)).reply_id;
        event.from_name = ((NeighborCommentBean.ListBean.ChildrenBean) data.get(position)).reply_name;
        EventBus.getDefault().post(event);
    }
}
