// Stand-in for MZBannerView (zhouwei), the part not vendored in custom/mzbanner: the page holder under
// the library's name, the same contract as BannerViewHolder.
package cn.com.eldaria.hotbit.custom.mzbanner.holder;

public interface MZViewHolder<T> extends BannerViewHolder<T> {
}
