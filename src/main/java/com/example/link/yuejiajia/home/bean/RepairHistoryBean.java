/*
 * Serializable response listing repair requests, which RepairHistoryAdapter shows one per row.
 * Each entry carries ids, the is_examine progress code, an address, an images string, times as int
 * and text, and nested community, contact, user and maintain objects. Every nested class is
 * Serializable too, so a whole entry can be serialized.
 */
package com.example.link.yuejiajia.home.bean;

import java.io.Serializable;
import java.util.List;

public class RepairHistoryBean implements Serializable{

    public int status;
    public String msg;
    public List<ListBean> list;

    public static class ListBean implements Serializable {

        public int id;
        public String remark;
        /**
         * RepairHistoryAdapter labels codes 0, 1, 3 and 4 and treats every other value as
         * rejected.
         */
        public int is_examine;
        public int repair_time;
        public String repair_address;
        public String repair_images;
        public int user_id;
        public int flats_id;
        public int main_id;
        public int create_time;
        public CommunityBean community;
        public ContactBean contact;
        public UserBean user;
        public MaintainBean maintain;
        public String create_time_text;
        public String repair_time_text;
        public int contact_id;
        public int is_del;
        public int type;

        public static class CommunityBean implements Serializable {

            public String flats_name;
        }

        public static class ContactBean implements Serializable {

            public String contact_name;
            public String contact_phone;
            public String address;
        }

        public static class UserBean implements Serializable {

            public String username;
        }

        public static class MaintainBean implements Serializable {

            public String maintain_name;
        }
    }
}
