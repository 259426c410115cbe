// Stand-in for the XPopup library (com.lxj.xpopup), which is not served from Maven Central.
// Listener: a popup was shown / dismissed.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
