// Stand-in for the XPopup library (com.lxj.xpopup), which is not served from Maven Central.
// Listener: an item of a list popup was chosen.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
