/*
 * Data holder for the share response, whose list field is one object of share strings: title,
 * icon, content, picture, link and SMS text.
 */
package com.example.link.yuejiajia.mine.bean;

public class ShareBean {

    public int status;
    public ListBean list;
    public String msg;

    public static class ListBean {

        public String shareTitile;
        public String shareIcon;
        public String shareContent;
        public String sharePic;
        public String shareLink;
        public String shareSms;
    }
}
