/*
 * Lists the users who starred a post, one row each with a circular avatar and the user's nickname,
 * bound from NeighborStarBean.ListBean.
 */
package com.example.link.yuejiajia.neighbor.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.neighbor.bean.NeighborStarBean;

import java.util.List;

public class NeighborStarAdapter extends BaseQuickAdapter {

    public NeighborStarAdapter(@Nullable List data) {
        super(R.layout.item_neighbor_star,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindStar(helper, (NeighborStarBean.ListBean) item);
    }

    protected void bindStar(BaseViewHolder helper, NeighborStarBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.icon);
        // The avatar path is appended to the fixed server base address before it is loaded as a
        // circle.
        UiUtils.loadCircleAvatar(mContext,imageView,"http://www.neighborhood-app.example/"+item.user.avatar);
        helper.setText(R.id.tv,item.user.nickname);
    }
}
