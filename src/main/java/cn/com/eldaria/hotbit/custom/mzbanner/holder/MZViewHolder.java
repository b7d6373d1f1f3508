package cn.com.eldaria.hotbit.custom.mzbanner.holder;

/**
 * The banner page holder under the name the home screen uses; same contract as BannerViewHolder.
 */
public interface MZViewHolder<T> extends BannerViewHolder<T> {
}
