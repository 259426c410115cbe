/*
 * Builds one ImageView per image path, at most nine, when an adapter is set. Every cell gets the
 * same size in onMeasure, and onLayout places each cell by its index. The cell size that measuring
 * stores is the state layout reads, so layout must follow measure. The adapter starts loading each
 * image as its view is created, and each view's click reports its fixed index to the listener. The
 * spacing, ratio and size setters only request a new layout.
 */
package com.example.link.yuejiajia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's picture grid: up to nine images, one image alone at its own size and ratio, more in
 * rows of three square cells. Tapping a cell calls the listener with its index.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private NineGridAdapter adapter;
    private NineGridItemClickListener listener;
    /**
     * Kept in the same order as the first paths, so an index in this list is the position reported
     * to the listener.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private int gridSpacing;
    private float singleImageRatio = 1f;
    private int singleImageSize;
    /**
     * Set in onMeasure and read in onLayout; with no images they keep their last values, but
     * nothing is laid out.
     */
    private int cellWidth;
    private int cellHeight;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        imageViews.clear();
        // Paths past the ninth get no view, though the listener still receives the whole list.
        int count = Math.min(adapter.urls.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            // Captured per view so that each click reports its own index.
            final int position = i;
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after the
                    // adapter.
                    if (listener != null) {
                        listener.onNineGridItemClick(getContext(), NineGridView.this, position,
                                NineGridView.this.adapter.urls, imageView);
                    }
                }
            });
            imageViews.add(imageView);
            addView(imageView);
            adapter.onDisplayImage(imageView, adapter.urls.get(i));
        }
        // An empty list hides the view entirely, after the old cells have already been removed
        // above.
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    public void setGridSpacing(int gridSpacing) {
        this.gridSpacing = gridSpacing;
        requestLayout();
    }

    public void setSingleImageRatio(float singleImageRatio) {
        this.singleImageRatio = singleImageRatio;
        requestLayout();
    }

    public void setSingleImageSize(int singleImageSize) {
        this.singleImageSize = singleImageSize;
        requestLayout();
    }

    public void setOnItemClickListener(NineGridItemClickListener listener) {
        this.listener = listener;
    }

    public ImageView getImageView(int position) {
        return position >= 0 && position < imageViews.size() ? imageViews.get(position) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int count = imageViews.size();
        int rows = 0;
        if (count == 1) {
            // One image takes singleImageSize capped by the room available, or the full width when
            // no size is set; for example, 600 available with size 400 gives 400 wide, and ratio 2
            // then gives 200 high.
            cellWidth = singleImageSize > 0 ? Math.min(singleImageSize, available) : available;
            cellHeight = (int) (cellWidth / singleImageRatio);
            rows = 1;
        } else if (count > 1) {
            // Three columns share what is left after two gaps: 330 available with spacing 15 gives
            // (330 - 30) / 3 = 100 px square cells.
            cellWidth = Math.max(0, available - gridSpacing * (COLUMNS - 1)) / COLUMNS;
            cellHeight = cellWidth;
            // Ceiling division: 4 images give 2 rows, and 9 give 3.
            rows = (count + COLUMNS - 1) / COLUMNS;
        }
        for (ImageView imageView : imageViews) {
            imageView.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // Gaps fall only between rows: 2 rows of 100 with spacing 15 give 215 px before the
        // vertical padding is added.
        int height = rows == 0 ? 0 : cellHeight * rows + gridSpacing * (rows - 1);
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < imageViews.size(); i++) {
            // The column comes from i % 3 and the row from i / 3; index 4 sits at column 1, row 1,
            // one cell plus one gap in from each padding edge.
            int left = getPaddingLeft() + (i % COLUMNS) * (cellWidth + gridSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cellHeight + gridSpacing);
            imageViews.get(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }

    /**
     * Holds the image paths. They are relative, so thumbnails are loaded from the media host.
     */
    public static class NineGridAdapter {
        /**
         * Prefixed to every relative path before loading.
         */
        private static final String HOST = "http://www.neighborhood-app.example/";
        private final Context context;
        private final List<String> urls;

        public NineGridAdapter(Context context, List<String> urls) {
            this.context = context;
            this.urls = urls;
        }

        void onDisplayImage(ImageView imageView, String url) {
            // Glide loads in the background and fills the view later, so cell sizes never wait on
            // the image.
            Glide.with(context).load(HOST + url).into(imageView);
        }
    }

    /**
     * Receives the tapped index, the adapter's full path list (even past nine) and the tapped
     * view.
     */
    public interface NineGridItemClickListener {
        void onNineGridItemClick(Context context, NineGridView nineGridView, int position, List<String> urls, ImageView imageView);
    }
}
