/*
 * A single hand-off: this HomeFragment extension calls loadSysConfig(0) and does nothing else.
 */
package cn.com.eldaria.hotbit.fragment

/**
 * First load of the home config: the cached system config first (type 0), then the network.
 */
internal fun HomeFragment.loadHomeConfigCoroutine() {
    loadSysConfig(0)
}
