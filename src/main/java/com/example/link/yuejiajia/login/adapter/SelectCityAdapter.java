/*
 * Shows a list of cities: convert casts each raw item to SelectCityBean.ListBean, and any other
 * element type fails that cast. bindCity then fills an item_selectcity row with the flats_city
 * text and shows a spacer on the first row only.
 */
package com.example.link.yuejiajia.login.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.login.bean.SelectCityBean;

import java.util.List;

public class SelectCityAdapter extends BaseQuickAdapter {
    public SelectCityAdapter(@Nullable List data) {
        super(R.layout.item_selectcity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCity(helper, (SelectCityBean.ListBean) item);
    }

    protected void bindCity(BaseViewHolder holder, SelectCityBean.ListBean bean) {
        // Only the first row shows the leading spacer
        final View empty = holder.getView(R.id.empty);
        if (holder.getLayoutPosition() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so a holder that once sat at position 0 must hide the spacer
            // again explicitly.
            empty.setVisibility(View.GONE);
        }
        holder.setText(R.id.city, bean.flats_city);
    }
}
