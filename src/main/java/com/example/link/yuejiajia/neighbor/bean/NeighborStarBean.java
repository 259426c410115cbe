/*
 * Parses a list response in which each entry pairs an id and a creation time, both numeric and as
 * text, with a user's avatar, username and nickname.
 */
package com.example.link.yuejiajia.neighbor.bean;

import java.util.List;

public class NeighborStarBean {

    public String msg;
    public int status;
    public List<ListBean> list;

    public static class ListBean {

        public String create_time_text;
        public int create_time;
        public UserBean user;
        public int id;

        public static class UserBean {

            public String avatar;
            public String username;
            public String nickname;
        }
    }
}
