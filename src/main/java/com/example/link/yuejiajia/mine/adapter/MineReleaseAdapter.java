/*
 * Lists the user's own neighbor posts, each row showing a message kind, the post text and its
 * time, plus a delete control. Row clicks on the delete view are reported through
 * BaseQuickAdapter's child-click mechanism, so the host screen performs the actual deletion.
 * convert delegates each row to bindReleaseItem.
 */
package com.example.link.yuejiajia.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.neighbor.bean.NeighborListBean;

import java.util.List;

public class MineReleaseAdapter extends BaseQuickAdapter<NeighborListBean.ListBean, BaseViewHolder> {

    /**
     * Takes a raw List, so its elements are only checked when convert receives them as
     * NeighborListBean.ListBean.
     */
    public MineReleaseAdapter(@Nullable List data) {
        super(R.layout.item_minerelease, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeighborListBean.ListBean item) {
        bindReleaseItem(helper, item);
    }

    /**
     * is_praise 为 1 时显示表扬消息，否则显示普通消息
     */
    protected void bindReleaseItem(BaseViewHolder helper, NeighborListBean.ListBean item) {
        View empty = helper.getView(R.id.empty);
        // Spacer shown only above the first row and hidden elsewhere, including recycled holders
        // that previously sat at position 0.
        if (helper.getLayoutPosition() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);

        }
        TextView status = helper.getView(R.id.status);
        // Any value other than 1, including 0 or missing data, falls to the ordinary-message
        // label.
        if (item.is_praise == 1) {
            status.setText("表扬消息");
        } else {
            status.setText("普通消息");
        }

        helper.setText(R.id.content, item.neighbor_content).setText(R.id.time, item.create_time_text);
        // Registers R.id.delete as a child view, so its taps reach the adapter's
        // OnItemChildClickListener rather than the row's item click.
        helper.addOnClickListener(R.id.delete);

    }
}
