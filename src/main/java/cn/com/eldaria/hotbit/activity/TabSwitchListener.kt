/*
 * Switches the contract details screen between three content panels as the TabLayout selection
 * changes. For positions 0, 1 and 2 it records the mode on the activity through setTabMode. It
 * then makes exactly one of llLayoutTab0, llLayoutTab1 or clLayoutTab3 visible and hides the other
 * two.
 */
package cn.com.eldaria.hotbit.activity

import android.view.View
import cn.com.eldaria.hotbit.databinding.ActivityContractDetailsBinding
import com.google.android.material.tabs.TabLayout

internal class TabSwitchListener(
    private val binding: ActivityContractDetailsBinding,
    private val activity: ContractDetailsActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The position is read from the TabLayout rather than from the tab argument. Any position
        // outside 0–2 leaves both the mode and the panels unchanged.
        when (binding.tabLayout.selectedTabPosition) {
            0 -> {
                ContractDetailsActivity.setTabMode(activity, 0)
                binding.llLayoutTab0.visibility = View.VISIBLE
                binding.llLayoutTab1.visibility = View.GONE
                binding.clLayoutTab3.visibility = View.GONE
            }
            1 -> {
                ContractDetailsActivity.setTabMode(activity, 1)
                binding.llLayoutTab0.visibility = View.GONE
                binding.llLayoutTab1.visibility = View.VISIBLE
                binding.clLayoutTab3.visibility = View.GONE
            }
            2 -> {
                ContractDetailsActivity.setTabMode(activity, 2)
                binding.clLayoutTab3.visibility = View.VISIBLE
                binding.llLayoutTab0.visibility = View.GONE
                binding.llLayoutTab1.visibility = View.GONE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
