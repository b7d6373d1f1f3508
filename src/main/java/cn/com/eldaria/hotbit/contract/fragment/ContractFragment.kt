/*
 * Runs the contract trading screen: it checks login through a chain of socket-service calls, loads
 * the contract list, and keeps a websocket alive with a heartbeat. A tab switches between a trade
 * child fragment and a position child fragment. Socket pushes arrive as EventBus events on the
 * main thread, and the handlers parse them with Gson into the public instrument, margins, order
 * lists and positions. After each change they post another event so listeners can refresh. The
 * heartbeat starts only after login (pingOnce), and subscriptions go out when a CMessage2Event of
 * type 1003 arrives. A process-lifecycle observer closes the socket after 30 seconds in the
 * background and restarts the heartbeat on return.
 */
package cn.com.eldaria.hotbit.contract.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.bean.contract2.CErrorMessage
import cn.com.eldaria.hotbit.android.bean.contract2.CRegisterAndLogin
import cn.com.eldaria.hotbit.android.bean.contract2.cCommonSocket
import cn.com.eldaria.hotbit.android.bean.contract2.cContractInstrument
import cn.com.eldaria.hotbit.android.bean.contract2.cMargin
import cn.com.eldaria.hotbit.android.bean.contract2.cOrder
import cn.com.eldaria.hotbit.android.bean.contract2.cOrderSocket
import cn.com.eldaria.hotbit.android.bean.contract2.cPosition
import cn.com.eldaria.hotbit.android.bean.contractevent.CInstrumentDataEvent
import cn.com.eldaria.hotbit.android.bean.contractevent.CMarginDataEvent
import cn.com.eldaria.hotbit.android.bean.contractevent.CMessage2Event
import cn.com.eldaria.hotbit.android.bean.contractevent.COrderEvent
import cn.com.eldaria.hotbit.android.bean.contractevent.CPositionDataEvent
import cn.com.eldaria.hotbit.android.bean.contractevent.CPositionUIEvent
import cn.com.eldaria.hotbit.android.bean.contractevent.CSocket2Event
import cn.com.eldaria.hotbit.android.bean.event.NetworkStateEvent
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.dialog.OpenContractDialog
import cn.com.eldaria.hotbit.asset.summary.ContractCache
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.base.setOnClick
import cn.com.eldaria.hotbit.contract.activity.CAssetActivity
import cn.com.eldaria.hotbit.contract.activity.COrderHistoryActivity
import cn.com.eldaria.hotbit.contract.activity.ContractKline2Activity
import cn.com.eldaria.hotbit.contract.activity.ContractSearchActivity
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.contract.bean.TradeBase
import cn.com.eldaria.hotbit.databinding.FragmentContract2Binding
import cn.com.eldaria.hotbit.model.MelodySocketBean
import cn.com.eldaria.hotbit.net.socket.message.WebSocketManager
import cn.com.eldaria.hotbit.net.socket.rx.transform.ErrorMappingSubscriber
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber
import cn.com.eldaria.hotbit.util.DecimalUtils
import cn.com.eldaria.hotbit.util2.CommonUtils
import cn.com.eldaria.hotbit.util2.LogUtils
import cn.com.eldaria.hotbit.util2.StatusBarUtil
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.comparisons.compareValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The public fields hold the latest state pushed over the socket. They are written only on the
 * main thread, from the EventBus handlers and MainScope coroutines below.
 */
class ContractFragment : Base2Fragment<FragmentContract2Binding>() {


    /**
     * Set in initView. launchSearch starts the search screen through it, so initView must run
     * before any search tap, and every result is routed to onSearchResult.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Set from the Context in onAttach. Every finish, window dim, popup and intent in this class
     * goes through it, so none of them may run before the fragment is attached.
     */
    private lateinit var activity: Activity
    /**
     * 0 shows the trade fragment and 1 the position fragment; for any other value showTabFragment
     * builds a transaction but changes nothing.
     */
    private var currentTab = 0
    var instrument: cContractInstrument? = null

    //合约乘数
    var multiplier: Long = 0
    /**
     * Copied as a string from the last pushed position whose symbol is the current one; it stays
     * "0" until such a push arrives.
     */
    var leverage = "0"

    //风险档位等级
    var riskLimit: Long = 0

    //风险档位上限
    var riskValue: Long = 0

    //当前合约
    var symbol = "BTCUSD"


    //交易Fragment
    private var tradeFragment: CTradeFragment? = null

    //仓位、订单Fragment
    private var positionFragment: CPositionFragment? = null

    private var lifecycleObserver: ContractObserver? = null

    /**
     * Read only by the delayed background check in ContractObserver; while it is true, the
     * 30-second release is skipped.
     */
    private var paused = false
    /**
     * 0 means foreground, 1 means in the background and waiting out the 30-second delay, and 2
     * means resources were released; at 2 the heartbeat stops queuing its next ping.
     */
    private var backgroundState: Int = 0

    /**
     * Orders in any of these states are never kept in the order lists, and an update that reports
     * one of them removes the stored order.
     */
    private val terminalOrderStatuses = arrayOf("Canceled", "Rejected", "Filled")

    val gson = Gson()
    val scope: CoroutineScope = MainScope()
    /**
     * Ordered with the most recently pushed or updated position first; onCPositionDataEvent moves
     * each touched position to index 0.
     */
    val positions: MutableList<cPosition> = mutableListOf()
    /**
     * Both order lists are re-sorted after every order push, newest timestamp first.
     */
    val limitOrders: MutableList<cOrder> = mutableListOf()
    val marketOrders: MutableList<cOrder> = mutableListOf()
    /**
     * Keyed by symbol, it holds the latest open limit order whose execInst is "Close". Position
     * pushes read it to fill in the settlement price.
     */
    private val closeOrders = HashMap<String, cOrder>()
    /**
     * Keyed by account; a "partial" margin push replaces the whole map and an "update" push merges
     * into it.
     */
    val margins = HashMap<String, cMargin>()

    //心跳，退到后台释放后停止
    private val pingHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            WebSocketManager.getInstance().sendMessage("ping")
            if (backgroundState != 2) {
                sendEmptyMessageDelayed(999, 5000L)
            }
        }
    }

    /**
     * Connects first and sends the first ping 2 s later; the handler then repeats every 5 s. It
     * runs only after login succeeds and the agreement is confirmed.
     */
    private fun pingOnce() {
        WebSocketManager.getInstance().connect()
        pingHandler.sendEmptyMessageDelayed(999, 2000)
    }

    /**
     * Visibility is written only when it actually changes, and nothing happens when the binding is
     * null; hideLoading follows the same rule.
     */
    fun showLoading() {
        binding?.run {
            if (includeContainer.layoutLoading.visibility != View.VISIBLE) {
                includeContainer.layoutLoading.visibility = View.VISIBLE
            }
        }
    }

    fun hideLoading() {
        binding?.run {
            if (includeContainer.layoutLoading.visibility != View.GONE) {
                includeContainer.layoutLoading.visibility = View.GONE
            }
        }
    }

    /**
     * 获取合约列表
     */
    private fun loadContractList() {
        // The loading layer is hidden in onCMessage when the type 1003 message arrives, not when
        // this list finishes loading.
        showLoading()
        // The first bean of the returned list becomes the current symbol. An empty list or an
        // error closes the activity.
        ContractCache.loadTrades(true, object :
            ErrorMappingSubscriber.Listener<List<TradeBase.Bean>>() {
            override fun onError3(e: CErrorMessage?) {
                activity.finish()
            }

            override fun onNext3(t: List<TradeBase.Bean>) {
                if (t.isNotEmpty()) {
                    val tradeBean = t[0]
                    symbol = tradeBean.symbol
                    // Setting the symbol first means the title and, when already connected, the
                    // market subscription use it before the trade fragment is shown.
                    onSymbolChanged()
                    showTabFragment()
                } else {
                    activity.finish()
                }
            }

        })
    }

    private fun bindViews() {
        binding?.run {

            //返回
            setOnClick(toolbarBack) {
                // Both back buttons hide the keyboard through the toolbarBack view and then close
                // the activity.
                CommonUtils.hideKeyboard(toolbarBack)
                activity.finish()
            }
            setOnClick(ibBack) {
                CommonUtils.hideKeyboard(toolbarBack)
                activity.finish()
            }

            // Only a real selection switches the child fragment; reselecting the current tab does
            // nothing.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    currentTab = tab.position
                    showTabFragment()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })


            setOnClick(symbolIcon) {
                launchSearch()
            }
            setOnClick(toolbarTitle) {
                launchSearch()
            }

            setOnClick(ivMoreSetting) {
                showMoreMenu(ivMoreSetting)
            }
            setOnClick(ivKline) {
                val openIntent = Intent(activity, ContractKline2Activity::class.java)
                startActivity(openIntent)
            }
        }
    }


    private fun onSearchResult(result: ActivityResult) {
        // launchSearch dimmed the window, so the dim is removed for every result code, including a
        // cancel.
        setWindowDim(false)
        if (result.resultCode == Activity.RESULT_OK) {
            //返回交易对
            val symbol =
                result.data?.getStringExtra("symbol_code")
            // An empty or missing symbol keeps the current one. The old symbol's market topics are
            // not dropped here; the instrument "update" handler unsubscribes symbols other than
            // the current one as their pushes arrive.
            if (!symbol.isNullOrEmpty()) {
                this.symbol = symbol
                onSymbolChanged()
            }
        }
        // The light status bar is set again only when the status bar colour resource is pure
        // white.
        if (ContextCompat.getColor(
                activity,
                R.color.statusBarColor
            ) == Color.parseColor("#ffffff")
        ) {
            StatusBarUtil.setLightStatusBar(activity, true)
        }
    }

    /**
     * Three calls run in sequence: fetchStatus, then fetchMarketStatus, whose string result is
     * passed to registerAndLogin. An error at any step, or a login result without a result body,
     * closes the activity. The value from fetchStatus itself is not used.
     */
    private fun checkLogin() {
        //请求判断是否登录
        ApiRegistry.socketService.fetchStatus(object : ResultSubscriber.Callback2<String>() {
            override fun onError2(e: ResultError?) {
                LogUtils.logWithTag(logTag, "cIsLogin==" + e?.code + "===" + e?.message)
                activity.finish()
            }

            override fun onNext2(t: String?) {
                //获取用户信息
                ApiRegistry.socketService.fetchMarketStatus(object : ResultSubscriber.Callback2<String>() {
                    override fun onError2(e: ResultError?) {
                        activity.finish()
                        LogUtils.logWithTag(logTag, "cLoginCode==" + e?.code + "===" + e?.message)
                    }

                    override fun onNext2(t: String) {
                        ApiRegistry.socketService.registerAndLogin(
                            t,
                            object : ErrorMappingSubscriber.Listener<CRegisterAndLogin>() {
                                override fun onNext3(t: CRegisterAndLogin?) {
                                    val loginResult = t?.result
                                    if (loginResult != null) {
                                        LogUtils.logWithTag(logTag, "用户信息：" + loginResult)
                                        // When agreementConfirm is 0, the socket does not start
                                        // until the user confirms the dialog; otherwise the
                                        // heartbeat starts at once.
                                        if (loginResult.agreementConfirm == 0) {
                                            //显示声明弹窗
                                            showConfirmDialog()
                                        } else {
                                            //连接ws
                                            pingOnce()
                                        }
                                    } else {
                                        activity.finish()
                                    }
                                }

                                override fun onError3(e: CErrorMessage?) {
                                    activity.finish()
                                }
                            })
                    }
                })
            }
        })
    }

    /**
     * 刷新合约【指数价格，标记价格，24小时成交量，24小时涨跌幅，资金费率】
     */
    private fun refreshInstrumentInfo() {
        // Nothing is shown while instrument or binding is null. The 24-hour change is always "--".
        // The funding rate is multiplied by 100 before the percent sign, so a rate of 0.0001
        // becomes 0.01 (digits as DecimalUtils formats them).
        instrument?.run {
            binding?.run {
                // The view updates go through MainScope, on the main thread.
                scope.launch {
                    //指数价格
                    tvIndexPrice.text = indicativeSettlePrice
                    //标记价格
                    tvMarkPrice.text = markPrice
                    //24小时成交量
                    tvVolume24.text = "$volume24h $quoteCurrency"
                    //24小时涨跌幅
                    tvChangePrice24.text = "--"
                    //资金费率
                    tvFundingRate.text = DecimalUtils.multiplyFormatted(fundingRate, "100") + "%"
                }
            }
        }

    }

    /**
     * 关闭webSocket
     */
    private fun releaseResources(removeObserver: Boolean = true) {
        // Clearing every message stops the heartbeat chain and also drops a pending delayed
        // release. The socket is closed only when WebSocketManager reports it is initialized.
        pingHandler.removeCallbacksAndMessages(null)
        if (WebSocketManager.isInitialized()) {
            WebSocketManager.getInstance().close()
        }
        // The observer is registered on the process lifecycle, which outlives this fragment, so it
        // has to be removed at destroy or background and foreground events would keep reaching a
        // destroyed view. The release in the background keeps it, so that onForeground can start
        // the socket and the heartbeat again.
        if (removeObserver) lifecycleObserver?.run {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
            lifecycleObserver = null
        }
    }

    /**
     * The window is dimmed to 0.4 alpha while search is open; onSearchResult restores it.
     */
    private fun launchSearch() {
        ContractSearchActivity.startForResult(activity, activityLauncher)
        setWindowDim(true)
    }

    /**
     * Returns early when the fragment is not added, because childFragmentManager cannot be used
     * then. Each child is looked up by tag before a new one is created, so an instance the manager
     * restored is reused instead of added twice. Example: the first switch to tab 1 hides the
     * trade fragment, finds no "CPositionFragment" tag, then adds a new one.
     * commitAllowingStateLoss lets this run from the async contract-list callback after state is
     * saved, but such a change may be lost on restore.
     */
    private fun showTabFragment() {
        if (!isAdded) return
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        if (currentTab == 0) {
            if (tradeFragment == null) {
                tradeFragment = fm.findFragmentByTag("CTradeFragment") as CTradeFragment?
                if (tradeFragment == null) {
                    tradeFragment = CTradeFragment.newInstance()
                    if (positionFragment != null) {
                        ft.hide(positionFragment!!)
                    }
                    ft.add(R.id.flContainer, tradeFragment!!, "CTradeFragment")
                    ft.commitAllowingStateLoss()
                } else {
                    if (positionFragment != null) {
                        ft.hide(positionFragment!!)
                    }
                    ft.show(tradeFragment!!)
                    ft.commitAllowingStateLoss()
                }
            } else {
                if (positionFragment != null) {
                    ft.hide(positionFragment!!)
                }
                ft.show(tradeFragment!!)
                ft.commitAllowingStateLoss()
            }
        } else if (currentTab == 1) {
            if (tradeFragment != null) {
                ft.hide(tradeFragment!!)
            }
            if (positionFragment == null) {
                positionFragment =
                    fm.findFragmentByTag("CPositionFragment") as CPositionFragment?
                if (positionFragment == null) {
                    positionFragment = CPositionFragment.newInstance()
                    ft.add(
                        R.id.flContainer,
                        positionFragment!!,
                        "CPositionFragment"
                    )
                } else {
                    ft.show(positionFragment!!)
                }
            } else {
                ft.show(positionFragment!!)
            }
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * The attributes must be assigned back to the window for the new alpha to take effect; 0.4
     * dims and 1.0 restores.
     */
    private fun setWindowDim(dim: Boolean) {
        if (dim) {
            val params = activity.window.attributes
            params.alpha = 0.4f
            activity.window.attributes = params
        } else {
            val params = activity.window.attributes
            params.alpha = 1.0f
            activity.window.attributes = params
        }
    }

    private fun showConfirmDialog() {
        val dialog = OpenContractDialog.newInstance()
        // The dialog cannot be cancelled, so the user must choose. The listener receives the
        // clicked view: tvConfirm starts the socket, and any other view closes the activity.
        dialog.setCancelable(false)
        dialog.showDialog(activity.fragmentManager)
        dialog.setOnConfirmListener { view ->
            onConfirmClick(view)
        }
    }

    private fun onConfirmClick(view: View) {
        if (view.id == R.id.tvConfirm) {
            pingOnce()
        } else {
            activity.finish()
        }
    }

    private fun onSymbolChanged() {
        if (symbol.isEmpty()) {
            activity.finish()
        }
        binding?.toolbarTitle?.text = symbol
        // When the socket is not connected yet, nothing is sent here; the type 1003 handler
        // subscribes to the then-current symbol later.
        if (WebSocketManager.getInstance().isConnected) {
            //发送合约行情订阅
            subscribeMarket()
        }
    }

    private fun onContractAssetClick(popupWindow: PopupWindow, view: View) {
        // Dismissing the popup fires its dismiss listener, which removes the window dim; the
        // order-history item below works the same way.
        startActivity(Intent(activity, CAssetActivity::class.java))
        popupWindow.dismiss()
    }

    private fun onOrderHistoryClick(popupWindow: PopupWindow, view: View) {
        startActivity(Intent(activity, COrderHistoryActivity::class.java))
        popupWindow.dismiss()
    }

    private fun subscribePrivate() {
        if (ContractCache.lastError.isNotEmpty()) {
            // Unlike the market topics, these private topics carry no symbol suffix, so changing
            // the symbol does not resend them.
            val subscribeBean = MelodySocketBean().subscribe(
                "margin", "order", "position", "execution",
                "clientRiskLimit", "positionParam", "positionAutoCloseInfo"
            )
            WebSocketManager.getInstance().sendMelodyBean(subscribeBean)
        }
    }

    private fun subscribeMarket() {
        //合约信息、订单、成交信息
        val subscribeBean =
            MelodySocketBean().subscribe("instrument:$symbol", "orderBookL2:$symbol", "trade:$symbol")
        WebSocketManager.getInstance().sendMelodyBean(subscribeBean)
    }

    /**
     * Takes the symbol as a parameter, not the field, so that it can drop topics of a symbol other
     * than the current one.
     */
    private fun unsubscribeMarket(symbol: String) {
        //合约信息、订单、成交信息
        val unSubscribeBean =
            MelodySocketBean().unsubscribe("instrument:$symbol", "orderBookL2:$symbol", "trade:$symbol")
        WebSocketManager.getInstance().sendMelodyBean(unSubscribeBean)
    }

    private fun showMoreMenu(view: View) {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.layout_contract_more, null)
        val tvContractAsset = contentView.findViewById<TextView>(R.id.tvContractAsset)
        val tvMoreFunction = contentView.findViewById<TextView>(R.id.tvMoreFunction)
        // The last argument makes the popup focusable, so a tap outside dismisses it, and the
        // dismiss listener then removes the dim.
        val window = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        tvContractAsset.setOnClickListener {
            onContractAssetClick(window, it)
        }
        tvMoreFunction.setOnClickListener {
            onOrderHistoryClick(window, it)
        }
        window.setOnDismissListener {
            onMenuDismiss()
        }
        window.showAsDropDown(view)
        setWindowDim(true)
    }

    private fun onMenuDismiss() {
        setWindowDim(false)
    }

    override fun initView() {
        // Registers the search launcher before bindViews attaches the click that uses it.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onSearchResult(result)
            }
        bindViews()
    }

    override fun initData() {
        // Guarded so the process observer is added only once; after releaseResources removes it
        // and clears the field, a later call adds a new one.
        if (lifecycleObserver == null) {
            lifecycleObserver = ContractObserver()
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver!!)
        }
        // Login and the contract list load at the same time; neither waits for the other, and
        // either can close the activity on failure.
        checkLogin()
        loadContractList()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentContract2Binding {
        return FragmentContract2Binding.inflate(inflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        activity = context as Activity
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCInstrumentDataEvent(instrumentEvent: CInstrumentDataEvent) {
        // A push with empty data is ignored entirely, and the views are not refreshed.
        val type = object : TypeToken<cCommonSocket<cContractInstrument>>() {}.type
        val cInstrument: cCommonSocket<cContractInstrument> = gson.fromJson(instrumentEvent.msg, type)
        if (cInstrument.data.isNotEmpty()) {
            // A "partial" push replaces instrument with the entry for the current symbol and posts
            // type 1007 once for each matching entry.
            if ("partial" == cInstrument.action) {
                //全部数据
                for (instrument in cInstrument.data) {
                    if (instrument.symbol == symbol) {
                        this.instrument = instrument
                        this.multiplier = instrument.multiplier
                        EventBus.getDefault().post(CMessage2Event(1007))
                    }
                }
            } else if ("update" == cInstrument.action) {
                for (instrument in cInstrument.data) {
                    if (instrument.symbol == symbol) {
                        //乘数 multiplier == 0 乘数为0的情况不做处理
                        if (instrument.multiplier != 0L) {
                            //刷新合约乘数
                            this.multiplier = instrument.multiplier
                            EventBus.getDefault().post(CMessage2Event(1007))
                        }
                        //更新旧的合约数据
                        this.instrument?.refreshConfig(instrument)
                    } else {
                        //取消非当前合约的订阅
                        unsubscribeMarket(instrument.symbol)
                    }
                }
            }
            refreshInstrumentInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCMarginDataEvent(marginEvent: CMarginDataEvent) {
        // The event is delivered on the main thread, and the parsing and map updates stay on it
        // (MainScope), where the trade screen reads margins.
        scope.launch {
            val type = object : TypeToken<cCommonSocket<cMargin>>() {}.type
            val cMargin: cCommonSocket<cMargin> = gson.fromJson(marginEvent.msg, type)
            if (cMargin.data.isNotEmpty()) {
                if ("partial" == cMargin.action) {
                    //全部数据
                    // A "partial" message replaces every account, so the map is cleared once
                    // before they are stored.
                    margins.clear()
                    for (margin in cMargin.data) {
                        margins[margin.account] = margin
                    }
                } else if ("update" == cMargin.action) {
                    // Existing accounts are updated in place through updateMargin, so the stored
                    // object stays the same. Type 1005 is posted once per push with non-empty
                    // data, whichever action it has.
                    for (margin in cMargin.data) {
                        margins[margin.account]?.run {
                            //刷新用户余额
                            this.updateMargin(margin)
                        } ?: run {
                            //第一次接收推送信息
                            margins[margin.account] = margin
                        }
                    }
                }
                EventBus.getDefault().post(CMessage2Event(1005))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCMessage(message: CMessage2Event) {
        //心跳连接成功发送订阅
        if (message.type == 1003) {
            //隐藏维护页面
            hideLoading()
            //订阅私有数据
            subscribePrivate()
            // The market subscription here uses the symbol current at that moment, which covers a
            // symbol chosen before the socket connected.
            subscribeMarket()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCOrderEvent(cOrderEvent: COrderEvent) {
        val cOrderAction = gson.fromJson(cOrderEvent.msg, cOrderSocket::class.java)
        val action = cOrderAction.action
        // A "partial" push rebuilds all three collections, leaving out orders in a terminal
        // status. Limit orders with execInst "Close" are also indexed by symbol, and every order
        // that is not "Limit" counts as a market order.
        if ("partial" == action) {
            //全部数据
            limitOrders.clear()
            marketOrders.clear()
            closeOrders.clear()
            for (order in cOrderAction.data) {
                if (terminalOrderStatuses.contains(order.ordStatus)) {
                    continue
                }
                if ("Limit" == order.ordType) {
                    //推送已有的限价单
                    limitOrders.add(order)
                    if ("Close" == order.execInst) {
                        closeOrders[order.symbol] = order
                    }
                } else {
                    marketOrders.add(order)
                }
            }
        } else if ("update" == action) {
            for (order in cOrderAction.data) {
                if ("Limit" == order.ordType) {
                    //限价委托
                    val index = limitOrders.indexOf(order)
                    if (index >= 0) {
                        //找到已有的委托，更新委托数据
                        if (terminalOrderStatuses.contains(order.ordStatus)) {
                            //移除已经成交的\取消\拒绝的委托订单
                            limitOrders.removeAt(index)
                            if ("Close" == order.execInst) {
                                closeOrders.remove(order.symbol)
                            }
                        } else {
                            limitOrders[index].refresh(order)
                            if ("Close" == order.execInst) {
                                //平仓订单
                                closeOrders[order.symbol] = order
                            }
                        }
                    } else {
                        //新的委托，添加到数组0下标
                        if (!terminalOrderStatuses.contains(order.ordStatus)) {
                            limitOrders.add(0, order)
                            if ("Close" == order.execInst) {
                                //平仓订单
                                closeOrders[order.symbol] = order
                            }
                        }
                    }
                } else {
                    //市价委托
                    val marketIndex = marketOrders.indexOf(order)
                    if (marketIndex >= 0) {
                        //找到已有的委托，更新委托数据
                        if (terminalOrderStatuses.contains(order.ordStatus)) {
                            //移除已经成交的\取消\拒绝的委托订单
                            marketOrders.removeAt(marketIndex)
                        } else {
                            marketOrders[marketIndex].refresh(order)
                        }
                    } else {
                        //新的委托，添加到数组0下标
                        if (!terminalOrderStatuses.contains(order.ordStatus)) {
                            marketOrders.add(0, order)
                        }
                    }
                }
            }
        }
        //订单排序，倒排
        if (limitOrders.size > 1) limitOrders.sortWith { o1: cOrder, o2: cOrder ->
            compareValues(o2.timestamp, o1.timestamp)
        }
        if (marketOrders.size > 1) marketOrders.sortWith { o1: cOrder, o2: cOrder ->
            compareValues(o2.timestamp, o1.timestamp)
        }
        //通知刷新ui
        EventBus.getDefault().post(CMessage2Event(1002))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCPositionDataEvent(positionEvent: CPositionDataEvent) {
        val type = object : TypeToken<cCommonSocket<cPosition>>() {}.type
        // Leverage and risk values come from any position with the current symbol, open or closed.
        // When a push has several such entries, the last one wins.
        val cPositions: cCommonSocket<cPosition> = gson.fromJson(positionEvent.msg, type)
        if (cPositions.data.isNotEmpty()) {
            for (position in cPositions.data) {
                if (position.symbol == symbol) {
                    leverage = position.leverage
                    riskLimit = position.riskLimit
                    riskValue = position.riskValue
                }
                if (position.isOpen()) {
                    val index = positions.indexOf(position)
                    //将平仓订单添加到仓位结算中
                    closeOrders[position.symbol]?.run {
                        position.settlementPrice = this.price
                        position.settlementPriceOrderId = this.orderID
                    } ?: run {
                        position.settlementPrice = ""
                        position.settlementPriceOrderId = ""
                    }
                    // Example: with stored positions [A, B], an update for B is merged into the
                    // stored B and moved to the front, giving [B, A].
                    if (index == -1) {
                        //插入仓位数组下标为0
                        positions.add(0, position)
                    } else {
                        //更新已有仓位
                        val p = positions[index]
                        p.updatePosition(position)
                        //刷新了数据的仓位排在数组第一位
                        positions.remove(p)
                        positions.add(0, p)
                    }
                } else {
                    //移除已平仓的仓位
                    val index = positions.indexOf(position)
                    // A closed position that was never stored is ignored; CPositionUIEvent is
                    // still posted once for the whole push.
                    if (index != -1) {
                        positions.removeAt(index)
                    }
                }
            }

            //刷新仓位列表UI
            EventBus.getDefault().post(CPositionUIEvent())
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCSocketEvent(message: CSocket2Event) {
        message.type
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the default removeObserver = true, so the socket, the heartbeat and the process
        // observer all go when the view is destroyed.
        releaseResources()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkStateEvent(message: NetworkStateEvent) {
        message.type
    }

    override fun onPause() {
        super.onPause()
        // The page name uses the symbol at that moment, so it is not recorded while the fragment
        // is hidden behind another.
        if (!isHidden) AnalyticsTracker.onPageEnd("contractTrade_$symbol")
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) AnalyticsTracker.onPageStart("contractTrade_$symbol")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserStateEvent(message: UserStateEvent) {
        // Only type 6 is handled, and it closes the activity; every other type is ignored.
        if (message.type == 6) {
            activity.finish()
        }
    }

    companion object {
        val logTag: String = this::class.java.javaClass.simpleName
    }

    /**
     * As an inner class it reaches the fragment's heartbeat handler and state, and it sees the
     * process's ON_STOP and ON_START rather than this fragment's.
     */
    inner class ContractObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onBackground() {
            LogUtils.log("ContractFragment,onBackground!")
            backgroundState = 1
            // Runs on pingHandler 30 s later and releases only if the app is still in state 1.
            // Returning sets 0, so the runnable then exits without doing anything. The release
            // keeps the observer, so onForeground still runs.
            pingHandler.postDelayed({
                if (paused || backgroundState != 1) {
                    return@postDelayed
                }
                backgroundState = 2
                // 30秒未回前台，释放资源
                releaseResources(false)
            }, 30000)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onForeground() {
            LogUtils.log("ContractFragment,onForeground!")
            // Only after a release is the heartbeat restarted: leftover messages are cleared and a
            // ping is sent at once, which starts the 5-second chain again. A return within 30
            // seconds only resets the state.
            if (backgroundState == 2) {
                pingHandler.removeCallbacksAndMessages(null)
                pingHandler.sendEmptyMessage(999)
            }
            backgroundState = 0
        }
    }
}
