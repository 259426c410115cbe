// Stand-in for MZBannerView (com.zhouwei.mzbanner), which is not served from Maven Central.
// Makes one banner page's view (createView) and binds a data item to it (onBind).
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
