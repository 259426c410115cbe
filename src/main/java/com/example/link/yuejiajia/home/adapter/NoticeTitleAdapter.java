/*
 * Renders selectable title tabs: a selected title gets the highlighted drawable with white text,
 * and an unselected one a white background with tv_nameColor text.
 */
package com.example.link.yuejiajia.home.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.bean.NoticeTitleBean;
import com.example.link.yuejiajia.util.UiUtils;

import java.util.List;

public class NoticeTitleAdapter extends BaseQuickAdapter {
    public NoticeTitleAdapter(@Nullable List data) {
        super(R.layout.item_noticetitle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        NoticeTitleBean bean = (NoticeTitleBean) item;
        bindTitleItem(helper,bean);
    }

    protected void bindTitleItem(BaseViewHolder helper,NoticeTitleBean bean){
        helper.setText(R.id.title, bean.title);
        TextView title=helper.getView(R.id.title);
        // Both branches set the background and the text color because rows are recycled, so a
        // reused view never keeps the other state's style.
        if (bean.isSelect) {
            title.setBackgroundResource(R.drawable.wlecome_bg_45mm);
            title.setTextColor( UiUtils.getColor(R.color.white));
        } else {
            title.setBackgroundResource( R.color.white);
            title.setTextColor( UiUtils.getColor(R.color.tv_nameColor));
        }

    }
}
