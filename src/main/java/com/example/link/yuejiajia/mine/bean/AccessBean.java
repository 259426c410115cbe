/*
 * Plain data holder for the access-list response: a status code, a message and a list of entries.
 * Each entry carries ids, an is_adopt flag, a creation time in both int and text form, and a
 * nested user.
 */
package com.example.link.yuejiajia.mine.bean;

import java.util.List;

public class AccessBean {

    public int status;
    public String msg;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public int flats_id;
        public int user_id;
        public String access_name;
        public int is_adopt;
        public int create_time;
        public int is_del;
        public String create_time_text;
        public UserBean user;

        public static class UserBean {

            public String nickname;
            public String username;
        }
    }
}
