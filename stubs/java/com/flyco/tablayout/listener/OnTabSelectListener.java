// Stand-in for FlycoTabLayout (com.flyco.tablayout), which is not served from Maven Central (for
// android.support). A tab was tapped: a different one (onTabSelect) or the current one (onTabReselect).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
