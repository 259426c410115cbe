/*
 * Renders notice cards with a title and HTML content. HtmlImageGetter loads inline images into the
 * details TextView. The cover image is loaded from a fixed server prefix plus notice_image, and
 * see_details taps go to the child-click listener.
 */
package com.example.link.yuejiajia.home.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.bean.HomeBean;
import com.example.link.yuejiajia.util.HtmlUtils;
import com.example.link.yuejiajia.util.UiUtils;

import java.util.List;

public class HomeAdpater extends BaseQuickAdapter {

    public HomeAdpater(@Nullable List data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        HomeBean.ListBean.NoticeBean data = (HomeBean.ListBean.NoticeBean) item;
        bindNoticeItem(helper,data);

    }

    protected void bindNoticeItem(BaseViewHolder helper,HomeBean.ListBean.NoticeBean data){
        helper.setText(R.id.title,data.notice_title)
                .setText(R.id.details, Html.fromHtml(data.notice_content, new HtmlUtils.HtmlImageGetter(mContext, (TextView) helper.getView(R.id.details)), null));
        View main_view = helper.getView(R.id.empty);
        ImageView image = helper.getView(R.id.image);
        UiUtils.loadImage(mContext, image, "http://www.notice-server.example/" + data.notice_image);
        // Layout positions count any header rows, so position 1 is the first data row only when
        // exactly one header sits above it.
        if(helper.getLayoutPosition()==1){
            main_view.setVisibility(View.VISIBLE);
        }else{
            main_view.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.see_details);
    }
}
