/*
 * Shared response envelope of status, message and list text; @Keep preserves it from shrinking.
 */
package com.example.link.yuejiajia.base;

import android.support.annotation.Keep;

@Keep
public class BaseBean {

    public int status;
    public String msg;
    public String list;
}
