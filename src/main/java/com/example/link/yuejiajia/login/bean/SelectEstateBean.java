/*
 * Gson target for the estate list and search responses; each ListBean carries an estate's id,
 * city, name, address and is_del value.
 */
package com.example.link.yuejiajia.login.bean;

import java.util.List;

public class SelectEstateBean {

    public int status;
    public String msg;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public String flats_city;
        public String flats_name;
        public String flats_address;
        public int is_del;
    }
}
