/*
 * Data holder for a response whose list pairs an integer id with a door string, next to the usual
 * status and msg.
 */
package com.example.link.yuejiajia.mine.bean;

import java.util.List;

public class ApplyBean {

    public int status;
    public String msg;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public String door;
    }
}
