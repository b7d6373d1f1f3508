// Stand-in for MZBannerView (zhouwei), the part not vendored in custom/mzbanner: a page holder whose
// bind step is called onBind.
package cn.com.eldaria.hotbit.custom.mzbanner.holder;

import android.content.Context;

public interface BannerHolder<T> extends BannerViewHolder<T> {
    void onBind(Context context, int position, T data);

    @Override
    default void bindView(Context context, int position, T data) {
        onBind(context, position, data);
    }
}
