/*
 * Holds a title string and whether it is selected.
 */
package com.example.link.yuejiajia.home.bean;

public class NoticeTitleBean {

    public String title;
    public boolean isSelect;
}
