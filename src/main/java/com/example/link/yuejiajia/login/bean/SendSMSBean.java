/*
 * Gson target for the SMS-send response; list has no element type, so only status and msg are read
 * as typed fields.
 */
package com.example.link.yuejiajia.login.bean;

import java.util.List;

public class SendSMSBean {

    public int status;
    public String msg;
    public List<?> list;
}
