/*
 * When invoked, copies the stored uid to the clipboard as text and shows a confirmation toast.
 */
package cn.com.eldaria.hotbit

import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.util2.CommonUtils

internal class CopyUidAction(
        private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        // A missing uid preference falls back to 0, so "0" is copied.
        CommonUtils.copyToClipboard(
                activity,
                AppPrefs.getInstance().getInt("uid", 0).toString()
        )
        ToastUtils.showRes(R.string.funds_022)
    }

}
