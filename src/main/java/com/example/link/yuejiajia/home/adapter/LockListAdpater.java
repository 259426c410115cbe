/*
 * Lists access points by access_name and hides the divider line under the last data row.
 */
package com.example.link.yuejiajia.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.bean.LockListBean;

import java.util.List;

public class LockListAdpater extends BaseQuickAdapter {

    public LockListAdpater(@Nullable List data) {
        super(R.layout.item_lock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        LockListBean.ListBean data = (LockListBean.ListBean) item;
        bindLockItem(helper,data);

    }

    protected void bindLockItem(BaseViewHolder helper,LockListBean.ListBean data){
        helper.setText(R.id.name, data.access_name);

        // The load-more position comes right after the last data row, so one less is that last
        // row. For example, with 5 items and no header, row 4 hides its line.
        if (helper.getLayoutPosition() == getLoadMoreViewPosition() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }
}
