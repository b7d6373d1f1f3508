/*
 * Hosts two order-history lists, spot and ETF, as tabs in one container and switches between them
 * by hiding and showing fragments instead of replacing them. The intent extra picks the starting
 * tab; each tab click restyles both labels, records the choice in selectedType and runs one
 * fragment transaction. Each fragment is created only on its first display and then cached, and
 * page-time analytics bracket the activity's visible period.
 */
package cn.com.eldaria.hotbit.activity

import android.view.View
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.ui.fragment.OrderHistoryFragment
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.databinding.ActivityAllOrderHistoryBinding

class OrderHistoryActivity : Base2Activity<ActivityAllOrderHistoryBinding>() {

    /**
     * 0 selects the spot tab and any other value selects ETF; after initView reads the extra, only
     * updateTabs changes it.
     */
    private var selectedType = 0
    
    // Fragment 实例缓存，避免重复创建
    private var spotFragment: OrderHistoryFragment? = null
    private var etfFragment: OrderHistoryFragment? = null

    companion object {
        const val EXTRA_TYPE = "type"
    }

    override fun initView() {
        selectedType = intent.getIntExtra(EXTRA_TYPE, 0)

        binding.includeToolbar.leftButton.setOnClickAction {
            onBackPressed()
        }

        binding.tvCoin.setOnClickAction {
            if (selectedType != 0) {
                updateTabs(0)
            }
        }
        
        binding.tvETF.setOnClickAction {
            if (selectedType != 1) {
                updateTabs(1)
            }
        }

        // Looking the fragments up by tag lets a recreated activity reuse the ones the
        // FragmentManager restored, instead of adding a second copy on top.
        spotFragment = supportFragmentManager.findFragmentByTag("orderSpot") as? OrderHistoryFragment
        etfFragment = supportFragmentManager.findFragmentByTag("orderETF") as? OrderHistoryFragment

        // 初始化显示
        updateTabs(selectedType)
    }

    /**
     * Clicks skip this when the tab is already selected, but initView always calls it, so the
     * first display always runs showFragment.
     */
    private fun updateTabs(type: Int) {
        if (type == 0) {
            binding.tvETF.isSelected = false
            binding.tvETF.setBackgroundResource(0)
            binding.tvCoin.isSelected = true
            binding.tvCoin.setBackgroundResource(R.drawable.shape_stroke_green_buy)
        } else {
            binding.tvETF.isSelected = true
            binding.tvETF.setBackgroundResource(R.drawable.shape_stroke_green_buy)
            binding.tvCoin.isSelected = false
            binding.tvCoin.setBackgroundResource(0)
        }
        selectedType = type
        showFragment()
    }

    private fun showFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        
        // 隐藏另一个fragment
        if (selectedType == 0) {
            // 显示现货
            etfFragment?.let { fragmentTransaction.hide(it) }
            // The fragment is added only once, under the tag that initView searches for; later
            // switches just show it again.
            if (spotFragment == null) {
                // The argument matches the tab index, so 0 gives the spot list and 1 the ETF list.
                spotFragment = OrderHistoryFragment.newInstance(0)
                fragmentTransaction.add(R.id.flContainer, spotFragment!!, "orderSpot")
            } else {
                fragmentTransaction.show(spotFragment!!)
            }
        } else {
            // 显示ETF
            spotFragment?.let { fragmentTransaction.hide(it) }
            if (etfFragment == null) {
                etfFragment = OrderHistoryFragment.newInstance(1)
                fragmentTransaction.add(R.id.flContainer, etfFragment!!, "orderETF")
            } else {
                fragmentTransaction.show(etfFragment!!)
            }
        }
        
        fragmentTransaction.commit()
    }

    override fun createBinding(): ActivityAllOrderHistoryBinding {
        return ActivityAllOrderHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Public so other code can toggle the loading layout; the check skips setting visibility when
     * it is already visible.
     */
    fun showEmptyView(){
        if (binding.includeLoading.layoutLoading.visibility != View.VISIBLE){
            binding.includeLoading.layoutLoading.visibility = View.VISIBLE
        }
    }

    fun hideEmptyView(){
        if (binding.includeLoading.layoutLoading.visibility != View.GONE){
            binding.includeLoading.layoutLoading.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // This pairs with onPageEnd in onPause under the same page name, so each visible period is
        // timed.
        AnalyticsTracker.onPageStart("tradeOrders")
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("tradeOrders")
    }
}
