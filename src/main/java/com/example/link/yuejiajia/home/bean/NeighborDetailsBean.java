/*
 * Response holding one neighbor post in list, with author fields, title, content, price, contact
 * number and comment and praise counts.
 */
package com.example.link.yuejiajia.home.bean;

public class NeighborDetailsBean {

    public int status;
    public String msg;
    public ListBean list;

    public static class ListBean {

        public int id;
        public String avatar;
        public int flats_id;
        public String nickname;
        public String username;
        public String neighbor_title;
        public int praise_number;
        public String create_time;
        public String create_time_text;
        public int is_star;
        /**
         * is_star and is_praise are int flags, not booleans.
         */
        public int is_praise;
        public String neighbor_price;
        public String neighbor_content;
        public int type;
        public int is_del;
        /**
         * neighbor_images is one String, not a list.
         */
        public String neighbor_images;
        public String contact_number;
        public int comment_count;
        public int user_id;
    }
}
