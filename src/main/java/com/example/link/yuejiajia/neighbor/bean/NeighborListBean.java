/*
 * Models the neighbor post list response: a msg/status envelope around posts. Each post bundles
 * its title, content, price, contact and image strings, like and comment counters, and summaries
 * of the poster and the community. Every type here, nested ones included, is Serializable.
 */
package com.example.link.yuejiajia.neighbor.bean;

import java.io.Serializable;
import java.util.List;

public class NeighborListBean implements Serializable {

    public String msg;
    public int status;
    public List<ListBean> list;

    /**
     * Java serialization of an item walks into user and community, so any nested type added here
     * must also implement Serializable or writing the item fails.
     */
    public static class ListBean implements Serializable{

        public int type;
        public String contact_number;
        public String create_time_text;
        public int is_star;
        public UserBean user;
        public String neighbor_price;
        public int is_praise;
        public CommunityBean community;
        public int comment_count;
        public String create_time;
        public String neighbor_content;
        public int id;
        public int praise_number;
        public String neighbor_images;
        public String neighbor_title;

        public static class UserBean implements Serializable {

            public String avatar;
            public String username;
            public String nickname;
        }

        public static class CommunityBean implements Serializable{

            public String flats_name;
            public String flats_city;
        }
    }
}
