// Stand-in for the XPopup library (com.lxj.xpopup), which is not served from Maven Central.
// A popup whose content sits in the middle of the window, by default at most 86 % of its width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * 0.86f) : popupInfo.maxWidth;
    }
}
