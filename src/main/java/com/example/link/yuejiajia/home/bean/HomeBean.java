/*
 * Serializable model of the home screen response. Its list groups one object of five int counters,
 * the flats name and city, the current user record, and lists of ads, two banner sets and notices.
 * Every nested class also implements Serializable, because serializing the whole graph requires
 * it: any non-serializable member would make writing it throw NotSerializableException.
 */
package com.example.link.yuejiajia.home.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {

    public int status;
    public String msg;
    public ListBean list;

    public static class ListBean implements Serializable {

        public OtherBean other;
        public FlatsBean flats;
        public UserBean user;
        public List<AdBean> ad;
        public List<BannerBean> banner;
        public List<MbannerBean> mbanner;
        public List<NoticeBean> notice;

        public static class OtherBean implements Serializable{

            public int tradeNum;
            public int remindNum;
            public int sysNum;
            public int noticeNum;
            public int expressNum;
        }

        public static class FlatsBean implements Serializable{

            public String flatsName;
            public String flatsCity;
        }

        public static class UserBean implements Serializable{

            public int id;
            public String avatar;
            public int flats_id;
            public int expiretime;
            public int expires_in;
            public String token;
            public String nickname;
            public int status;
            public String mobile;
            public String username;
            public int createtime;
            public String room;
            public int user_id;
        }

        public static class AdBean implements Serializable{

            public String title;
            public String link;
            public String pic;
        }

        /**
         * BannerBean and MbannerBean have identical fields; create_time is a raw int, while
         * create_time_text is a ready-to-show string.
         */
        public static class BannerBean implements Serializable{

            public String link;
            public String image;
            public int create_time;
            public String create_time_text;
        }

        public static class MbannerBean implements Serializable{

            public String link;
            public String image;
            public int create_time;
            public String create_time_text;
        }

        /**
         * Same fields as NoticeListBean.ListBean, minus the community object.
         */
        public static class NoticeBean implements Serializable{

            public int id;
            public int notice_type;
            public int is_top;
            public String notice_title;
            public String notice_content;
            public int create_time;
            public String create_time_text;
            public String notice_image;
        }
    }
}
