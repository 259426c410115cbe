// Stand-in for Umeng Share (com.umeng.socialize), which is not served from Maven Central.
// A web-link payload: url, title, description and thumbnail.
package com.umeng.socialize.media;

public class UMWeb {
    final String url;
    private String title, description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
