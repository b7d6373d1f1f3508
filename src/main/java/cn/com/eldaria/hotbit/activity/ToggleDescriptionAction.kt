/*
 * Toggles tvIntroduce between a two-line preview and its full length, with matching
 * tvIntroduceShow text and arrow icon.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.databinding.ActivityContractDetailsBinding

internal class ToggleDescriptionAction(
    private val binding: ActivityContractDetailsBinding,
    private val activity: ContractDetailsActivity
) : () -> Unit {
    override fun invoke() {
        // The state comes from the rendered lineCount, not a stored flag. A count of exactly 2
        // expands the text with an up arrow; any other count collapses it to two lines with a down
        // arrow.
        if (binding.tvIntroduce.lineCount != 2) {
            binding.tvIntroduce.maxLines = 2
            binding.tvIntroduceShow.text = activity.getString(R.string.kline_viewMore)
            binding.tvIntroduceShow.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_baseline_keyboard_arrow_down_24, 0, 0, 0
            )
        } else {
            binding.tvIntroduce.maxLines = Int.MAX_VALUE
            binding.tvIntroduceShow.text = activity.getString(R.string.kline_ShowLess)
            binding.tvIntroduceShow.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_baseline_keyboard_arrow_up_24, 0, 0, 0
            )
        }
    }
}
