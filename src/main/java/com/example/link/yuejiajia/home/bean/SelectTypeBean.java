/*
 * Response listing the repair type options shown by SelectTypeAdapter: id, name, image path and
 * description.
 */
package com.example.link.yuejiajia.home.bean;

import java.util.List;

public class SelectTypeBean {

    public int status;
    public String msg;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public String maintain_name;
        public String maintain_image;
        public String maintain_content;
    }
}
