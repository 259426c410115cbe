/*
 * Plain holder for one album folder, filled while scanning images and shown by FolderPopupWindow,
 * where checked marks the folder now chosen.
 */
package com.example.link.yuejiajia.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One album folder: its directory, cover image, image count and images.
 */
public class LocalMediaFolder {

    private String name;
    private String path;
    private String firstImagePath;
    /**
     * Set separately; nothing here keeps it in step with images.size().
     */
    private int imageNum;
    private boolean checked;
    /**
     * Starts as an empty list, so getImages returns null only after setImages(null); setImages
     * keeps the given list itself rather than a copy.
     */
    private List<LocalMedia> images = new ArrayList<LocalMedia>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public void setImages(List<LocalMedia> images) {
        this.images = images;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
