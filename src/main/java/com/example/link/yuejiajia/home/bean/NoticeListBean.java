/*
 * Serializable response listing notices. Each entry adds a community object holding flats_name to
 * the notice fields also found in HomeBean's NoticeBean.
 */
package com.example.link.yuejiajia.home.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeListBean implements Serializable {

    public int status;
    public String msg;
    public List<ListBean> list;

    public static class ListBean implements Serializable {

        public CommunityBean community;
        public int id;
        public int notice_type;
        public int is_top;
        public String notice_title;
        public String notice_content;
        public String notice_image;
        public int create_time;
        public String create_time_text;
        /**
         * Must stay Serializable, since ListBean is; otherwise serializing an entry that has a
         * community throws.
         */
        public static class CommunityBean implements Serializable {

            public String flats_name;
        }
    }
}
