/*
 * Delegates to loadPublicInfo(false); the reload in RefreshHomeCoroutine passes true instead.
 */
package cn.com.eldaria.hotbit.fragment

/**
 * First load of the banners, top pairs and notices, served from the cache when held.
 */
internal fun HomeFragment.loadBannerCoroutine() {
    loadPublicInfo(false)
}
