/*
 * Response holding a list of delivery records, each with id, user_id, delivery_name, mobile,
 * terminal_name, password, an int is_read flag and a create_time string.
 */
package com.example.link.yuejiajia.home.bean;

import java.util.List;

public class ExpressListBean {

    public int status;
    public String msg;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public int user_id;
        public String delivery_name;
        public String mobile;
        public String terminal_name;
        public String password;
        public int is_read;
        public String create_time;
    }
}
