/*
 * Shows the user's retail deposit history as a paged, pull-to-refresh list; tapping a row opens
 * that deposit's detail screen. lazyLoad resets paging to page 1, and loadDeposits fetches one
 * page of pageSize rows into deposits, which then goes to the adapter. When more rows remain, a
 * footer entry with showType 1 is kept at the end of the list. The adapter's callback reaches
 * loadMore, which asks for the next page only once the current page has loaded.
 */
package cn.com.eldaria.hotbit.fragment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.adapter.DepositLessHistoryAdapter
import cn.com.eldaria.hotbit.android.bean.RetailDeposit
import cn.com.eldaria.hotbit.android.bean.RetailDepositContent
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.activity.CoinDepositLessActivity
import cn.com.eldaria.hotbit.base.BaseLazy2Fragment
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.ItemRecyclerBinding
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber

class DepositLessHistoryFragment : BaseLazy2Fragment<ItemRecyclerBinding>() {


    @JvmField
    var cachedSize = 0
    private var adapter: DepositLessHistoryAdapter? = null
    private var activity: Activity? = null


    private val pageSize = 10

    private var page = 1
    /**
     * Set to page + 1 only when a loaded page found more rows on the server. Once loadMore
     * advances page, the two values match, so repeated calls do nothing until that page arrives.
     */
    private var lastPosition = 1

    /**
     * Holds the loaded rows plus at most one trailing footer entry.
     */
    private var deposits = mutableListOf<RetailDeposit>()


    private fun stopRefresh() {
        binding?.apply {
            if (refreshLayout.isRefreshing) {
                refreshLayout.isRefreshing = false
            }
        }
    }

    private fun loadMore() {
        // This guard stops duplicate requests while the next page is still loading.
        if (lastPosition == page + 1) {
            page++
            loadDeposits()
        }
    }

    private fun removeLoadingFooter() {
        // The old footer is dropped before new rows are appended, so it stays last and never
        // repeats.
        if (deposits.size > 0 && deposits[deposits.size - 1].showType == 1) {
            deposits.removeAt(deposits.size - 1)
        }
    }



    private fun loadDeposits() {
        ApiRegistry.apiService.fetchRetailDeposits(page,pageSize, object :
            ResultSubscriber.Callback2<RetailDepositContent>() {
            override fun onError2(error: ResultError?) {
                stopRefresh()
                // Rolls back a failed next-page request so the same page can be requested again; a
                // failed first page keeps page at 1.
                if (page > 1 && lastPosition == page) {
                    page--
                }
            }

            override fun onNext2(retailDepositContent: RetailDepositContent) {
                stopRefresh()

                if (page == 1) {
                    deposits.clear()
                }

                removeLoadingFooter()
                retailDepositContent.data?.let { list ->
                    deposits.addAll(list)
                }
                // With total 25: page 1 shows 10 rows and a footer, and page 2 shows 20 rows and a
                // footer. Page 3 shows 25 rows and no footer, because 25 is not above 30.
                if (retailDepositContent.total > pageSize * page) {
                    deposits.add(RetailDeposit(1))
                    lastPosition = page + 1
                }
                adapter?.setData(deposits)

            }
        })
    }


    /**
     * Pull-to-refresh also calls this, so a refresh restarts from page 1 and replaces the list.
     */
    override fun lazyLoad() {
        lastPosition = 1
        page = 1
        loadDeposits()
    }

    override fun initView() {

        binding?.apply {
            refreshLayout.setOnRefreshListener { lazyLoad() }
            refreshLayout.setColorSchemeResources(R.color.loading_swipe_refresh_circle)
            store.layoutManager = LinearLayoutManager(activity)
            adapter = DepositLessHistoryAdapter(activity) {
                loadMore()
            }
            store.adapter = adapter
            adapter?.setOnItemClickListener { view: View?, position: Int ->
                activity?.let {
                    CoinDepositLessActivity.start(it, deposits[position])
                }
            }
            adapter?.setEmptyView(R.layout.empty_tips)
            adapter?.setEmptyText(R.id.tv_emptyTips, resources.getString(R.string.common_009))
        }
    }

    override fun createBinding(inflater: LayoutInflater): ItemRecyclerBinding {
        return ItemRecyclerBinding.inflate(inflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so initView and the item click can use the host activity.
        activity = context as Activity
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }


    companion object {
        /**
         * 获取实例
         */
        @JvmStatic
        fun newInstance(): DepositLessHistoryFragment {
            return DepositLessHistoryFragment()
        }
    }


}
