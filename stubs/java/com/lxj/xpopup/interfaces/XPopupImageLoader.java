// Stand-in for the XPopup library (com.lxj.xpopup), which is not served from Maven Central.
// Loader the image viewer uses to fill each page (loadImage) and to fetch a file (getImageFile, blocking).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
