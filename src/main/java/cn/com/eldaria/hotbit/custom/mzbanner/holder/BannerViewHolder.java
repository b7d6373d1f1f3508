/*
 * Contract for creating one banner page view and then binding an item's data to it.
 */
package cn.com.eldaria.hotbit.custom.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context);

    void bindView(Context context, int position, T data);
}
