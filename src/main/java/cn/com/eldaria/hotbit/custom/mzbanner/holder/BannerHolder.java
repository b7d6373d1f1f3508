package cn.com.eldaria.hotbit.custom.mzbanner.holder;

/**
 * The banner page holder under the name the games screen uses; same contract as BannerViewHolder.
 */
public interface BannerHolder<T> extends BannerViewHolder<T> {
}
