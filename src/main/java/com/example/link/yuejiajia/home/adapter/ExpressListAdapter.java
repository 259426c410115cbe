/*
 * Renders parcel notification rows, each with an unread marker, the creation time and a pickup
 * line built from the password and terminal name.
 */
package com.example.link.yuejiajia.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.bean.ExpressListBean;

import java.util.List;

public class ExpressListAdapter extends BaseQuickAdapter {

    public ExpressListAdapter(@Nullable List data) {
        super(R.layout.item_expresslist, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ExpressListBean.ListBean data = (ExpressListBean.ListBean) item;
        bindExpressItem(helper,data);
    }


    protected void bindExpressItem(BaseViewHolder helper,ExpressListBean.ListBean data){
      ImageView ima = helper.getView(R.id.ima);
      TextView time = helper.getView(R.id.time);
      TextView code = helper.getView(R.id.code);
      // Only is_read == 0 shows the marker; any other value uses INVISIBLE rather than GONE, so
      // the row keeps its layout.
      if (data.is_read==0){
          ima.setVisibility(View.VISIBLE);
      }else {
          ima.setVisibility(View.INVISIBLE);
      }
      time.setText(data.create_time);
      // The password is placed inside corner brackets and followed by terminal_name; a null field
      // would appear as the text "null".
      code.setText("请凭取件码「"+data.password+"」至"+data.terminal_name);
    }
}
