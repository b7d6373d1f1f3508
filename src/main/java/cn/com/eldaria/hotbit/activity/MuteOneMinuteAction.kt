/*
 * When the one-minute option is picked, shows nba_035 in green on tvMore and clears the K-line
 * menu's tab selection with -1. It then stores a mute duration of 60 (one minute in seconds)
 * before refreshing the mute state, so the refresh sees it, and dismisses the popup.
 */
package cn.com.eldaria.hotbit.activity

import android.widget.PopupWindow
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.databinding.ActivityContractDetailsHeadBinding

internal class MuteOneMinuteAction(
    private val binding: ActivityContractDetailsHeadBinding,
    private val activity: ContractDetailsActivity,
    private val pop: PopupWindow
) : () -> Unit {
    override fun invoke() {
        binding.tvMore.setText(R.string.nba_035)
        binding.tvMore.setTextColor(activity.resources.getColor(R.color.colorGreen))
        binding.kLineMenuView.selectTab(-1)
        ContractDetailsActivity.setMuteDuration(activity, 60)
        ContractDetailsActivity.refreshMuteState(activity)
        pop.dismiss()
    }
}
