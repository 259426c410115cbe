package com.example.link.yuejiajia.app;

import android.content.Context;

/**
 * Holds app-wide settings in one lazily created singleton: the login token, a paging size kept as
 * a string, an extra text and a relative default image path, each read and replaced through its
 * getter and setter.
 */
public class AppConfig {
    private static volatile AppConfig instance;
    private String token;
    private String pageSize = "10000";
    private Context context;
    private String extraText ="锋";
    private String defaultImagePath = "Image/20160819/1471570856669.jpeg";

    public String getPageSize() {
        return pageSize;
    }


    private AppConfig() {
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                // The second null check inside the lock makes two threads that both pass the first
                // check create only one instance.
                if (instance == null)
                    instance = new AppConfig();
            }
        }
        return instance;
    }


    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public String getDefaultImagePath() {
        return defaultImagePath;
    }

    public void setDefaultImagePath(String defaultImagePath) {
        this.defaultImagePath = defaultImagePath;
    }


    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getToken() {

        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
