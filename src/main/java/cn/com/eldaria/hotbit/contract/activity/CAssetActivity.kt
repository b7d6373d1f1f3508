/*
 * Screen with a toolbar back button and two tabs, Fund Account and Trade Account, each backed by a
 * CAccountHistoryFragment created with index 0 or 1. The tab layout is wired to a ViewPager whose
 * adapter serves the prebuilt fragments by position. showLoading and hideLoading toggle a loading
 * overlay in the included layout.
 */
package cn.com.eldaria.hotbit.contract.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.fragment.CAccountHistoryFragment
import cn.com.eldaria.hotbit.databinding.ActivityCOrderHistoryBinding

class CAssetActivity : Base2Activity<ActivityCOrderHistoryBinding>() {
    companion object {
        const val EXTRA_SYMBOL = "symbol"
    }

    override fun createBinding(): ActivityCOrderHistoryBinding {
        return ActivityCOrderHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Filled in initView in the same order as titles, so position 0 holds index 0 and position 1
     * holds index 1.
     */
    private var fragments: MutableList<Fragment> = ArrayList(2)

    override fun initView() {
        val titles = arrayOf("Fund Account","Trade Account")
        intent.getStringExtra(EXTRA_SYMBOL)

        fragments.add(CAccountHistoryFragment.newInstance(0))
        fragments.add(CAccountHistoryFragment.newInstance(1))

        binding.includeToolbar.leftButton.setOnClickAction{finish()}
        binding.viewPager.adapter =
            object : FragmentPagerAdapter(this.supportFragmentManager) {

                override fun getCount(): Int {
                    // The count comes from titles, so titles and fragments must stay the same
                    // length or getItem goes out of range.
                    return titles.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
                override fun getPageTitle(position: Int): CharSequence? {
                    return titles[position]
                }
            }
        // The tabs are built from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun initData() {

    }

    fun showLoading() {
        with(binding.includeLayout) {
            // The visibility is checked first, so repeated calls leave an overlay that is already
            // shown untouched.
            if (layoutLoading.visibility != View.VISIBLE) {
                layoutLoading.visibility = View.VISIBLE
            }
        }
    }

    fun hideLoading() {
        with(binding.includeLayout) {
            if (layoutLoading.visibility != View.GONE) {
                layoutLoading.visibility = View.GONE
            }
        }
    }
}
