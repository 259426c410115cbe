// Stand-in for the XPopup library (com.lxj.xpopup), which is not served from Maven Central.
// Full-screen image pager (XPopup.Builder.asImageViewer): one page per url, filled by the
// XPopupImageLoader, opened at the given position; page changes go to the OnSrcViewUpdateListener.
// A tap on a page closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private final ViewPager pager;
    private final TextView indicator;
    private ImageView srcView;

    public ImageViewerPopupView(@NonNull Context context, ImageView srcView, int position, final List<Object> urls,
                                final OnSrcViewUpdateListener updateListener, final XPopupImageLoader loader) {
        super(context);
        // The thumbnail is only stored here, while XPopup animates the viewer open from it and
        // closes it back into it.
        this.srcView = srcView;
        setBackgroundColor(0xff000000);
        contentBox.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager = new ViewPager(context);
        indicator = new TextView(context);
        indicator.setTextColor(0xffffffff);
        contentBox.addView(pager);
        contentBox.addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pos) {
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(page, new ViewGroup.LayoutParams(-1, -1));
                if (loader != null) loader.loadImage(pos, urls.get(pos), page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object o) {
                container.removeView((View) o);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                indicator.setText((pos + 1) + "/" + urls.size());
                if (updateListener != null) updateListener.onSrcViewUpdate(ImageViewerPopupView.this, pos);
            }
        });
        pager.setCurrentItem(position, false);
        indicator.setText((position + 1) + "/" + urls.size());
    }

    /** The thumbnail the viewer belongs to (the one for the page now shown). */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }
}
