package cn.com.eldaria.hotbit.fragment

import cn.com.eldaria.hotbit.util2.LogUtils

/**
 * Tab 0 calls updateUpDownMarkets(true), tab 1 calls it with false, and any other tab loads the
 * new-coin list.
 */
internal fun HomeFragment.refreshTabCoroutine () {
    try {
        when (selectedTab) {
            0 -> updateUpDownMarkets(true)
            1 -> updateUpDownMarkets(false)
            else -> loadNewCoinList()
        }
    } catch (exception: Exception) {
        // Any exception clears both running flags.
        upRunning.set(false)
        downRunning.set(false)
        LogUtils.log(tag, "更细HomeFragment随着市场更新====refreshTab=selectTab=${selectedTab}")
    }
}
