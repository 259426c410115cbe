// Stand-in for the XPopup library (com.lxj.xpopup), which is not served from Maven Central.
// Listener: the image viewer moved to another page; the caller may hand it a new source view.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
