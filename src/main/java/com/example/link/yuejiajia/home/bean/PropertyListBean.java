/*
 * Response listing property orders. Each entry has an order number, user names, the flats name, a
 * price string, a status code, and creation, start and end times given both as ints and as display
 * text.
 */
package com.example.link.yuejiajia.home.bean;

import java.util.List;

public class PropertyListBean {

    public int status;
    public String msg;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public String order_num;
        public UserBean user;
        public CommunityBean community;
        public String price;
        public int create_time;
        public String create_time_text;
        public int start_time;
        public String start_time_text;
        public int end_time;
        public String end_time_text;
        public int status;

        public static class UserBean {

            public String username;
            public String nickname;
        }

        public static class CommunityBean {

            public String flats_name;
        }
    }
}
