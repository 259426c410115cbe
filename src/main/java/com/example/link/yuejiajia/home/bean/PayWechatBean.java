/*
 * Response carrying payment request parameters in list, all as strings.
 */
package com.example.link.yuejiajia.home.bean;

import com.google.gson.annotations.SerializedName;

public class PayWechatBean {

    public int status;
    public String msg;
    public ListBean list;

    public static class ListBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so Gson maps the JSON key "package" onto packageX.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
