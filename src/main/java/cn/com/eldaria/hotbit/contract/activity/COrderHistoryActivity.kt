/*
 * Screen with two tabs of COrderHistoryFragment pages for one trading symbol taken from the
 * launching intent, with Filled first and Order History second. initView builds both fragments,
 * hooks the toolbar back button to finish, and connects the ViewPager adapter to the tab layout.
 * showLoading and hideLoading toggle an overlay in the included layout, each changing the
 * visibility only when it differs.
 */
package cn.com.eldaria.hotbit.contract.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.fragment.COrderHistoryFragment
import cn.com.eldaria.hotbit.databinding.ActivityCOrderHistoryBinding

class COrderHistoryActivity : Base2Activity<ActivityCOrderHistoryBinding>() {
    companion object {
        const val EXTRA_SYMBOL = "symbol"
    }

    override fun createBinding(): ActivityCOrderHistoryBinding {
        return ActivityCOrderHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Positions in this list match titles, so getItem(0) returns the true page and getItem(1) the
     * false page.
     */
    private var fragments: MutableList<Fragment> = ArrayList(2)

    override fun initView() {
        val titles = arrayOf("Filled","Order History")
        // The symbol extra is read, falling back to "BTCUSD" when it is absent.
        val symbol = intent.getStringExtra(EXTRA_SYMBOL) ?: "BTCUSD"

        // Both pages use the same symbol; true is the Filled page and false is the full
        // order history, matching titles.
        fragments.add(COrderHistoryFragment.newInstanceFiltered(symbol, true))
        fragments.add(COrderHistoryFragment.newInstanceFiltered(symbol, false))

        binding.includeToolbar.leftButton.setOnClickAction{finish()}
        binding.viewPager.adapter =
            object : FragmentPagerAdapter(this.supportFragmentManager) {

                // The page count comes from titles rather than fragments, so both must keep two
                // entries for getItem to stay in range.
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
                override fun getPageTitle(position: Int): CharSequence? {
                    return titles[position]
                }
            }
        // setupWithViewPager creates one tab per page from getPageTitle, giving the tabs Filled
        // and Order History.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun initData() {

    }

    fun showLoading() {
        with(binding.includeLayout) {
            if (layoutLoading.visibility != View.VISIBLE) {
                layoutLoading.visibility = View.VISIBLE
            }
        }
    }

    fun hideLoading() {
        with(binding.includeLayout) {
            // The overlay is set to GONE rather than INVISIBLE, so it takes no layout space while
            // hidden.
            if (layoutLoading.visibility != View.GONE) {
                layoutLoading.visibility = View.GONE
            }
        }
    }
}
