/*
 * Loading ends first, so even a null publicInfo clears it. Otherwise symbols is set to the top
 * pairs before updateMarkets(true) runs, and the notice step is skipped when it or headBinding is
 * null.
 */
package cn.com.eldaria.hotbit.fragment

import cn.com.eldaria.hotbit.android.bean.PublicInfoBean

/**
 * Shows the public info: the top pairs it names, its banners and its notices.
 */
internal fun HomeFragment.publicInfoCoroutine(publicInfo: PublicInfoBean?) {
    hideLoadingOnUiThread()
    publicInfo ?: return
    symbols = publicInfo.toppairs
    updateMarkets(true)
    applyBannerList(publicInfo.banner)
    publicInfo.notice?.let { headBinding?.buyText?.setTexts(it) }
}
