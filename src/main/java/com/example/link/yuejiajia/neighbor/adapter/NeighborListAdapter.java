/*
 * Renders the neighborhood post feed. Each NeighborListBean.ListBean row gets the author's avatar
 * and name, a price layout or a plain timestamp layout depending on post type, the star state,
 * praise and comment counts, and a nine-image grid built from a comma-separated image string.
 * Tapping a grid image opens an XPopup image viewer, whose GlideImageLoader fetches full-size
 * images from the server base address. Taps on the praise icon are registered as child clicks, so
 * the screen that owns the adapter handles them through BaseQuickAdapter's item-child click
 * listener.
 */
package com.example.link.yuejiajia.neighbor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.neighbor.bean.NeighborListBean;
import com.example.link.yuejiajia.widget.NineGridView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.core.ImageViewerPopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NeighborListAdapter extends BaseQuickAdapter{

    /**
     * These are overwritten on each bind, so they refer only to the grid and grid adapter of the
     * row bound last.
     */
    private NineGridView nineGridView;
    private NineGridView.NineGridAdapter gridAdapter;


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNeighbor(helper, (NeighborListBean.ListBean) item);
    }

    public NeighborListAdapter(@Nullable List data) {
        super(R.layout.item_neighbor_list,data);
    }

    protected void bindNeighbor(BaseViewHolder helper, NeighborListBean.ListBean item) {
        ImageView header = helper.getView(R.id.image);
        View empty = helper.getView(R.id.empty);
        TextView name = helper.getView(R.id.name);
        TextView price = helper.getView(R.id.price);
        TextView time = helper.getView(R.id.time);
        TextView time1 = helper.getView(R.id.time1);
        TextView details = helper.getView(R.id.details);
        nineGridView = helper.getView(R.id.nine_grid);
        ImageView praise = helper.getView(R.id.praise);
        ImageView comment = helper.getView(R.id.comment);
        TextView praiseNumber = helper.getView(R.id.praise_num);
        TextView commentNumber = helper.getView(R.id.comment_num);

        UiUtils.loadCircleAvatar(mContext, header,"http://www.neighborhood-app.example/"+item.user.avatar);
        // Type 1 posts show the price prefixed with ¥ and put the timestamp in time1; every other
        // type hides the price and uses time. Both views receive the timestamp text below, and
        // only visibility decides which one is seen.
        if(item.type==1){
            price.setVisibility(View.VISIBLE);
            price.setText("¥"+item.neighbor_price);
            time.setVisibility(View.GONE);
            time1.setVisibility(View.VISIBLE);
        }else{
            price.setVisibility(View.GONE);
            time.setVisibility(View.VISIBLE);
            time1.setVisibility(View.GONE);
        }
        name.setText(item.user.nickname);
        time.setText(item.create_time_text);
        time1.setText(item.create_time_text);
        details.setText(item.neighbor_content);
        // The spacer view is shown only above the first row of the list.
        if(helper.getLayoutPosition()==0){
            empty.setVisibility(View.VISIBLE);
        }else{
            empty.setVisibility(View.GONE);
        }
        // An is_star of 0 selects the normal icon; any other value selects the highlighted one.
        if(item.is_star==0){
            praise.setImageResource(R.mipmap.praise_nor);
        }else{
            praise.setImageResource(R.mipmap.praise_select);
        }
        praiseNumber.setText(item.praise_number+"");
        commentNumber.setText(item.comment_count+"");
        // Example: "a.jpg,b.jpg" yields a two-image grid, and the viewer's loader later prefixes
        // each path with the base address.
        if(!TextUtils.isEmpty(item.neighbor_images)){
            List<String> urls = Arrays.asList(item.neighbor_images.split(","));
            gridAdapter = new NineGridView.NineGridAdapter(mContext, urls);
            nineGridView.setAdapter(gridAdapter);
            nineGridView.setGridSpacing(UiUtils.getDimensionPixelSize(R.dimen.size_18px));
            nineGridView.setSingleImageRatio(1.96F);
            nineGridView.setSingleImageSize(BaseApplication.dpToPx(mContext, 294.0F));
        }else{
            nineGridView.setVisibility(View.GONE);
        }

        nineGridView.setOnItemClickListener(new NineGridView.NineGridItemClickListener() {
            @Override
            public void onNineGridItemClick(Context context, NineGridView grid, int index, List<String> urlList, ImageView imageView) {
                // urlList is copied into a List<Object> because the image viewer takes an object
                // list. index opens the viewer at the tapped image.
                List<Object> imgList=new ArrayList<>();
                imgList.addAll(urlList);
                new XPopup.Builder(mContext)
                        .asImageViewer(imageView,index,imgList,new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // When the viewer moves to another image, the matching grid
                                // thumbnail becomes the source view, so the closing animation
                                // returns to the right cell.
                                popupView.updateSrcView(grid.getImageView(position));
                            }
                        }, new GlideImageLoader())
                        .show();
            }
        });

        // Registering praise as a child click sends its taps to the adapter's
        // OnItemChildClickListener along with the row position.
        helper.addOnClickListener(R.id.praise);
    }

    class GlideImageLoader implements XPopupImageLoader{

        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            // SIZE_ORIGINAL makes Glide load the image at its native resolution instead of the
            // ImageView's size.
            Glide.with(imageView).load("http://www.neighborhood-app.example/"+uri).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            // This call blocks until the download finishes; any failure is printed and null is
            // returned.
            try {
                return Glide.with(context)
                        .downloadOnly()
                        .load("http://www.neighborhood-app.example/"+uri)
                        .submit()
                        .get();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
