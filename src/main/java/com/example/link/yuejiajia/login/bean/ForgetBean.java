/*
 * Gson target for the updatepass response; the empty ListBean ignores whatever list holds.
 */
package com.example.link.yuejiajia.login.bean;

public class ForgetBean {

    public int status;
    public String msg;
    public ListBean list;

    public static class ListBean {
    }
}
