/*
 * Renders property fee bills, each with the amount after the money prefix, the billing period from
 * start_time_text to end_time_text, the creation date and the payment status. Status 0 is unpaid
 * with a highlighted card; any other status is shown as paid, in grey.
 */
package com.example.link.yuejiajia.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.bean.PropertyListBean;
import com.example.link.yuejiajia.util.DateUtils;
import com.example.link.yuejiajia.util.UiUtils;

import java.util.List;

public class PropertyListAdapter extends BaseQuickAdapter {

    public PropertyListAdapter(@Nullable List data) {
        super(R.layout.item_property_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PropertyListBean.ListBean data = (PropertyListBean.ListBean) item;
        bindPropertyItem(helper,data);

    }

    protected void bindPropertyItem(BaseViewHolder helper,PropertyListBean.ListBean data){
        View main_view = helper.getView(R.id.empty);
        CardView cardView = helper.getView(R.id.cardview);
        TextView wuye = helper.getView(R.id.wuye);
        TextView pay_type = helper.getView(R.id.pay_type);
        TextView price = helper.getView(R.id.price);
        TextView pay_time = helper.getView(R.id.pay_time);
        TextView create_time = helper.getView(R.id.create_time);
        // Layout positions count header rows, so position 1 gets the spacer as the first data row
        // when exactly one header is above it.
        if(helper.getLayoutPosition()==1){
            main_view.setVisibility(View.VISIBLE);
        }else{
            main_view.setVisibility(View.GONE);
        }
        // price is appended as given, with no formatting or rounding.
        price.setText(UiUtils.getString(R.string.money)+  data.price);
        // Appending "000" converts seconds to milliseconds as text; for example "12" becomes
        // 12000. A null or non-numeric value throws NumberFormatException.
        long createTime=Long.parseLong(data.create_time+"000");
        pay_time.setText("计费周期："+data.start_time_text+" - "+data.end_time_text);
        create_time.setText("创建时间："+DateUtils.formatMillis(createTime,"yyyy.MM.dd"));
        // Only status 0 counts as unpaid, so 1, 2 or any other value is shown as paid. Each branch
        // sets every color and the background because rows are recycled.
        if(data.status==0){
            pay_type.setText("待支付");
            cardView.setBackground( UiUtils.getDrawable( R.drawable.wlecome_bg_23mm));
            wuye.setTextColor( UiUtils.getColor(R.color.tv_nameColor));
            pay_type.setTextColor( UiUtils.getColor( R.color.welcome_bg));
            price.setTextColor( UiUtils.getColor( R.color.welcome_bg));
        }else{
            pay_type.setText("已支付");
            cardView.setBackground( UiUtils.getDrawable( R.drawable.ffffff_23mm));
            wuye.setTextColor( UiUtils.getColor(R.color.tabyout_unselect));
            pay_type.setTextColor( UiUtils.getColor( R.color.tabyout_unselect));
            price.setTextColor( UiUtils.getColor( R.color.tabyout_unselect));
        }
    }
}
