/*
 * Binds each repair type option to a row with an image, a name and a description, and hides the
 * divider on the row just above the load-more footer.
 */
package com.example.link.yuejiajia.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.bean.SelectTypeBean;

import java.util.List;

public class SelectTypeAdapter extends BaseQuickAdapter<SelectTypeBean.ListBean, BaseViewHolder> {

    public SelectTypeAdapter(@Nullable List<SelectTypeBean.ListBean> data) {
        super(R.layout.item_select_type, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectTypeBean.ListBean listBean) {
        ImageView imageView = holder.getView(R.id.image);
        View line = holder.getView(R.id.line);

        // With 3 items and no header the footer sits at 3, so only row 2 hides its line.
        if (getLoadMoreViewPosition()-1 == holder.getLayoutPosition()) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        // maintain_image is appended to a fixed server prefix, so it has to be a path relative to
        // that host.
        UiUtils.loadImage(mContext, imageView, "http://www.appserver.example/" + listBean.maintain_image);
        holder.setText(R.id.t1, listBean.maintain_name).setText(R.id.t2, listBean.maintain_content);

    }
}
