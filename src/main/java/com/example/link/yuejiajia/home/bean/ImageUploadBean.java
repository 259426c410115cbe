/*
 * Response whose list object carries the uploaded images' URLs as a list of strings.
 */
package com.example.link.yuejiajia.home.bean;

import java.util.List;

public class ImageUploadBean {

    public int status;
    public String msg;
    public ListBean list;

    public static class ListBean {

        public List<String> imgurl;
    }
}
