/*
 * Shows a paged list of the user's orders for one symbol, optionally limited to filled orders,
 * with pull-to-refresh and load-more. The factory stores the symbol and the filter flag in the
 * arguments. initView turns them into the query fields and the adapter, and lazyLoad then requests
 * page 0. loadOrders is the only request path, shared by the first load, refresh and the adapter's
 * load-more callback. It keeps one request in flight through the loading flag, and it keeps the
 * page index and a trailing placeholder row consistent with the data already shown.
 */
package cn.com.eldaria.hotbit.contract.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.adapter.COrderHistoryAdapter
import cn.com.eldaria.hotbit.android.bean.contract2.CErrorMessage
import cn.com.eldaria.hotbit.android.bean.contract2.cOrder
import cn.com.eldaria.hotbit.base.BaseLazy2Fragment
import cn.com.eldaria.hotbit.contract.activity.COrderHistoryActivity
import cn.com.eldaria.hotbit.databinding.FragmentCOrderHistoryBinding
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.net.socket.rx.transform.ErrorMappingSubscriber
import com.google.gson.Gson

class COrderHistoryFragment : BaseLazy2Fragment<FragmentCOrderHistoryBinding>() {

    companion object {
        fun newInstance(symbol: String) =
            newInstanceFiltered(symbol, false)

        /**
         * isFilled is stored in the arguments; initView reads it to pick the query filter and to
         * build the adapter.
         */
        fun newInstanceFiltered(symbol: String, isFilled: Boolean): COrderHistoryFragment {
            val cOrderHistoryFragment = COrderHistoryFragment()
            val bundle = Bundle().apply {
                putString("symbol", symbol)
                putBoolean("isFilled", isFilled)
            }
            cOrderHistoryFragment.arguments = bundle
            return cOrderHistoryFragment
        }
    }

    private lateinit var symbol: String
    /**
     * Set once in initView: a JSON object with ordStatus set to "Filled" when filtering, otherwise
     * an empty string.
     */
    private lateinit var filterJson: String
    /**
     * Zero-based page number of the last requested page; it is reset to 0 by a full reload and
     * stepped back when a later page fails.
     */
    private var pageIndex = 0
    private val pageSize = 10
    /**
     * True from the start of a request until its callback runs, so a second refresh or load-more
     * in that window is ignored.
     */
    private var loading = false
    private var hasMore = false
    private lateinit var adapter: COrderHistoryAdapter
    private var orders: MutableList<cOrder> = ArrayList()
    private var activity: COrderHistoryActivity? = null

    /**
     * Reads symbol, filterJson and adapter, which are lateinit, so initView must have run first or
     * the access throws.
     */
    override fun lazyLoad() {
        orders.clear()
        activity?.showLoading()
        loadOrders(false)
    }

    private fun loadOrders(loadMore: Boolean) {
        if (loading) {
            return
        }
        loading = true

        // With hasMore false this returns early and clears loading itself, since no callback
        // will run.
        if (loadMore) {
            if (!hasMore) {
                loading = false
                return
            }
            pageIndex++
        } else {
            pageIndex = 0
            hasMore = true
        }

        ApiRegistry.socketService.getOrders(symbol, pageIndex, pageSize, filterJson, object : ErrorMappingSubscriber.Listener<List<cOrder>>() {
            override fun onError3(cErrorMessage: CErrorMessage?) {
                activity?.hideLoading()
                stopRefreshingView()
                loading = false
                // Step back to the page that last succeeded, so the next load-more asks for the
                // failed page again; page 0 is never decremented below zero.
                if (pageIndex != 0) {
                    pageIndex -= 1
                }
                cErrorMessage?.let {
                    ApiRegistry.errorHandler.showErrorMessage(it.code, it.message)
                }
            }

            override fun onNext3(orders: List<cOrder>?) {
                activity?.hideLoading()
                stopRefreshingView()
                if (pageIndex == 0) {
                    this@COrderHistoryFragment.orders.clear()
                } else {
                    // On later pages the last entry is the cOrder(1) placeholder added by the
                    // previous page, so it is dropped before the new orders are appended.
                    this@COrderHistoryFragment.orders.removeAt(this@COrderHistoryFragment.orders.size - 1)
                }
                orders?.let {
                    this@COrderHistoryFragment.orders.addAll(it)
                }
                adapter.setData(this@COrderHistoryFragment.orders)

                // a trailing cOrder(1) marks that another page may follow
                if (orders?.size==pageSize){
                    // With pageSize 10: page 0 returns 10 orders, so the list holds 10 plus the
                    // placeholder, 11 rows; page 1 returns 4, the placeholder is removed and 4 are
                    // added for 14 rows, and hasMore turns false.
                    this@COrderHistoryFragment.orders.add(cOrder(1))
                }else{
                    hasMore=false
                }
                loading = false
            }
        })
    }

    private fun stopRefreshingView() {
        binding?.let{
            if (it.swipeRefreshLayout.isRefreshing) {
                it.swipeRefreshLayout.isRefreshing=false
            }
        }
    }

    override fun initView() {
        requireArguments().let {
            symbol = it.getString("symbol", "")
            val isFilled = it.getBoolean("isFilled",false)

            if (it.getBoolean("isFilled",false)){
                val maps = HashMap<String, String?>()
                maps["ordStatus"] = "Filled"
                filterJson = Gson().toJson(maps)
            }else{
                filterJson=""
            }

            // The adapter calls this lambda to ask for the next page, which goes through the same
            // guard as every other load.
            adapter = COrderHistoryAdapter(activity, isFilled) { loadOrders(true) }
            adapter.setEmptyView(R.layout.empty_tips)
            binding?.let{ b ->
                b.swipeRefreshLayout.setColorSchemeResources(R.color.hotbitThemeGreen)
                b.swipeRefreshLayout.setOnRefreshListener {
                    loadOrders(false)
                }
                b.recyclerView.setLayoutManager(object : LinearLayoutManager(activity) {
                    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                        // Any exception thrown while laying out children is caught and dropped
                        // here instead of propagating.
                        try {
                            super.onLayoutChildren(recycler, state)
                        } catch (e: Exception) {
                        }
                    }
                })
                b.recyclerView.adapter = adapter
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentCOrderHistoryBinding {
        return FragmentCOrderHistoryBinding.inflate(inflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        activity = context as COrderHistoryActivity
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }
}
