/*
 * When the one-week option is picked, shows nba_038 in green on tvMore and clears the K-line
 * menu's tab selection with -1. It then stores a mute duration of 604800 (7 × 86400 seconds)
 * before refreshing the mute state, so the refresh sees it, and dismisses the popup.
 */
package cn.com.eldaria.hotbit.activity

import android.widget.PopupWindow
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.databinding.ActivityContractDetailsHeadBinding

internal class MuteOneWeekAction(
    private val binding: ActivityContractDetailsHeadBinding,
    private val activity: ContractDetailsActivity,
    private val pop: PopupWindow
) : () -> Unit {
    override fun invoke() {
        binding.tvMore.setText(R.string.nba_038)
        binding.tvMore.setTextColor(activity.resources.getColor(R.color.colorGreen))
        binding.kLineMenuView.selectTab(-1)
        ContractDetailsActivity.setMuteDuration(activity, 604800)
        ContractDetailsActivity.refreshMuteState(activity)
        pop.dismiss()
    }
}
