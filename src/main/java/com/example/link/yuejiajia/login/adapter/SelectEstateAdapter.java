/*
 * Shows a list of estates: convert casts each raw item to SelectEstateBean.ListBean, and any other
 * element type fails that cast. bindEstate then fills an item_selectestate row and shows a spacer
 * on the first row only.
 */
package com.example.link.yuejiajia.login.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.login.bean.SelectEstateBean;

import java.util.List;

public class SelectEstateAdapter extends BaseQuickAdapter {
    public SelectEstateAdapter(@Nullable List data) {
        super(R.layout.item_selectestate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindEstate(helper, (SelectEstateBean.ListBean) item);
    }

    protected void bindEstate(BaseViewHolder holder, SelectEstateBean.ListBean bean) {
        // Only the first row shows the leading spacer
        final View empty = holder.getView(R.id.empty);
        if (holder.getLayoutPosition() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        // The estate name goes into the view with id city and the address into address; setText
        // returns the holder, so the calls chain.
        holder.setText(R.id.city, bean.flats_name).setText(R.id.address, bean.flats_address);
    }
}
