/*
 * Shows a row of title tabs built from NoticeTitleBean items, colouring the selected one
 * differently from the rest.
 */
package com.example.link.yuejiajia.neighbor.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.bean.NoticeTitleBean;

import java.util.List;

public class NeighborTitleAdapter extends BaseQuickAdapter {

    public NeighborTitleAdapter(@Nullable List data) {
        super(R.layout.item_neightitle,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTitle(helper, (NoticeTitleBean) item);
    }

    protected void bindTitle(BaseViewHolder helper, NoticeTitleBean item) {
        TextView textView = helper.getView(R.id.title);
        textView.setText(item.title);
        // Both colours are set explicitly because a recycled view would otherwise keep the colour
        // of the title it showed before. The selected state comes only from the item's isSelect
        // flag.
        if(item.isSelect){
            textView.setTextColor(UiUtils.getColor(R.color.welcome_bg));
        }else{
            textView.setTextColor(UiUtils.getColor(R.color.tv_nameColor));
        }
    }
}
