// Stand-in for the XPopup library (com.lxj.xpopup), which is not served from Maven Central.
// Popup factory: XPopup.Builder holds the options (PopupInfo) and builds or attaches them to a popup.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ConfirmPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/**
 * Builds popups by handing the Builder's one PopupInfo to each popup view it returns. Unlike the
 * library's Builder, which has many option setters (such as shadow and outside-touch dismissal),
 * this stub's Builder sets only the popup callback.
 */
public class XPopup {
    private static int primaryColor = 0xff1e88e5;

    /** Accent of the built-in popups (the confirm button). */
    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(String title, String content, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView v = new ConfirmPopupView(context, title, content);
            v.setListener(confirmListener, cancelListener).hideCancelBtn(isHideCancel);
            v.popupInfo = popupInfo;
            return v;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int position, List<Object> urls,
                                                  OnSrcViewUpdateListener listener, XPopupImageLoader loader) {
            ImageViewerPopupView v = new ImageViewerPopupView(context, srcView, position, urls, listener, loader);
            v.popupInfo = popupInfo;
            return v;
        }
    }
}
