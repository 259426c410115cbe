/*
 * Binds each local media folder to a row showing its name with its image count, plus a thumbnail
 * of its first image.
 */
package com.example.link.yuejiajia.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.bean.LocalMediaFolder;

import java.util.List;

public class SelectFolderAdapter extends BaseQuickAdapter<LocalMediaFolder, BaseViewHolder> {

    public SelectFolderAdapter(@Nullable List<LocalMediaFolder> data) {
        super(R.layout.item_select_folder, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMediaFolder localMediaFolder) {
        // Three spaces separate name and count, so a folder named DCIM holding 12 images reads
        // "DCIM   (12)".
        holder.setText(R.id.tv_name, localMediaFolder.getName() + "   (" + localMediaFolder.getImageNum() + ")");
        ImageView imageView = holder.getView(R.id.img);
        // mContext is the context field inherited from BaseQuickAdapter.
        UiUtils.loadImage(mContext, imageView, localMediaFolder.getFirstImagePath());
    }
}
