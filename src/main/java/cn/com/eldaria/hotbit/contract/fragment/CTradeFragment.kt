/*
 * Drives the contract trade screen from two directions. User taps call ApiRegistry.socketService
 * to place, cancel or query orders, each with a callback object that hides the parent's loading
 * spinner. EventBus events arrive on the main thread and redraw the order book, last price, order
 * list and margin. The parent ContractFragment supplies symbol, gson, orders, margins, leverage
 * and risk limit, and this fragment only reads them. Its own state is the ordType and orderTab
 * switches and the orderBooks map rebuilt from socket messages.
 */
package cn.com.eldaria.hotbit.contract.fragment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.adapter.CContractOrderBookAdapter
import cn.com.eldaria.hotbit.adapter.COrderShow2Adapter
import cn.com.eldaria.hotbit.android.bean.contract2.CErrorMessage
import cn.com.eldaria.hotbit.android.bean.contract2.cCommonSocket
import cn.com.eldaria.hotbit.android.bean.contract2.cOrder
import cn.com.eldaria.hotbit.android.bean.contract2.cOrderBooKUI
import cn.com.eldaria.hotbit.android.bean.contract2.cOrderBook
import cn.com.eldaria.hotbit.android.bean.contract2.cOrderTrade
import cn.com.eldaria.hotbit.android.bean.contractevent.CMessage2Event
import cn.com.eldaria.hotbit.android.bean.contractevent.COrderBookEvent
import cn.com.eldaria.hotbit.android.bean.contractevent.COrderTradeEvent
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.base.setOnClick
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.FragmentCTradeBinding
import cn.com.eldaria.hotbit.net.socket.rx.transform.ErrorMappingSubscriber
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Trade tab of [ContractFragment]: order book and last trade of the current symbol (socket tables
 * orderBookL2 and trade), a Limit/Market order form for Long/Short, and the live order list with
 * cancel and cancel-all. Orders, margin and multiplier are kept by the parent fragment.
 */
class CTradeFragment : Base2Fragment<FragmentCTradeBinding>() {

    /**
     * Set in initView from parentFragment. Every handler and both callbacks read it, so none of
     * them may run before initView.
     */
    private lateinit var contractFragment: ContractFragment
    /**
     * The context from onAttach, cast to Activity and handed to the adapters and layout managers.
     * Attaching to a context that is not an Activity throws ClassCastException.
     */
    private var activity: Activity? = null
    /**
     * The sell adapter shows asks and the buy adapter shows bids. Both share onBookClick.
     */
    private var sellAdapter: CContractOrderBookAdapter? = null
    private var buyAdapter: CContractOrderBookAdapter? = null
    private var orderAdapter: COrderShow2Adapter? = null

    //Limit or Market
    private var ordType = "Limit"

    //0 limit orders, 1 market orders
    private var orderTab = 0
    /**
     * Each level maps to itself. A lookup with a freshly parsed level, equal by symbol, side and
     * price, returns the stored instance, whose size can then be changed in place.
     */
    private val orderBooks = HashMap<cOrderBook, cOrderBook>()

    override fun createBinding(inflater: LayoutInflater): FragmentCTradeBinding {
        return FragmentCTradeBinding.inflate(inflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun initView() {
        contractFragment = parentFragment as ContractFragment
        // toUI fills bids or asks as [price, size], so index 0 is the price, and a tapped row
        // copies it into the order price field. toPlainString writes it as plain digits without an
        // exponent.
        val onBookClick = CContractOrderBookAdapter.OnItemClickListener { d, isBuy ->
            val level = if (isBuy) d.bids else d.asks
            if (level != null) binding?.etOrderPrice?.setText(level[0].toPlainString())
        }
        sellAdapter = CContractOrderBookAdapter(activity, false, onBookClick)
        buyAdapter = CContractOrderBookAdapter(activity, true, onBookClick)
        // Cancel sends the tapped view's tag as the order key, and a tag that is not a String
        // throws ClassCastException. The spinner shown here is hidden by CancelCallback on success
        // or on error.
        orderAdapter = COrderShow2Adapter(activity) { v: View ->
            contractFragment.showLoading()
            ApiRegistry.socketService.cancelOrder(v.tag as String, CancelCallback(this))
        }
        binding?.run {
            recyclerViewSell.layoutManager = LinearLayoutManager(activity)
            recyclerViewSell.adapter = sellAdapter
            recyclerViewBuy.layoutManager = LinearLayoutManager(activity)
            recyclerViewBuy.adapter = buyAdapter
            rvOrderDelegation.layoutManager = LinearLayoutManager(activity)
            rvOrderDelegation.isNestedScrollingEnabled = false
            rvOrderDelegation.adapter = orderAdapter
            tvDelegationType.text = ordType
            // The tabs are added before the listener, so the automatic selection of the first
            // added tab does not call refreshOrders. The first list comes from initData.
            tabLayoutDelegation.addTab(tabLayoutDelegation.newTab().setText("Limit"))
            tabLayoutDelegation.addTab(tabLayoutDelegation.newTab().setText("Market"))
            tabLayoutDelegation.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Position 0 is Limit and 1 is Market, matching refreshOrders' choice between
                    // limitOrders and marketOrders.
                    orderTab = tab.position
                    refreshOrders()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            tvDelegationType.setOnClick {
                // Switches the order form between a limit price and the market price.
                ordType = if (ordType == "Limit") "Market" else "Limit"
                tvDelegationType.text = ordType
                // For Market the price field is hidden and placeOrder sends an empty price.
                etOrderPrice.visibility = if (ordType == "Limit") View.VISIBLE else View.GONE
            }
            tvLong.setOnClick { placeOrder("Buy") }
            tvShort.setOnClick { placeOrder("Sell") }
            // Runs queryOrders for the current symbol with CancelCallback, so the spinner shown
            // first is hidden when the request answers or fails.
            tvCancelAll.setOnClick {
                contractFragment.showLoading()
                ApiRegistry.socketService.queryOrders(contractFragment.symbol, "", "", CancelCallback(this@CTradeFragment))
            }
        }
    }

    override fun initData() {
        refreshOrders()
        refreshMargin()
    }

    /**
     * side is "Buy" or "Sell" from the Long and Short buttons. Nothing is sent, and no message is
     * shown, when the amount is blank or when a Limit order has a blank price. For example, Market
     * with amount "10" sends price "".
     */
    private fun placeOrder(side: String) {
        val b = binding ?: return
        val quantity = b.etInputAmount.text.toString().trim()
        val price = if (ordType == "Limit") b.etOrderPrice.text.toString().trim() else ""
        if (quantity.isEmpty() || (ordType == "Limit" && price.isEmpty())) return
        // OrderCallback hides this spinner on either outcome.
        contractFragment.showLoading()
        ApiRegistry.socketService.placeOrder(contractFragment.symbol, side, ordType, quantity, price,
            "", "", "", "", OrderCallback(this))
    }

    /**
     * Only the amount is cleared, so the same price stays ready for the next order.
     */
    private fun onOrderPlaced() {
        contractFragment.hideLoading()
        binding?.etInputAmount?.setText("")
    }

    private fun refreshOrders() {
        // toMutableList hands the adapter a new list, so the parent's order list is not shared
        // with the adapter.
        orderAdapter?.setData((if (orderTab == 0) contractFragment.limitOrders else contractFragment.marketOrders).toMutableList())
    }

    private fun refreshMargin() {
        binding?.run {
            // Only the first entry of margins is shown. An empty map or a null availableMargin
            // shows "--".
            val margin = contractFragment.margins.values.firstOrNull()
            tvAvailableMargin.text = margin?.availableMargin?.toString() ?: "--"
            // The leverage text gets an "x" appended, e.g. "10" shows "10x".
            tvUserMargin.text = contractFragment.leverage + "x"
            tvRiskLimit.text = contractFragment.riskLimit.toString()
        }
    }

    /**
     * orderBookL2 messages: "partial" replaces the book, "insert"/"update" put levels, "delete"
     * removes them. Five levels a side are shown, best prices nearest the last price.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCOrderBookEvent(event: COrderBookEvent) {
        // The TypeToken keeps the generic type cCommonSocket<cOrderBook> at runtime, so Gson
        // parses each data item as a cOrderBook.
        val type = object : TypeToken<cCommonSocket<cOrderBook>>() {}.type
        val books: cCommonSocket<cOrderBook> = contractFragment.gson.fromJson(event.msg, type)
        // A partial message clears the map before the loop, so its levels become the whole book.
        if ("partial" == books.action) orderBooks.clear()
        for (book in books.data) {
            // A level is keyed by symbol, side and price (cOrderBook.equals).
            if (book.symbol != contractFragment.symbol || book.side == null || book.price == null) continue
            if ("delete" == books.action) {
                orderBooks.remove(book)
            } else {
                val old = orderBooks[book]
                // An update to a known level changes only its size and keeps the stored object. An
                // insert, or an update for an unknown level, stores the new object and replaces
                // any equal one.
                if (old != null && "update" == books.action) old.size = book.size else orderBooks[book] = book
            }
        }
        // Example: asks at 101 through 106 keep 101 to 105, the five lowest, and reversing them
        // lists 105 at the top down to 101. Bids are sorted high to low and keep the five highest,
        // best first.
        val sells = orderBooks.values.filter { it.side == "Sell" && it.symbol == contractFragment.symbol }.sortedBy { it.price }.take(5)
        val buys = orderBooks.values.filter { it.side == "Buy" && it.symbol == contractFragment.symbol }.sortedByDescending { it.price }.take(5)
        sellAdapter?.setData(sells.reversed().map { toUI(it, false) })
        buyAdapter?.setData(buys.map { toUI(it, true) })
    }

    /**
     * Builds a one-level row with only bids or asks set, matching the adapter's isBuy, so
     * onBookClick reads the filled side.
     */
    private fun toUI(book: cOrderBook, isBuy: Boolean): cOrderBooKUI {
        val ui = cOrderBooKUI()
        ui.symbol = book.symbol
        val level = listOf(book.price, book.size)
        if (isBuy) ui.bids = level else ui.asks = level
        return ui
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCOrderTradeEvent(event: COrderTradeEvent) {
        val type = object : TypeToken<cCommonSocket<cOrderTrade>>() {}.type
        val trades: cCommonSocket<cOrderTrade> = contractFragment.gson.fromJson(event.msg, type)
        // The last matching trade in the message sets the price. A message without this symbol
        // leaves the shown price unchanged.
        val last = trades.data.lastOrNull { it.symbol == contractFragment.symbol } ?: return
        binding?.tvLastPrice?.text = last.price
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCMessage(event: CMessage2Event) {
        // 1002 orders changed, 1005 margin changed, 1007 multiplier changed.
        when (event.type) {
            // Other event types are ignored.
            1002 -> refreshOrders()
            1005, 1007 -> refreshMargin()
        }
    }

    /**
     * A nested rather than inner class, so it holds the fragment only through this explicit
     * reference, yet it can still reach the private contractFragment and onOrderPlaced. Both paths
     * hide the spinner, with onOrderPlaced doing it on success. An error without a message only
     * hides it.
     */
    class OrderCallback(private val fragment: CTradeFragment) : ErrorMappingSubscriber.Listener<cOrder>() {

        override fun onError3(cErrorMessage: CErrorMessage?) {
            fragment.contractFragment.hideLoading()
            cErrorMessage?.let {
                ApiRegistry.errorHandler.showErrorMessage(it.code, it.message)
            }
        }

        override fun onNext3(order: cOrder?) {
            fragment.onOrderPlaced()
        }
    }

    /**
     * Shaped like OrderCallback, but a successful result is not read. The shown order list is
     * redrawn only by tab changes, initData and onCMessage.
     */
    class CancelCallback(private val fragment: CTradeFragment) : ErrorMappingSubscriber.Listener<List<Any>>() {

        override fun onError3(cErrorMessage: CErrorMessage?) {
            fragment.contractFragment.hideLoading()
            cErrorMessage?.let {
                ApiRegistry.errorHandler.showErrorMessage(it.code, it.message)
            }
        }

        override fun onNext3(orders: List<Any>?) {
            fragment.contractFragment.hideLoading()
        }
    }

    companion object {
        const val TAG = "CTradeFragment"

        fun newInstance() = CTradeFragment()
    }
}
