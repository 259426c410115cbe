/*
 * Response holding a single delivery record in list; its fields are the same as each entry of
 * ExpressListBean.
 */
package com.example.link.yuejiajia.home.bean;

public class ExpressDetailsBean {

    public int status;
    public String msg;
    public ListBean list;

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
