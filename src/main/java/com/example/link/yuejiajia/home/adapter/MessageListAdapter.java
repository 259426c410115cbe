/*
 * Renders message rows with title and creation time, with the delete button reported through child
 * clicks and a spacer above the first row.
 */
package com.example.link.yuejiajia.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.bean.MessageListBean;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter {

    public MessageListAdapter(@Nullable List data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MessageListBean.ListBean data = (MessageListBean.ListBean) item;
        bindMessageItem(helper,data);

    }

    protected void bindMessageItem(BaseViewHolder helper,MessageListBean.ListBean bean){
        View top = helper.getView(R.id.empty_layout);
        // Layout positions count header rows, so this spacer lands on the first data row only when
        // the list has no header.
        if(helper.getLayoutPosition()==0){
            top.setVisibility(View.VISIBLE);
        }else{
            top.setVisibility(View.GONE);
        }
        helper.setText(R.id.title, bean.title)
                .setText(R.id.time, bean.create_time);
        helper.addOnClickListener(R.id.delete);
    }
}
