/*
 * Binds LocalMedia items as album thumbnails and marks checked ones with a tag and their selection
 * number. The owner sets checkedCount and maxSelection through the setters, and unchecked items
 * are masked once the two are equal, meaning the limit has been reached. Taps on the image reach
 * the owner through the adapter's child-click listener.
 */
package com.example.link.yuejiajia.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.bean.LocalMedia;
import com.example.link.yuejiajia.util.UiUtils;

import java.util.List;

public class AlbumAdapter extends BaseQuickAdapter {

    /**
     * Both fields start at 0, so until the setters are called the counts are equal and every
     * unchecked item shows the mask.
     */
    private int checkedCount;
    private int maxSelection;

    public AlbumAdapter(List data) {
        super(R.layout.item_album, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        LocalMedia media = (LocalMedia) item;
        bindMediaItem(helper,media);
    }

    protected void bindMediaItem(BaseViewHolder helper,LocalMedia item){
        ImageView img = helper.getView(R.id.img);
        UiUtils.loadImage(mContext, img, item.getPath());
        // Registers img as a child-click target, so taps go to the owner's
        // onItemChildClickListener rather than the item click.
        helper.addOnClickListener(R.id.img);
        if (item.isChecked()) {
            helper.setVisible(R.id.iv_tag, true).setVisible(R.id.tv_num, true);
            helper.setText(R.id.tv_num, Integer.toString(item.getNum()));
            if (checkedCount == maxSelection) {
                helper.setVisible(R.id.mask, false);
            } else {
                helper.setVisible(R.id.mask, false);
            }
        } else {
            helper.setVisible(R.id.iv_tag, false).setVisible(R.id.tv_num, false);
            // For example, with maxSelection 9 and checkedCount 9 unchecked items are masked,
            // while with checkedCount 8 none are. The setters do not refresh rows, so the owner
            // must notify the adapter to rebind.
            if (checkedCount == maxSelection) {
                helper.setVisible(R.id.mask, true);
            } else {
                helper.setVisible(R.id.mask, false);
            }
        }
    }

    public void setCheckedCount(int checkedCount){
        this.checkedCount = checkedCount;
    }

    public void setMaxSelection(int maxSelection){
        this.maxSelection = maxSelection;
    }

}
