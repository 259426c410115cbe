/*
 * Builds and shows a themed dialog through a chained Builder. The Builder owns one AllDialog,
 * inflates the layout into it, and fills and wires views it finds by id. It keeps the window
 * settings until apply() writes them to the dialog's window. setContentView must come before any
 * method that looks up a view, and apply() must come before show2() for gravity, size and
 * animation to take effect. Clicks on bound views go through the Builder to one ClickListener. The
 * overridden show() adds the window as non-focusable, hides the navigation bar, and then lets the
 * window take focus.
 */
package com.example.link.yuejiajia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AllDialog extends Dialog {
    /**
     * The theme resource id goes straight to Dialog; createBuilder uses this constructor.
     */
    public AllDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private AllDialog(@NonNull Context context) {
        super(context);
    }


    public static Builder createBuilder(Context context, int theme) {
        return new Builder(context, theme);
    }


    /**
     * Holds the dialog and the pending window settings. Each setter returns this for chaining, and
     * only apply() and show2() push settings onto the dialog.
     */
    public static class Builder implements View.OnClickListener {
        private AllDialog dialog;
        /**
         * Unless setGravity or setWidth change them, these defaults put the dialog at the bottom
         * at full width.
         */
        private int gravity = Gravity.BOTTOM;
        private int width = LinearLayout.LayoutParams.MATCH_PARENT;
        /**
         * 0 means apply() leaves the window's existing height untouched.
         */
        private int height;
        /**
         * When no style was set, 0 is passed to setWindowAnimations as it is.
         */
        private int animationStyle;
        /**
         * Outside-touch dismissal for this Builder's dialog.
         */
        private boolean cancelable = true;
        private ClickListener clickListener;

        /**
         * The dialog is created here and never reassigned, so one Builder always shows and
         * dismisses the same instance.
         */
        private Builder(Context context, int theme) {
            dialog = new AllDialog(context, theme);
        }


        /**
         * 1. 设置contentView
         *
         * @param contentViewRes 弹窗布局
         */
        public Builder setContentView(int contentViewRes) {
            // Inflates the layout at once, so the views can be found by the calls that follow.
            dialog.setContentView(contentViewRes);
            return this;
        }

        /**
         * 2. 设置进出动画
         *
         * @param animationStyle 动画样式id
         */

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * 3. 设置弹窗位置
         *
         * @param gravity 弹窗位置
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 4. 设置宽度
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * 5. 设置高度
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * 6. 设置点击外部消失
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 7. 绑定弹窗的点击事件
         */

        public Builder setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * 8. 绑定某个控件的点击事件
         *
         * @param viewId view ID
         */
        public Builder bindClickView(int viewId) {
            // Throws NullPointerException if the id isn't in the inflated layout; clicks land in
            // onClick below.
            dialog.findViewById(viewId).setOnClickListener(this);
            return this;
        }

        /**
         * 9. 绑定多个控件的点击事件
         *
         * @param viewIds view ID
         */
        public Builder bindClickViews(int[] viewIds) {
            // Each id gets this Builder as its listener, so all of them report to the same
            // ClickListener.
            for (int viewId : viewIds) {
                dialog.findViewById(viewId).setOnClickListener(this);
            }
            return this;
        }


        /**
         * 10. 获取某个View
         *
         * @param viewId View ID
         */
        public View findView(int viewId) {
            return dialog.findViewById(viewId);
        }

        /**
         * 11. 设置显示的内容
         *
         * @param viewId 待设置内容的View ID
         */
        public Builder setText2(String text, int viewId) {
            // The cast throws ClassCastException if the view with this id is not a TextView; the
            // same holds for the typed setters below.
            TextView tv = (TextView) dialog.findViewById(viewId);
            tv.setText(text);
            return this;
        }

        /**
         * 12. 设置提示的内容
         *
         * @param viewId 待设置内容的View ID
         */
        public Builder setHint2(String hint, int viewId) {
            EditText et = (EditText) dialog.findViewById(viewId);
            et.setHint(hint);
            return this;
        }

        /**
         * 13. 设置字体颜色
         *
         * @param viewId 待设置内容的View ID
         */
        public Builder setTextColor2(int textColor, int viewId) {
            TextView tv = (TextView) dialog.findViewById(viewId);
            tv.setTextColor(textColor);
            return this;
        }

        /**
         * 14. 设置字体大小
         *
         * @param viewId 待设置内容的View ID
         */
        public Builder setTextSize2(float textSize, int viewId) {
            TextView tv = (TextView) dialog.findViewById(viewId);
            tv.setTextSize(textSize);
            return this;
        }

        /**
         * 15. 设置显示的图片
         *
         * @param imgId  待设置图片Resource ID
         * @param viewId 待设置内容的View ID
         */
        public Builder setImageResource2(int imgId, int viewId) {
            ImageView iv = (ImageView) dialog.findViewById(viewId);
            iv.setImageResource(imgId);
            return this;
        }

        /**
         * 16. 设置RecyclerView 的 LayoutManager
         *
         * @param layoutManager RecyclerView 的 LayoutManager
         * @param viewId        RecyclerView 的 id
         */
        public Builder setLayoutManager2(RecyclerView.LayoutManager layoutManager, int viewId) {
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(viewId);
            recyclerView.setLayoutManager(layoutManager);
            return this;
        }

        /**
         * 17. 设置RecyclerView 的 Adapter
         *
         * @param adapter RecyclerView 的 Adapter
         * @param viewId  RecyclerView 的 id
         */
        public Builder setAdapter2(BaseQuickAdapter adapter, int viewId) {
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(viewId);
            recyclerView.setAdapter(adapter);
            return this;
        }

        /**
         * Writes the stored animation, gravity, width and optional height to the dialog's window.
         * Settings changed after this call need another apply().
         */
        public Builder apply() {

            Window window = dialog.getWindow();
            // The attributes object is changed in place and handed back through setAttributes,
            // which applies the new width and height.
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(animationStyle);
            window.setGravity(gravity);
            params.width = width;
            if (height != 0) {
                params.height = height;
            }

            window.setAttributes(params);
            return this;
        }

        @Override
        public void onClick(View view) {
            // setClickListener must have been called before a bound view is clicked, because a
            // null listener throws here.
            clickListener.onClick(view);
        }


        /**
         * 18. 显示Dialog
         */
        public AllDialog show2() {

            // Calls the overridden show() below, then applies the touch-outside setting once the
            // dialog is up.
            if (dialog != null) {
                dialog.show();
                // This runs on every show, with this Builder's cancelable value.
                dialog.setCanceledOnTouchOutside(cancelable);
                return dialog;
            }
            return null;
        }

        /**
         * 19. 关闭Dialog
         */
        public AllDialog dismiss() {
            // Returns the same dialog so the caller keeps a reference after closing it.
            if (dialog != null) {
                dialog.dismiss();
                return dialog;
            }
            return null;
        }

        public boolean isShowing() {
            return dialog.isShowing();
        }

    }

    /**
     * One callback for every view registered through bindClickView or bindClickViews.
     */
    public interface ClickListener {
        void onClick(View view);
    }

    private void hideSystemUi(View decorView) {
        // IMMERSIVE_STICKY exists from API 19, so older devices keep their navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);    // hide nav bar
        }

    }

    /**
     * The order matters. The window is added while FLAG_NOT_FOCUSABLE is set, and the
     * navigation-hiding flags go onto its decor view. Only then is the flag cleared, so the dialog
     * can take input focus and keyboard entry.
     */
    @Override
    public void show() {
//        clearFlags(8)后失效,显示境面是可获取焦点状态
//        setFlags(8, 8)后生效,显示境面是不可获取焦点状态
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        hideSystemUi(getWindow().getDecorView());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
