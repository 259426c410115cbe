// Stand-in for the XPopup library (com.lxj.xpopup), which is not served from Maven Central.
// Options a popup is shown with (set through XPopup.Builder).
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** Close the popup after a choice is made in it. */
    public boolean autoDismiss = true;
    /** Content width cap in px; 0 = the popup type's default. */
    public int maxWidth;
    public XPopupCallback xPopupCallback;
}
