/*
 * Data holder for an upload response whose list object carries a single url.
 */
package com.example.link.yuejiajia.mine.bean;

public class UpLoadBean {

    public int status;
    public ListBean list;
    public String msg;

    public static class ListBean {

        public String url;
    }
}
