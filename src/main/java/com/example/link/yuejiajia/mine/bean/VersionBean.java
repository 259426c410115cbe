/*
 * Data holder for the version response: a download string plus per-platform versions, typed as a
 * double for Android and a string for iOS.
 */
package com.example.link.yuejiajia.mine.bean;

public class VersionBean {

    public int status;
    public ListBean list;
    public String msg;

    public static class ListBean {

        public String download;
        public AppVersionBean appVersion;

        public static class AppVersionBean {

            public double Android;
            public String iOS;
        }
    }
}
