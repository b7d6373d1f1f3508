/*
 * Back action that hides the soft keyboard using the toolbar's left button, then calls the
 * activity's onBackPressed.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.databinding.ActivityFTransferAsset2Binding
import cn.com.eldaria.hotbit.util2.CommonUtils

internal class BackPressLambda(
    private val binding: ActivityFTransferAsset2Binding,
    private val activity: TransferAsset2Activity
) : () -> Unit {

    override fun invoke() {
        CommonUtils.hideKeyboard(binding.inclToolbar.leftButton)
        activity.onBackPressed()
    }
}
