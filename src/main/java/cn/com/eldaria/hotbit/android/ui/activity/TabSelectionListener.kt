/*
 * Switches ForgetPasswordActivity between email and phone entry. When a tab is selected, the
 * listener shows the matching input layout, hides the other and writes accountType, which every
 * later request reads. Tab positions other than 0 and 1 change nothing.
 */
package cn.com.eldaria.hotbit.android.ui.activity

import android.view.View
import cn.com.eldaria.hotbit.databinding.ActivityForgetPasswordBinding
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(
    private val binding: ActivityForgetPasswordBinding,
    private val activity: ForgetPasswordActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (binding.tabLayout.selectedTabPosition) {
            0 -> {
                // 邮箱
                binding.llLoginEmail.visibility = View.VISIBLE
                binding.llLoginPhone.visibility = View.GONE
                // The literals 1 and 2 must match the activity's private ACCOUNT_TYPE_EMAIL and
                // ACCOUNT_TYPE_PHONE.
                activity.accountType = 1
            }
            1 -> {
                // 短信
                binding.llLoginEmail.visibility = View.GONE
                binding.llLoginPhone.visibility = View.VISIBLE
                activity.accountType = 2
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
