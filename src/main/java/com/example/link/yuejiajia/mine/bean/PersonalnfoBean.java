/*
 * Data holder for the personal-data response. Unlike the list beans, its list field is a single
 * object of profile fields such as nickname, gender, age group, contact numbers, room and avatar.
 */
package com.example.link.yuejiajia.mine.bean;

public class PersonalnfoBean {

    public int status;
    public ListBean list;
    public String msg;

    public static class ListBean {

        public int flats_id;
        public int id;
        public String nickname;
        public int gender;
        public String age_group;
        public String email;
        public String flats;
        public String room;
        public String flatsPhone;
        public String customPhone;
        public String mobile;
        public String avatar;
        public int status;
        public int createtime;
        public int is_del;
        public String username;
    }
}
