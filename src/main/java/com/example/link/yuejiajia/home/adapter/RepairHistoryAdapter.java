/*
 * Binds each repair request to one row of a BaseQuickAdapter list. The first row shows its spacer
 * view, the row above the load-more footer hides its divider, and the text views show the repair
 * type name, a progress label and the creation time.
 */
package com.example.link.yuejiajia.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.bean.RepairHistoryBean;

import java.util.List;

public class RepairHistoryAdapter extends BaseQuickAdapter<RepairHistoryBean.ListBean, BaseViewHolder>{

    public RepairHistoryAdapter(@Nullable List<RepairHistoryBean.ListBean> data) {
        super(R.layout.item_repairhistory, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RepairHistoryBean.ListBean listBean) {
        View empty = holder.getView(R.id.empty);
        View line = holder.getView(R.id.line);
        TextView type = holder.getView(R.id.type);
        TextView state = holder.getView(R.id.state);
        TextView time = holder.getView(R.id.time);

        if (holder.getLayoutPosition() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }

        // getLoadMoreViewPosition() is the footer's position, so one less is the last data row;
        // with 5 items and no header, row 4 hides its line.
        if (holder.getLayoutPosition() == getLoadMoreViewPosition()-1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        // maintain must be non-null here, or binding throws a NullPointerException.
        type.setText(listBean.maintain.maintain_name);

        // Progress label for the review state of the repair request
        if (listBean.is_examine == 0) {
            state.setText("服务进度：待响应");
        } else if (listBean.is_examine == 1) {
            state.setText("服务进度：已接受");
        }else  if (listBean.is_examine == 4) {
            state.setText("服务进度：已完成");
        }else  if (listBean.is_examine == 3) {
            state.setText("服务进度：已撤销");
        }else {
            // Any code not matched above, such as 2, lands here and reads as rejected.
            state.setText("服务进度：已拒绝");
        }

        time.setText(listBean.create_time_text);
    }
}
