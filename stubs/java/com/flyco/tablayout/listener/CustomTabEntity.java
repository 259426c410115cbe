// Stand-in for FlycoTabLayout (com.flyco.tablayout), which is not served from Maven Central (for
// android.support). One tab's title and its selected / unselected icon resources.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
