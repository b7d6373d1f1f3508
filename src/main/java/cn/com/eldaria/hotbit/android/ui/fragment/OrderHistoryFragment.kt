/*
 * Shows three order-list tabs (open orders, order history, deal history) in a pager, with every
 * page built for the same order type. newInstance stores the type in the arguments bundle, and
 * initView reads it back, using 0 when it is missing. initView then builds the page fragments and
 * the title array in matching index order and links the pager to the tab strip. EventBus
 * registration is turned off for this fragment.
 */
package cn.com.eldaria.hotbit.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.base.BaseFragment
import cn.com.eldaria.hotbit.databinding.FragmentOrderHistorySpotBinding

class OrderHistoryFragment: Base2Fragment<FragmentOrderHistorySpotBinding>() {
    companion object {
        const val ARG_ORDER_TYPE = "OrderType"
        fun newInstance(orderType: Int): OrderHistoryFragment {
            val fragment = OrderHistoryFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_ORDER_TYPE, orderType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var fragments: MutableList<BaseFragment>? = null

    override fun createBinding(inflater: LayoutInflater): FragmentOrderHistorySpotBinding {
        return FragmentOrderHistorySpotBinding.inflate(inflater)
    }

    override fun initView() {
        val orderType = arguments?.getInt(ARG_ORDER_TYPE,0)?:0
        // The capacity of 2 is only an initial size, and the list grows to hold three. The order
        // here must match the titles in ss.
        fragments = ArrayList<BaseFragment>(2).apply {
            add(OrderCurrentDelegationFragment.newInstance(orderType))
            add(OrderDelegationHistoryFragment.newInstance(orderType))
            add(OrderDealHistoryFragment.newInstance(orderType))
        }
        val ss = arrayOf(
                getString(R.string.f_open_order),
                getString(R.string.trade_order_history),
                getString(R.string.trade_order_dealHistory))

        binding?.apply {
            pager.adapter = object: FragmentStatePagerAdapter(childFragmentManager) {
                override fun getCount(): Int = ss.size
                // fragments is assigned above, before the adapter exists, so it is non-null
                // whenever a page is requested.
                override fun getItem(position: Int): Fragment = fragments!![position]
                override fun getPageTitle(position: Int) = ss[position]
            }
            // A limit of 2 with three pages keeps every page alive. From page 0, pages 1 and 2 are
            // both within two steps.
            pager.offscreenPageLimit = 2
            tabs.setupWithViewPager(pager)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }
}
