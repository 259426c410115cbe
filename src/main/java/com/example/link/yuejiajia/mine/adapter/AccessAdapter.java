/*
 * Fills each access-record row with its name and creation time, and optionally a review-status
 * label. The type given at construction is fixed for the adapter's lifetime and decides whether
 * status is shown at all. BaseQuickAdapter calls convert for each visible row, which hands off to
 * bindAccessItem.
 */
package com.example.link.yuejiajia.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.mine.bean.AccessBean;

import java.util.List;

public class AccessAdapter extends BaseQuickAdapter<AccessBean.ListBean, BaseViewHolder> {
    /**
     * Fixed at construction; only the value 1 changes the rows, by hiding the status.
     */
    private int type;

    public AccessAdapter(@Nullable List<AccessBean.ListBean> data, int type) {
        super(R.layout.item_access, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccessBean.ListBean item) {
        bindAccessItem(helper, item);

    }

    /**
     * type 为 1 时不显示审核状态
     */
    protected void bindAccessItem(BaseViewHolder helper, AccessBean.ListBean item) {

        helper.setText(R.id.name, item.access_name).setText(R.id.time, item.create_time_text);
        TextView status = helper.getView(R.id.status);
        // Visibility is set in both branches because row views are recycled and could keep an
        // earlier state.
        if (type == 1) {
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
            // is_adopt 0 means pending and 1 means passed; any other value, e.g. 2 or -1, shows
            // not passed.
            if (item.is_adopt == 0) {
                status.setText("审核中");
            } else if (item.is_adopt == 1) {
                status.setText("已通过");
            } else {
                status.setText("不通过");
            }

        }
    }
}
