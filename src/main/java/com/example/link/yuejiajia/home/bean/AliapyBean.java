/*
 * Response whose list payload is a single string rather than an object.
 */
package com.example.link.yuejiajia.home.bean;

public class AliapyBean {

    public int status;
    public String msg;
    public String list;
}
