/*
 * Holds a parsed comment-list response: msg and status wrap a list of top-level comments. Each
 * comment carries its author, its timestamps and a children list of replies, and each reply has
 * its own id, comment_id and reply_id. Fields are public and named like the response keys, with no
 * mapping annotations.
 */
package com.example.link.yuejiajia.neighbor.bean;

import java.util.List;

public class NeighborCommentBean {

    public String msg;
    public int status;
    public List<ListBean> list;

    public static class ListBean {

        public String content;
        public int neighbor_id;
        public String nickname;
        public int user_id;
        public UserBean user;
        public int is_del;
        public int id;
        public String create_time;
        public String create_time_text;
        public List<ChildrenBean> children;

        public static class UserBean {

            public String nickname;
            public String avatar;
        }

        public static class ChildrenBean {

            public int from_id;
            public int id;
            public int is_del;
            public int reply_id;
            public int comment_id;
            public String reply_name;
            public String from_name;
            public String content;
            /**
             * Unlike the parent comment, a reply's create_time is an int and has no text form
             * alongside it.
             */
            public int create_time;
        }
    }
}
