/*
 * Keeps one paged list of account records. lazyLoad and swipe refresh load page 1 again, and the
 * adapter's callback asks for the next page. A full page gets a trailing Bean(1) placeholder row,
 * which is removed when the next page arrives. loading blocks a second request while one is
 * pending, and hasMore ends paging after a short page.
 */
package cn.com.eldaria.hotbit.contract.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.contract2.CErrorMessage
import cn.com.eldaria.hotbit.android.bean.contract2.cTradeAccount
import cn.com.eldaria.hotbit.base.BaseLazy2Fragment
import cn.com.eldaria.hotbit.contract.activity.CAssetActivity
import cn.com.eldaria.hotbit.contract.adapter.CAccountHistoryAdapter
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.FragmentCOrderHistoryBinding
import cn.com.eldaria.hotbit.net.socket.rx.transform.ErrorMappingSubscriber

/**
 * One page of [CAssetActivity]: the contract account statement, paged like COrderHistoryFragment
 * (a trailing showType 1 row asks the adapter for the next page).
 */
class CAccountHistoryFragment : BaseLazy2Fragment<FragmentCOrderHistoryBinding>() {

    companion object {
        fun newInstance(type: Int): CAccountHistoryFragment {
            val fragment = CAccountHistoryFragment()
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }

    private var pageNum = 1
    private val pageSize = 10
    private var loading = false
    private var hasMore = false
    private lateinit var adapter: CAccountHistoryAdapter
    private val records: MutableList<cTradeAccount.Bean> = ArrayList()
    private var activity: CAssetActivity? = null

    override fun lazyLoad() {
        // The loading indicator is hidden again in both onError3 and onNext3.
        activity?.showLoading()
        loadRecords(false)
    }

    private fun loadRecords(loadMore: Boolean) {
        // One request at a time; a refresh made while a load is pending is ignored.
        if (loading) return
        if (loadMore) {
            if (!hasMore) return
            pageNum++
        } else {
            pageNum = 1
            hasMore = true
        }
        loading = true
        ApiRegistry.socketService.getTradeAccounts(pageNum, pageSize, null, object : ErrorMappingSubscriber.Listener<cTradeAccount>() {
            override fun onError3(cErrorMessage: CErrorMessage?) {
                activity?.hideLoading()
                stopRefreshingView()
                loading = false
                // Page 1 stays at 1; a later page steps back so the next attempt asks for the same
                // page again.
                if (pageNum != 1) pageNum -= 1
                cErrorMessage?.let {
                    ApiRegistry.errorHandler.showErrorMessage(it.code, it.message)
                }
            }

            override fun onNext3(account: cTradeAccount?) {
                activity?.hideLoading()
                stopRefreshingView()
                // Page 1 replaces everything; later pages first drop the trailing placeholder row.
                if (pageNum == 1) records.clear() else if (records.isNotEmpty()) records.removeAt(records.size - 1)
                val list = account?.list ?: emptyList()
                records.addAll(list)
                // Example with pageSize 10: page 1 returns 10 records, giving 10 rows plus a
                // placeholder (11 rows), and hasMore stays true. Page 2 then returns 4, the
                // placeholder goes, 14 rows remain, and hasMore becomes false. A final page of
                // exactly 10 costs one more request that returns nothing.
                if (list.size == pageSize && account != null) {
                    records.add(account.Bean(1))
                } else {
                    hasMore = false
                }
                // The same records list is passed every time.
                adapter.setData(records)
                loading = false
            }
        })
    }

    private fun stopRefreshingView() {
        // binding is null once the view is gone, and then there is nothing to stop.
        binding?.let {
            if (it.swipeRefreshLayout.isRefreshing) it.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun initView() {
        // activity is set in onAttach, which runs before the view is created.
        adapter = CAccountHistoryAdapter(activity) { loadRecords(true) }
        adapter.setEmptyView(R.layout.empty_tips)
        binding?.let { b ->
            b.swipeRefreshLayout.setColorSchemeResources(R.color.hotbitThemeGreen)
            b.swipeRefreshLayout.setOnRefreshListener { loadRecords(false) }
            b.recyclerView.layoutManager = LinearLayoutManager(activity)
            b.recyclerView.adapter = adapter
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentCOrderHistoryBinding {
        return FragmentCOrderHistoryBinding.inflate(inflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a CAssetActivity can host this fragment; any other host throws ClassCastException.
        activity = context as CAssetActivity
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }
}
