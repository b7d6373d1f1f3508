/*
 * Shows a searchable, filterable list of financial products grouped by coin, with a loading
 * overlay, a retry tip and a picker for investment type. Data enters through loadCoins, which asks
 * FinancialProductManager for coins, filters them off the main thread by hideExpired,
 * displayTypeFilter and searchKeyword, then replaces coins and hands it to the adapter. Search
 * typing, the expired toggle, the type picker and the retry tip all funnel into loadCoins.
 * onHiddenChanged decides, from FinancialProductManager.lastSyncTime and a 13:00 GMT+8 daily
 * boundary, whether to refetch products through loadProducts first. The two filters live in the
 * companion, so they are shared by all instances and outlive a recreated view.
 */
package cn.com.eldaria.hotbit.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.activity.LoginActivity
import cn.com.eldaria.hotbit.adapter.FinancialProduct2Adapter
import cn.com.eldaria.hotbit.android.bean.SysConfigBean
import cn.com.eldaria.hotbit.android.bean.financial.FinancialCoin
import cn.com.eldaria.hotbit.android.bean.financial.ProductQueryBean
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.activity.FinancialAssetActivity
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.base.setOnClick
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.asset.summary.FinancialProductManager
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.captcha.ErrorReporter
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.databinding.FragmentFinancial2Binding
import cn.com.eldaria.hotbit.util2.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Financial2Fragment : Base2Fragment<FragmentFinancial2Binding>() {

    /**
     * Cached in onAttach; used as the context for the adapter, layout manager, intents, the picker
     * dialog and the keyboard listener's decor view.
     */
    private var activity: Activity? = null
    private var productAdapter: FinancialProduct2Adapter? = null
    /**
     * The filtered list currently shown; it is kept across view recreation, so initView can refill
     * a new adapter without a request.
     */
    private val coins: MutableList<FinancialCoin> = ArrayList()
    /**
     * Index into investmentTypes of the chosen picker entry; index 0 is the entry prepended in the
     * tvType handler and means no type filter.
     */
    private var selectedIndex = 0
    /**
     * Filled lazily on the first tvType tap and reused on later taps, so sys config is requested
     * only while this list is empty.
     */
    private val investmentTypes: MutableList<SysConfigBean.InvestmentType> = ArrayList(6)
    /**
     * Trimmed and upper-cased search text; an empty value disables the coin-name match in
     * loadCoins.
     */
    private var searchKeyword: String = ""
    /**
     * Set while queryProducts is in flight so loadProducts does not start a second request.
     */
    private var loading = false
    /**
     * Main-thread scope for list updates; its children are cancelled per view and the scope itself
     * in onDestroy.
     */
    private val scope = MainScope()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity?
    }

    override fun isEventBusEnabled(): Boolean = false

    /**
     * Touches the view only when binding is non-null, because network callbacks can arrive after
     * the view is destroyed.
     */
    private fun hideLoadingView() {
        val binding = binding
        if (binding != null && binding.loadingContain.layoutLoading.visibility != View.GONE) {
            binding.loadingContain.layoutLoading.visibility = View.GONE
        }
    }

    private fun showLoadingView() {
        val binding = binding
        if (binding != null && binding.loadingContain.layoutLoading.visibility != View.VISIBLE) {
            binding.loadingContain.layoutLoading.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        val binding = binding ?: return
        // Restores the toggle's look from the shared hideExpired flag, which may already differ
        // from its default.
        binding.ivCanPurchase.isSelected = hideExpired
        binding.etSearchCoin.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (this@Financial2Fragment.binding != null) {
                    if (hasFocus) {
                        binding.etSearchCoin.isSelected = true
                    } else {
                        binding.etSearchCoin.isSelected = false
                        CommonUtils.hideKeyboard(view)
                    }
                }
            }
        binding.etSearchCoin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only typing by the user reloads; programmatic text changes such as the clearing
                // in onViewStateRestored happen without focus and are ignored.
                if (!binding.etSearchCoin.hasFocus()) {
                    return
                }
                if (TextUtils.isEmpty(s)) {
                    searchKeyword = ""
                    loadCoins(false)
                } else {
                    // Upper-cased with the default locale, matching how coin names are upper-cased
                    // in loadCoins, so "btc" and "BTC" both match.
                    searchKeyword = s.toString().trim { it <= ' ' }.uppercase(Locale.getDefault())
                    loadCoins(false)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.etSearchCoin.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Search runs as the user types, so the search key only hides the keyboard;
                // returning true consumes the action.
                CommonUtils.hideKeyboard(v)
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
        // Clears search focus whenever the soft keyboard closes, which in turn runs the focus
        // listener above.
        registerKeyboardListener()
        // Lets the filter area take focus on touch so the search box can lose it; returning false
        // leaves the touch to normal handling.
        binding.clFilterContainer.setOnTouchListener { v, event ->
            v.setFocusableInTouchMode(true)
            false
        }
        binding.rvStore.layoutManager = object : LinearLayoutManager(activity) {
            // Exceptions thrown while laying out rows are reported instead of crashing the
            // fragment.
            override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: Exception) {
                    ErrorReporter.reportCaughtException("捕捉错误6==Financial2Fragment===主列表", e)
                }
            }
        }

        productAdapter = FinancialProduct2Adapter(activity)
        binding.rvStore.adapter = productAdapter

        productAdapter!!.setEmptyView(R.layout.empty_tips_financial)
        productAdapter!!.setEmptyText(R.id.tv_emptyTips, getString(R.string.f_no_product))
        // After view recreation the previous filtered list is shown at once instead of waiting for
        // a new load.
        if (coins.size != 0) {
            productAdapter!!.setData(coins)
        }
        setOnClick(binding.tvMyRecord) {
            // Records need a signed-in user; otherwise the login screen is opened, if the fragment
            // is still attached.
            if (AppPrefs.isLogin()) {
                startActivity(Intent(activity, FinancialAssetActivity::class.java))
            } else if (activity != null) {
                LoginActivity.start(
                    (activity as Activity),
                )
            }
        }

        setOnClick(binding.tvType
        ) {
            // An empty list means sys config has not been loaded yet, so it is requested before
            // the picker can open.
            if (investmentTypes.size == 0) {
                ApiRegistry.socketService.loadSysConfigLegacy(
                    false,
                    object : ApiRegistry.ResponseListener<SysConfigBean> {
                        override fun onSuccess(data: SysConfigBean) {
                            val tmp = data.investmentTypeConfig
                            if (tmp != null) {
                                for (entry in tmp.values) {
                                    // Only entries whose isdisplay equals "1" become picker
                                    // choices.
                                    if ("1" == entry.isdisplay) {
                                        investmentTypes.add(entry)
                                    }
                                }
                            }
                            // Sorts by the numeric sort field in descending order, e.g. sorts "1",
                            // "3", "2" come out as 3, 2, 1.
                            investmentTypes.sortWith(Comparator { investmentType: SysConfigBean.InvestmentType, t1: SysConfigBean.InvestmentType ->
                                t1.sort.toInt().compareTo(investmentType.sort.toInt())
                            })
                            val item: SysConfigBean.InvestmentType =
                                SysConfigBean.InvestmentType(getString(R.string.funds_016))
                            // Prepended after sorting so it always stays at index 0, the no-filter
                            // choice that selectedIndex starts at.
                            investmentTypes.add(0, item)
                            val display = arrayOfNulls<String>(investmentTypes.size)
                            // Labels come from zhCN only when the app language is exactly "zh-CN";
                            // every other language uses enUS.
                            if ("zh-CN" == AppPrefs.getLanguage()) {
                                for (i in investmentTypes.indices) {
                                    val it = investmentTypes[i]
                                    display[i] = it.zhCN
                                }
                            } else {
                                for (i in investmentTypes.indices) {
                                    val it = investmentTypes[i]
                                    display[i] = it.enUS
                                }
                            }
                            showInvestmentPicker(display)
                        }

                        // On failure no picker opens and investmentTypes stays empty, so the next
                        // tap requests the config again.
                        override fun onError(e: ResultError) {
                        }
                    })
            } else {
                val display = arrayOfNulls<String>(investmentTypes.size)
                if ("zh-CN" == AppPrefs.getLanguage()) {
                    for (i in investmentTypes.indices) {
                        val it = investmentTypes[i]
                        display[i] = it.zhCN
                    }
                } else {
                    for (i in investmentTypes.indices) {
                        val it = investmentTypes[i]
                        display[i] = it.enUS
                    }
                }
                showInvestmentPicker(display)
            }
        }

        setOnClick(binding.tvTip
        ) {
            // Retry from the error tip: the tip is hidden and a fresh load starts behind the
            // loading overlay.
            showLoadingView()
            binding.tvTip.visibility = View.GONE
            loadCoins(false)
        }

        setOnClick(binding.tvCanPurchase
        ) {
            // Flips the shared flag, updates the toggle and refilters; the text and the icon run
            // the same handler.
            hideExpired = !hideExpired
            binding.ivCanPurchase.isSelected = hideExpired
            loadCoins(false)
        }

        setOnClick(binding.ivCanPurchase
        ) {
            hideExpired = !hideExpired
            binding.ivCanPurchase.isSelected = hideExpired
            loadCoins(false)
        }
    }

    override fun initData() {
        // A first load only when nothing is cached; onHiddenChanged handles refreshes later.
        if (coins.size == 0) {
            showLoadingView()
            loadCoins(false)
        }
        if (AppPrefs.isLogin()) {
            ApiRegistry.socketRequester.fetchAssets(false)
            // Fiat accounts are requested only when MarketUtils has none yet.
            if (MarketUtils.fiatAccounts == null) {
                ApiRegistry.resultHandler.getAssets(null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the running jobs are cancelled here, so the scope stays usable for a recreated
        // view. The scope itself is cancelled in onDestroy.
        scope.coroutineContext.cancelChildren()
        // Type filter and picker position reset with the view, but hideExpired is kept, so the
        // expired toggle survives recreation.
        displayTypeFilter = 0
        selectedIndex = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            AnalyticsTracker.onPageStart("financial")
            // 上次请求失败显示了提示，再次请求
            if (binding!!.tvTip.visibility == View.VISIBLE) {
                showLoadingView()
                loadCoins(false)
                binding!!.tvTip.visibility = View.GONE
            } else {
                val time = System.currentTimeMillis()
                // Absolute difference, so a clock moved backwards also counts as elapsed time.
                val dif = Math.abs(FinancialProductManager.lastSyncTime - time)

                // 由上次请求时间决定是否需要主动再请求一次接口
                if (dif > 24 * 60 * 60 * 1000) {
                    showLoadingView()
                    loadProducts()
                } else {
                    // 是否跨日了
                    val calendar = Calendar.getInstance()
                    // The refresh boundary is 13:00 today in GMT+8, whatever the device time zone.
                    calendar.timeZone = TimeZone.getTimeZone("GMT+08")
                    calendar[Calendar.HOUR_OF_DAY] = 13
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    val todayMills = calendar.timeInMillis

                    // 跨日后进入
                    if (FinancialProductManager.lastSyncTime < todayMills) {
                        // 现在晚于今天下午1点
                        if (time > todayMills) {
                            showLoadingView()
                            loadProducts()
                            return
                        } else if (time < todayMills) {
                            // Moves the same calendar back one day to 13:00 yesterday. Example:
                            // now is 10:00 GMT+8 on day D; a sync at 12:00 on D-1 is before 13:00
                            // on D-1 and reloads, a sync at 14:00 on D-1 does not.
                            val yesterdayMills =
                                calendar.apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
                            // 更新时间在昨天下午1点之前
                            if (FinancialProductManager.lastSyncTime < yesterdayMills) {
                                showLoadingView()
                                loadProducts()
                                return
                            }
                        }
                    }
                    // No boundary was crossed, so only a refilter runs, and only while the manager
                    // has not marked products as loaded.
                    if (!FinancialProductManager.productsLoaded) {
                        loadCoins(false)
                    }
                }
            }
        } else {
            AnalyticsTracker.onPageEnd("financial")
        }
    }

    /**
     * newCollection is passed through to FinancialProductManager; true is used only for the
     * follow-up refresh after cached data is shown.
     */
    private fun loadCoins(newCollection: Boolean) {
        FinancialProductManager.getFinancialCoins(
            newCollection,
            object : ApiRegistry.ResponseListener<List<FinancialCoin>> {
                override fun onSuccess(list: List<FinancialCoin>) {
                    scope.launch {
                        // Filtering runs on the dispatcher returned by Dispatchers.IO. The
                        // adapter update after this block runs back on the main scope.
                        val result = withContext(Dispatchers.IO) {
                            // coins is replaced on the main thread after the filtered list is
                            // built, so the adapter is handed the rebuilt list only once filtering
                            // is done.
                            val finalList: MutableList<FinancialCoin> = java.util.ArrayList()
                            for (item in list) {
                                // Kotlin binds && tighter than ||, so a coin passes when it is an
                                // investment, or when it is current and has at least one product.
                                if (item.isIs_investment || item.isIs_current && item.productList.size > 0) {
                                    // With no type filter, a coin is dropped only if every product
                                    // has ended sale. sell_etime is multiplied by 1000, so it is
                                    // compared as seconds against the millisecond clock, and 0
                                    // counts as never ending.
                                    if (hideExpired && displayTypeFilter == 0) {
                                        var expiredCount = 0
                                        for (product in item.productList) {
                                            if (product.sell_etime > 0 && product.sell_etime * 1000 < System.currentTimeMillis()) {
                                                expiredCount++
                                            }
                                        }
                                        if (expiredCount == item.productList.size) {
                                            continue
                                        }
                                    } else {
                                        var expiredCount = 0
                                        for (product in item.productList) {
                                            // Products of another display type count as excluded,
                                            // and so do ended ones while hideExpired is on.
                                            // Example: filter 2, products of types 2 and 3 with
                                            // the type 2 one ended and hideExpired on gives 2 of
                                            // 2, so the coin is dropped.
                                            if (displayTypeFilter != 0 && product.display_type != displayTypeFilter) {
                                                expiredCount++
                                            } else {
                                                if (hideExpired) {
                                                    if (product.sell_etime > 0 && product.sell_etime * 1000 < System.currentTimeMillis()) {
                                                        expiredCount++
                                                    }
                                                }
                                            }
                                        }
                                        // An empty productList gives 0 == 0 here and in the branch
                                        // above, so coins without products never reach the list.
                                        if (expiredCount == item.productList.size) {
                                            continue
                                        }
                                    }
                                    // Substring match, so the keyword "US" keeps both "USDT" and
                                    // "BUSD".
                                    if (searchKeyword.isEmpty() || item.coin.uppercase(Locale.getDefault())
                                            .contains(searchKeyword)
                                    ) {
                                        finalList.add(item)
                                    }
                                }
                            }
                            finalList
                        }
                        // The shared list is replaced only back on the main scope, after filtering
                        // is finished.
                        coins.clear()
                        coins.addAll(result)
                        hideLoadingView()
                        productAdapter?.setData(coins)

                        // 列表有缓存直接显示，进行数据刷新
                        if (FinancialProductManager.lastSyncTime == 0L) {
                            loadCoins(true)
                        }
                    }
                }

                override fun onError(e: ResultError) {
                    scope.launch {
                        hideLoadingView()
                        if (binding != null) {
                            val list = productAdapter?.data
                            // The tip appears only when nothing is shown; a failure over an
                            // existing list keeps that list.
                            if (list == null || list.size == 0) {
                                binding!!.tvTip.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
    }

    private fun loadProducts() {
        if (loading) {
            return
        }
        loading = true
        ApiRegistry.resultHandler.queryProducts(object : ApiRegistry.ResponseListener<ProductQueryBean> {
            override fun onSuccess(data: ProductQueryBean) {
                loading = false
                // Resets the manager's loaded flag so the following loadCoins filters freshly
                // queried products.
                FinancialProductManager.productsLoaded = false
                loadCoins(false)
            }

            override fun onError(e: ResultError) {
                loading = false
                // The failure callback may not be on the main thread, so the overlay is hidden
                // through the main scope.
                scope.launch {
                    hideLoadingView()
                }
            }
        })
    }

    private fun registerKeyboardListener() {
        if (activity == null) {
            return
        }
        // The content root is the view resized by the soft keyboard, so its layout changes tell
        // when the keyboard opens or closes.
        val contentView = activity!!.window.decorView.findViewById<View>(android.R.id.content)!!
        contentView.getViewTreeObserver()
            .addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
                // 软键盘收起时让搜索框失去焦点
                if (!isHidden) {
                    if (!isKeyboardVisible(contentView)) {
                        val binding = binding
                        if (binding != null) {
                            if (binding.etSearchCoin.hasFocus()) {
                                binding.etSearchCoin.clearFocus()
                            }
                        }
                    }
                }
            })
    }

    private fun isKeyboardVisible(view: View): Boolean {
        val visibleFrame = Rect()
        view.getWindowVisibleDisplayFrame(visibleFrame)
        // The threshold is 100 density-independent pixels, e.g. 300 px at density 3; a larger gap
        // below the visible frame counts as an open keyboard.
        val screenHeight = view.getResources().getDisplayMetrics().density * 100
        return view.bottom - visibleFrame.bottom > screenHeight
    }

    private fun showInvestmentPicker(display: Array<String?>) {
        val dialog = BottomSheetDialog(
            activity!!,
        )
        // The picker layout has no parent at inflate time because the bottom sheet becomes its
        // parent through setContentView.
        val view = layoutInflater.inflate(R.layout.dialog_price_digit, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)!!
        view.findViewById<View>(R.id.tv_cancel)!!.setOnClickListener { dialog.dismiss() }
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)!!
        val numberPicker = view.findViewById<NumberPickerView>(R.id.numberpicker)!!
        tvConfirm.setOnClickListener { v: View? ->
            val newIndex = numberPicker.pickedIndexRelativeToRaw
            dialog.dismiss()
            // Filtering reloads only when the choice changes; an empty id gives filter 0,
            // otherwise the id must parse as an Int.
            if (selectedIndex != newIndex) {
                selectedIndex = newIndex
                val id = investmentTypes[selectedIndex].id
                displayTypeFilter =
                    (if (TextUtils.isEmpty(id)) 0 else id.toInt())
                loadCoins(false)
            }
            // Index 0 shows the picker's title text on the button; any other choice shows the
            // picked label.
            if (selectedIndex == 0) {
                binding!!.tvType.setText(R.string.invest_04)
            } else {
                binding!!.tvType.text = numberPicker.contentByCurrValue
            }
        }
        numberPicker.displayedValues = display
        numberPicker.wrapSelectorWheel = false
        numberPicker.minValue = 0
        // Bounds follow the labels, with wrapping off, and the wheel opens on the current choice.
        numberPicker.maxValue = display.size - 1
        numberPicker.value = selectedIndex
        tvTitle.setText(R.string.invest_04)
        dialog.setContentView(view)
        dialog.show()
    }

    override fun onPause() {
        super.onPause()
        // Page-time tracking is paired with onHiddenChanged, so pause and resume are counted only
        // while this fragment is the visible one.
        if (!isHidden) {
            AnalyticsTracker.onPageEnd("financial")
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            AnalyticsTracker.onPageStart("financial")
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        val binding = binding
        // Runs before the superclass restore. Because the text watcher ignores unfocused changes,
        // clearing here causes no extra load, while searchKeyword keeps its last value.
        binding?.etSearchCoin?.setText("")
        super.onViewStateRestored(savedInstanceState)
    }

    override fun createBinding(inflater: LayoutInflater): FragmentFinancial2Binding {
        return FragmentFinancial2Binding.inflate(inflater)
    }

    companion object {
        /**
         * Shared by every instance; read during filtering on the IO dispatcher and reset to 0,
         * meaning all types, in onDestroyView.
         */
        @JvmField
        var displayTypeFilter = 0

        /**
         * Shared by every instance and never reset here, so the expired toggle persists across
         * view and fragment recreation.
         */
        @JvmField
        var hideExpired = true
    }
}
