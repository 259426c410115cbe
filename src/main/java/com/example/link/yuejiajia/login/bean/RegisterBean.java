/*
 * Gson target for the register response; it mirrors LoginBean's user record and adds city_name and
 * flats_name, with field names matching the JSON keys Gson reads.
 */
package com.example.link.yuejiajia.login.bean;

public class RegisterBean {

    public int status;
    public String msg;
    public ListBean list;

    public static class ListBean {

        public int id;
        public String username;
        public String email;
        public String mobile;
        public String avatar;
        public String nickname;
        public int gender;
        public int status;
        public String age_group;
        public int createtime;
        public int updatetime;
        public String token;
        public int is_del;
        public String room;
        public String city_name;
        public int flats_id;
        public String flats_name;
    }
}
