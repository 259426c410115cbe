/*
 * Renders notice list rows with title, HTML content and inline images, a formatted date, a cover
 * image from a fixed server prefix, and a pinned badge. Pinned rows show istop and narrow the
 * title to leave room for it. see_details taps go to the child-click listener.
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
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.home.bean.NoticeListBean;
import com.example.link.yuejiajia.util.DateUtils;
import com.example.link.yuejiajia.util.HtmlUtils;
import com.example.link.yuejiajia.util.UiUtils;

import java.util.List;

public class NoticeListAdpater extends BaseQuickAdapter {

    public NoticeListAdpater(@Nullable List data) {
        super(R.layout.item_notice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        NoticeListBean.ListBean data = (NoticeListBean.ListBean) item;
        bindNoticeItem(helper,data);

    }


    protected void bindNoticeItem(BaseViewHolder helper,NoticeListBean.ListBean data){
        helper.setText(R.id.title,data.notice_title)
                .setText(R.id.details, Html.fromHtml(data.notice_content, new HtmlUtils.HtmlImageGetter(mContext, (TextView) helper.getView(R.id.details)), null));
        View main_view = helper.getView(R.id.empty);
        ImageView image = helper.getView(R.id.image);
        TextView istop = helper.getView(R.id.istop);
        TextView time = helper.getView(R.id.time);
        TextView title = helper.getView(R.id.title);
        // create_time is taken as seconds, and appending "000" turns it into milliseconds as text,
        // so "12" becomes 12000. A null or non-numeric value throws NumberFormatException.
        time.setText(DateUtils.formatMillis(Long.parseLong(data.create_time + "000"), "yyyy.MM.dd"));
        UiUtils.loadImage(mContext, image, "http://www.notice-server.example/" + data.notice_image);
        // The spacer shows only at layout position 0, the first row when no header is present.
        if(helper.getLayoutPosition()==0){
            main_view.setVisibility(View.VISIBLE);
        }else{
            main_view.setVisibility(View.GONE);
        }
        int screenWidth = BaseApplication.getScreenWidth();
        // Unpinned titles may use 0.8 of the screen width and pinned ones 0.65, leaving room for
        // the badge; on a 1080-pixel screen that is 864 versus 702.
        if (data.is_top == 0) {
            istop.setVisibility(View.GONE);
            title.setMaxWidth((int) (screenWidth * 0.8));
        } else {
            istop.setVisibility(View.VISIBLE);
            title.setMaxWidth((int) (screenWidth * 0.65));
        }

        helper.addOnClickListener(R.id.see_details);
    }
}
