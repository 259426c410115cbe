/*
 * Renders each reply under a comment as one line of text, "reply_name回复from_name：content", with
 * the two names coloured.
 */
package com.example.link.yuejiajia.neighbor.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.neighbor.bean.NeighborCommentBean;

import java.util.List;

public class ReplyListAdapter extends BaseQuickAdapter {

    public ReplyListAdapter(@Nullable List data) {
        super(R.layout.item_replylist,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindReply(helper, (NeighborCommentBean.ListBean.ChildrenBean) item);
    }

    protected void bindReply(BaseViewHolder helper, NeighborCommentBean.ListBean.ChildrenBean item) {
        TextView content = helper.getView(R.id.content);
        // The connector is two characters and the colon is one, and the span offsets below depend
        // on both; changing either string means changing the offsets.
        SpannableString spannableString = new SpannableString(item.reply_name + "回复" + item.from_name + "：" + item.content);
        ForegroundColorSpan fromNameSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.welcome_bg));
        ForegroundColorSpan replyNameSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.welcome_bg));
        // Example: reply_name "Ann" and from_name "Bo" give "Ann回复Bo：hi". This span runs from 5 to
        // 8, covering "Bo" and the colon, and the next one runs from 0 to 3, covering "Ann".
        // Separate span objects are needed because one span object can be attached only once per
        // text.
        spannableString.setSpan(fromNameSpan, item.reply_name.length() + 2, item.reply_name.length() + 3 + item.from_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(replyNameSpan, 0, item.reply_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setText(spannableString);
    }
}
