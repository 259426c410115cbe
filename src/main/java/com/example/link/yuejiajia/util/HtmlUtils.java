/*
 * Supplies images for Html.fromHtml text by loading each <img> source through Glide into a
 * drawable that changes in place.
 */
package com.example.link.yuejiajia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class HtmlUtils {

    /**
     * For Html.fromHtml: each <img> first shows a grey placeholder, then the loaded picture scaled
     * to the TextView's width, after which the TextView's text is set again so it lays out anew.
     */
    public static class HtmlImageGetter implements Html.ImageGetter {
        private final Context context;
        private final TextView textView;

        public HtmlImageGetter(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // A LevelListDrawable lets the same object that fromHtml already placed in the text
            // switch later from the placeholder at level 0 to the bitmap at level 1.
            final LevelListDrawable drawable = new LevelListDrawable();
            drawable.addLevel(0, 0, new ColorDrawable(Color.LTGRAY));
            // 1x1 bounds keep the placeholder from taking space before the image arrives.
            drawable.setBounds(0, 0, 1, 1);
            // The load is asynchronous: the placeholder is returned at once, and Glide calls back
            // on the main thread.
            Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    // Usable width excludes padding; before layout, the width is 0 or less, so the
                    // bitmap's own width is used.
                    int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (width <= 0) {
                        width = bitmap.getWidth();
                    }
                    // Keeps the aspect ratio: an 800x600 bitmap in a view 400 px wide gets bounds
                    // of 400x300.
                    int height = bitmap.getHeight() * width / bitmap.getWidth();
                    drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                    drawable.setLevel(1);
                    drawable.setBounds(0, 0, width, height);
                    // Setting the same text again makes the TextView measure the spans anew, so
                    // the new bounds take effect.
                    textView.setText(textView.getText());
                }
            });
            return drawable;
        }
    }
}
