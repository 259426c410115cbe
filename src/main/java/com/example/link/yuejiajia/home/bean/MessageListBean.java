/*
 * Response listing messages. Each entry ties a neighbor_id and neighbor_type to a user_id and
 * from_id, and keeps create_time as a string.
 */
package com.example.link.yuejiajia.home.bean;

import java.util.List;

public class MessageListBean {

    public int status;
    public String msg;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public int type;
        public String title;
        public int neighbor_id;
        public int user_id;
        public int from_id;
        public String create_time;
        public int neighbor_type;
        public int status;
    }
}
