// Stand-in for the XPopup library (com.lxj.xpopup), which is not served from Maven Central.
// Listener: the cancel button of a confirm popup was tapped.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
