/*
 * Renders a list of ApplyItemBean choices, each row showing the name and selected or unselected
 * artwork. The selected flag on the bean is the only state read here, so a caller that toggles it
 * must refresh the row to see the change. The first row also shows an extra spacer view.
 */
package com.example.link.yuejiajia.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.mine.activity.ApplyItemBean;

import java.util.List;

public class ApplyAdapter extends BaseQuickAdapter<ApplyItemBean, BaseViewHolder> {

    public ApplyAdapter(@Nullable List<ApplyItemBean> data) {
        super(R.layout.item_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyItemBean item) {
        bindApplyItem(helper, item);
    }

    /**
     * Looks up views on each call instead of caching, since holders are reused across items.
     */
    protected void bindApplyItem(BaseViewHolder helper, ApplyItemBean item) {
        View empty = helper.getView(R.id.empty);
        ImageView icon = helper.getView(R.id.icon);
        // Only the row at layout position 0 shows the spacer; others hide it, which also resets
        // recycled rows.
        if (helper.getLayoutPosition() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);

        }
        // Only the name is set from the bean; accessId is not displayed.
        helper.
                setText(R.id.name, item.name)

        ;

        ImageView over = helper.getView(R.id.select);
        // Both images switch together: selected uses access_icon and select_icon, unselected uses
        // the _nor icon and the over_send drawable.
        if (item.selected) {
            icon.setImageResource(R.mipmap.access_icon);
            over.setImageResource(R.mipmap.select_icon);
        } else {
            icon.setImageResource(R.mipmap.access_icon_nor);
            over.setImageResource(R.drawable.over_send);
        }
    }
}
