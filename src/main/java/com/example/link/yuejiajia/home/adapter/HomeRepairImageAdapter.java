/*
 * Renders repair photo slots. An empty slot shows the camera placeholder without a delete button,
 * a picked photo loads from its file with rounded corners, and a filtered photo loads from its
 * filter path.
 */
package com.example.link.yuejiajia.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.bean.LocalMedia;
import com.example.link.yuejiajia.util.UiUtils;

import java.io.File;
import java.util.List;

public class HomeRepairImageAdapter extends BaseQuickAdapter {

    private File tempFile;

    public HomeRepairImageAdapter(@Nullable List data) {
        super(R.layout.item_repair_image, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        LocalMedia media = (LocalMedia) item;
        bindRepairImage(helper,media);

    }


    protected void bindRepairImage(BaseViewHolder helper,LocalMedia media){
        ImageView img = helper.getView(R.id.img);
        ImageView iv_del = helper.getView(R.id.iv_del);
        // iv_del is registered for child clicks on every row, including rows where it is hidden.
        helper.addOnClickListener(R.id.iv_del);
        // filterPath takes priority over path, and the placeholder appears only when both are
        // empty. For example, with a path but no filterPath, the file loads with a 22-pixel corner
        // radius and the delete button is shown.
        if (TextUtils.isEmpty(media.getFilterPath())) {
            if (TextUtils.isEmpty(media.getPath())) {
                img.setImageResource(R.mipmap.paizhao);
                iv_del.setVisibility(View.GONE);
            } else {
                // SIZE_ORIGINAL loads the image at full resolution instead of at the size of the
                // view.
                Glide.with(mContext).load(media.getFile()).apply(new RequestOptions()
                        .override(Target.SIZE_ORIGINAL)
                        .transform(new RoundedCorners(22)))
                        .into(img);
                iv_del.setVisibility(View.VISIBLE);

            }

        } else {
            UiUtils.loadAlignedImage(mContext, img, media.getFilterPath(), 6, UiUtils.ImageAlignment.CENTER);

            iv_del.setVisibility(View.VISIBLE);
        }
    }
}
