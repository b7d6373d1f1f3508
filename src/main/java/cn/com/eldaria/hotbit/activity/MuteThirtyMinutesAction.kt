/*
 * When the thirty-minute option is picked, shows nba_037 in green on tvMore and clears the K-line
 * menu's tab selection with -1. It then stores a mute duration of 1800 (30 × 60 seconds) before
 * refreshing the mute state, so the refresh sees it, and dismisses the popup.
 */
package cn.com.eldaria.hotbit.activity

import android.widget.PopupWindow
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.databinding.ActivityContractDetailsHeadBinding

internal class MuteThirtyMinutesAction(
    private val binding: ActivityContractDetailsHeadBinding,
    private val activity: ContractDetailsActivity,
    private val pop: PopupWindow
) : () -> Unit {
    override fun invoke() {
        binding.tvMore.setText(R.string.nba_037)
        binding.tvMore.setTextColor(activity.resources.getColor(R.color.colorGreen))
        binding.kLineMenuView.selectTab(-1)
        ContractDetailsActivity.setMuteDuration(activity, 1800)
        ContractDetailsActivity.refreshMuteState(activity)
        pop.dismiss()
    }
}
