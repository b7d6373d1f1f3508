/*
 * Factory contract that hands out a banner view holder of the given type.
 */
package cn.com.eldaria.hotbit.custom.mzbanner.holder;

public interface HolderCreator<VH extends BannerViewHolder> {
    VH createHolder();
}
