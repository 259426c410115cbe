/*
 * Response with status, msg and a list object that carries only the new contact_id.
 */
package com.example.link.yuejiajia.home.bean;

public class AddInfoBean {

    public int status;
    public String msg;
    public ListBean list;

    public static class ListBean {

        public String contact_id;
    }
}
