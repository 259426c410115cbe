/*
 * Response carrying one contact record in list: id, name, phone, an int sex code and the address.
 */
package com.example.link.yuejiajia.home.bean;

public class EditInfoBean {

    public int status;
    public String msg;
    public ListBean list;

    public static class ListBean {

        public int id;
        public String contact_name;
        public String contact_phone;
        public int contact_sex;
        public String address;
    }
}
