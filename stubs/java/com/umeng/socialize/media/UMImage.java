// Stand-in for Umeng Share (com.umeng.socialize), which is not served from Maven Central.
// An image payload given by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
