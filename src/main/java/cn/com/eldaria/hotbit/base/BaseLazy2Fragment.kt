/*
 * Fragment base that holds back lazyLoad until the view has been built through initData and
 * setUserVisibleHint has reported the fragment visible, in either order. The call then runs at
 * most once per instance, because needsLoad is never reset, even when the view is recreated.
 */
package cn.com.eldaria.hotbit.base

import androidx.viewbinding.ViewBinding

/**
 * Fragment基类：持有ViewBinding，Fragment没有自己的生命周期，即其生命周期托管给了Activity
 *
 */
abstract class BaseLazy2Fragment<T : ViewBinding> : Base2Fragment<T>() {
    private var userVisible : Boolean = false
    private var viewCreated: Boolean = false
    private var needsLoad: Boolean = true

    private fun dispatchLazyLoad() {
        if (userVisible && needsLoad && viewCreated) {
            needsLoad = false
            lazyLoad()
        }
    }

    override fun initData() {
        viewCreated = true
        dispatchLazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        dispatchLazyLoad()
    }

    protected open fun lazyLoad() {}
}
