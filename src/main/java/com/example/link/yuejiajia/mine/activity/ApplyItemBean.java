/*
 * Plain holder for one selectable list row: name, numeric id, selection flag.
 */
package com.example.link.yuejiajia.mine.activity;

public class ApplyItemBean {

    public String name;
    public int accessId;
    public boolean selected;
}
