/*
 * Gson target for the city list response; each ListBean gives a city name in flats_city and its
 * id.
 */
package com.example.link.yuejiajia.login.bean;

import java.util.List;

public class SelectCityBean {

    public int status;
    public String msg;
    public List<ListBean> list;

    public static class ListBean {

        public String flats_city;
        public int id;
    }
}
