/*
 * Callbacks a presenter uses to show or stop loading and show tips.
 */
package com.example.link.yuejiajia.base;

public interface BaseView {
    void showLoading(String msg);
    void stopLoading();
    void showTips(String msg);

}
