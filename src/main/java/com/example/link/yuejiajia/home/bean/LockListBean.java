/*
 * Response listing lock entries, each with id, lockid, access_name and a creation time given both
 * as an int and as text.
 */
package com.example.link.yuejiajia.home.bean;

import java.util.List;

public class LockListBean {

    public int status;
    public String msg;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public String lockid;
        public String access_name;
        public int create_time;
        public String create_time_text;
    }
}
