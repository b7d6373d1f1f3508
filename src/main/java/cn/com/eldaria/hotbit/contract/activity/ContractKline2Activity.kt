/*
 * Shows a candlestick chart for one contract symbol, loading history from a socket service page by
 * page and regrouping it into the timeframe the user picks. A timeframe change goes through
 * switchTimeframe: updateTimeframe maps the code to one of four request resolutions ("1", "5",
 * "60", "1D"), and only a change of resolution triggers fetchLatestKline; otherwise the loaded
 * bars are regrouped by aggregateBars. klineBars holds the raw bars oldest first and is shared by
 * the two loaders, computeTimeRange and aggregateBars, while pageIndex, fromTime, toTime and
 * hasMoreData carry paging state between them. Pulling the chart for older data increments
 * pageIndex before loadMoreKline, which prepends the page. Indicator choices are kept in AppPrefs
 * under "mainIndex" and "secondIndex" and read back both when the chart is set up and when the
 * indicator popup opens.
 */
package cn.com.eldaria.hotbit.contract.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.contract2.CErrorMessage
import cn.com.eldaria.hotbit.android.bean.event.NetworkStateEvent
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.net.socket.rx.transform.ErrorMappingSubscriber
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.contract.bean.KlineHistory
import cn.com.eldaria.hotbit.databinding.ActivityContractKline2Binding
import cn.com.eldaria.hotbit.util2.CommonUtils
import cn.com.eldaria.hotbit.util2.DateUtils
import cn.com.eldaria.hotbit.util2.LogUtils
import cn.com.eldaria.hotbit.util2.StatusBarUtil
import com.github.fujianlian.klinechart.KLineChartAdapter
import com.github.fujianlian.klinechart.KLineEntity
import com.github.fujianlian.klinechart.formatter.DateFormatter
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractKline2Activity : Base2Activity<ActivityContractKline2Binding>() {

    /**
     * 1 means the newest page; the refresh listener increments it before each request for older
     * bars, and computeTimeRange widens the window by this multiple.
     */
    private var pageIndex = 1
    /**
     * Timeframe code: a plain number is minutes ("1", "15", "240"), otherwise "1D", "1W" or "1M";
     * toRequestResolution, getAggregationFactor and getTimeframeSeconds all parse it.
     */
    private var timeframe = "1"
    var symbol = "BTCUSD"
    /**
     * Request window bounds in Unix seconds, written by computeTimeRange just before each
     * getKlineHistory call.
     */
    private var fromTime = 0L
    private var toTime = 0L
    /**
     * Gates the chart's refresh listener; set true after each successful page and false on an
     * empty page or when the window reaches the lower time limit.
     */
    private var hasMoreData = false
    /**
     * Raw bars at the request resolution, oldest first: the newest page is appended, older pages
     * are inserted at index 0, and computeTimeRange reads element 0 as the oldest timestamp.
     */
    private val klineBars = ArrayList<KLineEntity>()
    /**
     * Touch-down point used by the move handler to tell horizontal from vertical drags; reset to 0
     * on ACTION_UP.
     */
    private var downX = 0f
    private var downY = 0f
    private var shouldRestoreStatusBar = false
    private lateinit var klineAdapter: KLineChartAdapter
    /**
     * Bars per request window: computeTimeRange multiplies it by the timeframe length in seconds.
     */
    private val maxBarsPerPage = 240

    override fun initView() {
        // initChart runs first because it creates klineAdapter, which every load callback and
        // aggregateBars write into.
        initChart()
        scheduleChartResize()
        bindTabSelection()
        bindToolbarActions()
    }

    private fun scheduleChartResize() {
        val binding = binding
        val screenHeightHolder = this
        // Posting defers the resize to a later pass of the UI thread's queue, so the header has
        // been measured before its height is read; read at once it could still report 0.
        binding.headerView.headerContainer.post { resizeChartView(binding, screenHeightHolder) }
    }

    private fun initChart() {
        val binding = binding
        // Five menu tabs; their positions 0 to 4 are what onTimeframeTabSelected maps to "1M",
        // "15", "60", "240" and "1D".
        binding.headerView.kLineMenuView.setData(
            listOf("月分", resources.getString(R.string.nba_005), resources.getString(R.string.nba_006), resources.getString(R.string.nba_007), resources.getString(R.string.nba_008))
        )
        binding.headerView.kLineMenuView.setOnTabSelectListener { index ->
            onTimeframeTabSelected(binding, this, index)
        }
        klineAdapter = KLineChartAdapter()
        binding.kLineChartView.setAdapter(klineAdapter)
        binding.kLineChartView.setDateTimeFormatter(DateFormatter())
        binding.kLineChartView.setGridRows(5)
        binding.kLineChartView.setGridColumns(4)
        binding.kLineChartView.setSelectedYLineColor(resources.getColor(R.color.chart_sel_y_color))
        binding.kLineChartView.setGridLineColor(resources.getColor(R.color.line_E8E8E8))
        binding.kLineChartView.setSelectedYLineWidth(resources.getDimension(R.dimen.kline_6dp))
        // An empty saved value, written by clearMainIndex, falls to the last branch and hides the
        // main indicator.
        val mainIndex = AppPrefs.getSharedInstance().getString2("mainIndex", "MA")
        if ("MA" == mainIndex) {
            binding.kLineChartView.changeMainDrawType(com.github.fujianlian.klinechart.draw.Status.MA)
        } else if ("BOLL" == mainIndex) {
            binding.kLineChartView.changeMainDrawType(com.github.fujianlian.klinechart.draw.Status.BOLL)
        } else {
            binding.kLineChartView.changeMainDrawType(com.github.fujianlian.klinechart.draw.Status.NONE)
        }
        // Indexes 0 to 3 passed to setChildDraw follow the same order as the popup handlers; an
        // empty value written by clearSecondIndex hides the sub chart, and any other unknown value
        // makes no setChildDraw call.
        val secondIndex = AppPrefs.getSharedInstance().getString2("secondIndex", "MACD")
        if (secondIndex.isNotEmpty()) {
            if ("MACD" == secondIndex) {
                binding.kLineChartView.setChildDraw(0)
            } else if ("KDJ" == secondIndex) {
                binding.kLineChartView.setChildDraw(1)
            } else if ("RSI" == secondIndex) {
                binding.kLineChartView.setChildDraw(2)
            } else if ("WR" == secondIndex) {
                binding.kLineChartView.setChildDraw(3)
            }
        } else {
            binding.kLineChartView.hideChildDraw()
        }
        // Decides per gesture whether klineScrollerView may take the touch away from the chart.
        binding.kLineChartView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }

                // Cancel and up both hand interception back to the scroll view, so the next
                // gesture starts unlocked.
                MotionEvent.ACTION_CANCEL -> {
                    binding.klineScrollerView.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_UP -> {
                    downX = 0f
                    downY = 0f
                    binding.klineScrollerView.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    // A move that is mostly horizontal, with a 3 px bias toward horizontal, or any
                    // move while isLongPress() is true, keeps the parent from intercepting the
                    // gesture. Returning false still lets the chart handle the touch itself.
                    if (Math.abs(event.x - downX) + 3 > Math.abs(event.y - downY) || binding.kLineChartView.isLongPress()) {
                        binding.klineScrollerView.requestDisallowInterceptTouchEvent(true)
                    } else {
                        binding.klineScrollerView.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        }
        // Runs when the chart asks for older data; without hasMoreData the request is dropped, and
        // pageIndex is bumped before loadMoreKline so computeTimeRange treats it as a later page.
        binding.kLineChartView.setRefreshListener {
            if (hasMoreData) {
                LogUtils.track("kline_onLoadMoreBegin")
                pageIndex++
                loadMoreKline()
            }
        }
        // Selected after the listener is attached; index 4 is the "1D" branch in
        // onTimeframeTabSelected.
        binding.headerView.kLineMenuView.selectTab(4)
    }

    private fun resizeChartView(
        binding: ActivityContractKline2Binding,
        screenHeightHolder: ContractKline2Activity
    ) {
        // Chart height is screen height minus status bar minus header minus 117 dp, with the ETF
        // container's height taken off the header only while that container is not VISIBLE.
        // Example with it visible: screen 2340 px, status bar 80, header 600, density 3 so 117 dp
        // is 351 px: 2340 − 80 − 600 − 351 = 1309 px.
        val headHeight = binding.headerView.headerContainer.measuredHeight
        val subHeight = if (binding.headerView.clEtfContainer.visibility != View.VISIBLE) {
            headHeight - binding.headerView.clEtfContainer.measuredHeight
        } else {
            headHeight
        }
        val reservedBottomDp = 117f
        val chartHeight = CommonUtils.getScreenHeight(screenHeightHolder) -
            CommonUtils.getStatusBarHeight(screenHeightHolder) -
            subHeight -
            CommonUtils.dpToPx(screenHeightHolder, reservedBottomDp)
        // LinearLayout.LayoutParams are used, which match a LinearLayout parent of flKlineChart.
        binding.flKlineChart.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, chartHeight)
    }

    private fun bindTabSelection() {
        val binding = binding
        // Tab 0 shows llLayoutTab0 and tab 1 shows llLayoutTab1; any other position changes
        // neither.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val index = binding.tabLayout.selectedTabPosition
                if (index == 0) {
                    binding.llLayoutTab0.visibility = View.VISIBLE
                    binding.llLayoutTab1.visibility = View.GONE
                } else if (index == 1) {
                    binding.llLayoutTab0.visibility = View.GONE
                    binding.llLayoutTab1.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun bindToolbarActions() {
        val binding = binding
        binding.toolbarBack.setOnClickAction { onBackPressed() }
        binding.headerView.tvMore.setOnClickAction { showTimeMorePopup() }
        binding.headerView.tvIndex.setOnClickAction { showIndexPopup() }
        binding.tvBuy.setOnClickAction { }
        binding.tvSell.setOnClickAction { }
        binding.toolbarCollect.setOnClickAction { }
    }

    override fun createBinding(): ActivityContractKline2Binding {
        return ActivityContractKline2Binding.inflate(layoutInflater)
    }

    private fun showTimeMorePopup() {
        val popupView = LayoutInflater.from(this).inflate(R.layout.layout_popup_time_more, null)
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val binding = binding
        popupWindow.showAsDropDown(binding.headerView.tvMore)
        // Each option relabels tvMore in green with its timeframe name, moves the menu selection
        // to -1, outside the 0 to 4 positions mapped in onTimeframeTabSelected, then switches.
        // Going from "15" to "30", both request at "5", so switchTimeframe only regroups.
        popupView.findViewById<View>(R.id.tv_1).setOnClickAction {
            binding.headerView.tvMore.setText(R.string.nba_035)
            binding.headerView.tvMore.setTextColor(resources.getColor(R.color.colorGreen))
            binding.headerView.kLineMenuView.selectTab(-1)
            switchTimeframe("1")
            popupWindow.dismiss()
        }
        popupView.findViewById<View>(R.id.tv_5).setOnClickAction {
            binding.headerView.tvMore.setText(R.string.nba_036)
            binding.headerView.tvMore.setTextColor(resources.getColor(R.color.colorGreen))
            binding.headerView.kLineMenuView.selectTab(-1)
            switchTimeframe("5")
            popupWindow.dismiss()
        }
        popupView.findViewById<View>(R.id.tv_30).setOnClickAction {
            binding.headerView.tvMore.setText(R.string.nba_037)
            binding.headerView.tvMore.setTextColor(resources.getColor(R.color.colorGreen))
            binding.headerView.kLineMenuView.selectTab(-1)
            switchTimeframe("30")
            popupWindow.dismiss()
        }
        popupView.findViewById<View>(R.id.tv_week).setOnClickAction {
            binding.headerView.tvMore.setText(R.string.nba_038)
            binding.headerView.tvMore.setTextColor(resources.getColor(R.color.colorGreen))
            binding.headerView.kLineMenuView.selectTab(-1)
            switchTimeframe("1W")
            popupWindow.dismiss()
        }
    }

    private fun onTimeframeTabSelected(
        binding: ActivityContractKline2Binding,
        screenHeightHolder: ContractKline2Activity,
        index: Int
    ) {
        // Restores tvMore to its grey default label, undoing the highlight a pick from the more
        // popup applies, before mapping the tab position to a timeframe.
        binding.headerView.tvMore.setTextColor(
            screenHeightHolder.resources.getColor(R.color.colorDeepGray)
        )
        binding.headerView.tvMore.setText(R.string.trade_more)
        when (index) {
            0 -> screenHeightHolder.switchTimeframe("1M")
            1 -> screenHeightHolder.switchTimeframe("15")
            2 -> screenHeightHolder.switchTimeframe("60")
            3 -> screenHeightHolder.switchTimeframe("240")
            4 -> screenHeightHolder.switchTimeframe("1D")
        }
    }

    private fun switchTimeframe(newTimeframe: String) {
        // A changed request resolution reloads from the newest page; the same resolution reuses
        // klineBars. Example: "60" to "240" both request "60", so the loaded bars are regrouped by
        // 4 instead of fetched again.
        if (updateTimeframe(newTimeframe)) {
            fetchLatestKline()
        } else {
            aggregateBars()
        }
    }

    private fun updateTimeframe(newTimeframe: String): Boolean {
        // Always stores the new code and returns true only when its resolution differs from the
        // old one's; the comparison must run first, while timeframe still holds the old value.
        return if (toRequestResolution(timeframe) == toRequestResolution(newTimeframe)) {
            timeframe = newTimeframe
            false
        } else {
            timeframe = newTimeframe
            true
        }
    }

    private fun getAggregationFactor(): Int {
        // Raw bars merged into one displayed bar, relative to the resolution from
        // toRequestResolution. Examples: "15" requests "5", so 15 / 5 = 3; "240" requests "60", so
        // 4; "1W" requests "1D", so 1 × 7 = 7; "1M" matches neither suffix and gets 30, which
        // aggregateBars treats as calendar-month grouping. "1", "5", "60" and "1D" give 1.
        return if (timeframe.toIntOrNull() != null) {
            val minute = timeframe.toInt()
            if (minute < 5) {
                minute / 1
            } else if (minute < 60) {
                minute / 5
            } else {
                minute / 60
            }
        } else if (timeframe.endsWith("D")) {
            timeframe.replace("D", "").toInt()
        } else if (timeframe.endsWith("W")) {
            timeframe.replace("W", "").toInt() * 7
        } else {
            30
        }
    }

    private fun toRequestResolution(timeframe: String): String {
        // Below 5 minutes asks for "1", below 60 for "5", other minute counts for "60", and every
        // non-numeric code such as "1W" or "1M" for "1D".
        return if (timeframe.toIntOrNull() != null) {
            val minute = timeframe.toInt()
            if (minute < 5) {
                "1"
            } else if (minute < 60) {
                "5"
            } else {
                "60"
            }
        } else {
            "1D"
        }
    }

    // Merges the fetched bars into bars of the selected timeframe; a factor of 30 groups them by calendar month
    private fun aggregateBars() {
        // With no bars the adapter is reset to the empty list, clearing the chart.
        if (klineBars.isEmpty()) {
            klineAdapter.resetData(klineBars)
            return
        }
        val factor = getAggregationFactor()
        val bars = ArrayList<KLineEntity>()
        // Factor 1 means the request resolution already matches the timeframe, so the raw list is
        // shown unchanged.
        if (factor == 1) {
            klineAdapter.resetData(klineBars)
            return
        }
        if (factor == 30) {
            // Months are read in the device's default time zone; ts holds Unix seconds, hence the
            // × 1000.
            val calendar = Calendar.getInstance()
            var currentMonth = -1
            var bar: KLineEntity? = null
            for (item in klineBars) {
                calendar.timeInMillis = item.ts.toLong() * 1000
                // A new monthly bar starts whenever the month differs from the previous bar's, so
                // bars must arrive oldest first.
                if (currentMonth != calendar[Calendar.MONTH]) {
                    currentMonth = calendar[Calendar.MONTH]
                    val newBar = KLineEntity()
                    newBar.Open = item.Open
                    newBar.High = item.High
                    newBar.Low = item.Low
                    newBar.Volume = item.volume
                    newBar.Close = item.Close
                    newBar.closeText = item.closeText
                    newBar.ts = item.ts
                    newBar.Date = item.Date
                    bars.add(newBar)
                    bar = newBar
                } else {
                    // The merged bar keeps the first open, ts and Date, takes the highest high and
                    // lowest low, adds volume, and follows the latest close.
                    bar?.let {
                        it.Volume += item.volume
                        it.High = max(it.High, item.High)
                        it.Low = min(it.Low, item.Low)
                        it.Close = item.Close
                        it.closeText = item.closeText
                    }
                }
            }
        } else {
            // Starts above the factor so that the first bar opens a new bucket
            var bucketFactor = factor + 1
            var bar: KLineEntity? = null
            for (item in klineBars) {
                // bucketFactor counts raw bars in the current bucket. With factor 3: the first bar
                // sees 4, opens a bucket and the counter becomes 1; the next two see 1 and 2 and
                // merge; the fourth sees 3 and opens the next bucket, so raw bars go in threes.
                if (bucketFactor < factor) {
                    bar?.let {
                        it.Volume += item.volume
                        it.High = max(it.High, item.High)
                        it.Low = min(it.Low, item.Low)
                        // The close follows the latest bar merged, so a trailing partial
                        // bucket shows its newest price.
                        it.Close = item.Close
                        it.closeText = item.closeText
                    }
                } else {
                    bucketFactor = 0
                    val newBar = KLineEntity()
                    newBar.Open = item.Open
                    newBar.High = item.High
                    newBar.Low = item.Low
                    newBar.Volume = item.volume
                    newBar.Close = item.Close
                    newBar.closeText = item.closeText
                    newBar.ts = item.ts
                    newBar.Date = item.Date
                    bars.add(newBar)
                    bar = newBar
                }
                bucketFactor++
            }
        }
        // Only the adapter gets the grouped list; klineBars stays at the raw resolution so later
        // switches can regroup it.
        klineAdapter.resetData(bars)
    }

    private fun fetchLatestKline() {
        // Emptying the chart and resetting paging state comes before computeTimeRange, whose
        // window depends on pageIndex being 1.
        klineAdapter.resetData(ArrayList(0))
        pageIndex = 1
        hasMoreData = false
        binding.kLineChartView.resetLoadMoreEnd()
        computeTimeRange()
        binding.kLineChartView.justShowLoading()
        binding.kLineChartView.scrollX = -binding.kLineChartView.chartWidth / 5
        // The request uses the resolution, not the selected timeframe, so the response may need
        // regrouping by aggregateBars.
        ApiRegistry.socketService.getKlineHistory(symbol, toRequestResolution(timeframe), fromTime, toTime, object : ErrorMappingSubscriber.Listener<KlineHistory>() {
            override fun onError3(error: CErrorMessage?) {
                binding.kLineChartView.refreshComplete()
            }

            override fun onNext3(response: KlineHistory?) {
                binding.kLineChartView.refreshComplete()
                response?.let {
                    if (it.isSuccess) {
                        // The old raw bars are dropped only once a successful response arrives.
                        if (pageIndex == 1) {
                            klineBars.clear()
                        }
                        val bars = ArrayList<KLineEntity>()
                        // The arrays t, o, c, h, l and v are read in parallel by index, with the
                        // count taken from t; each value goes through toString() before parsing to
                        // Float, and closeText keeps the close's string form.
                        if (it.t != null) {
                            val size = it.t.size
                            for (index in 0 until size) {
                                val entity = KLineEntity()
                                entity.ts = it.t[index].toString()
                                // Numeric timeframes, all below 86400 among the codes used here,
                                // get the "MM-dd HH:mm" label; "1D", "1W" and "1M" fail
                                // toLongOrNull and use DateUtils.dateFormat.
                                if (timeframe.toLongOrNull() != null && timeframe.toLong() < 60 * 60 * 24) {
                                    entity.Date = DateUtils.formatUnixSeconds(entity.ts, "MM-dd HH:mm")
                                } else {
                                    entity.Date = DateUtils.formatUnixSeconds(entity.ts, DateUtils.dateFormat)
                                }
                                entity.Open = it.o[index].toString().toFloat()
                                entity.Close = it.c[index].toString().toFloat()
                                entity.closeText = it.c[index].toString()
                                entity.High = it.h[index].toString().toFloat()
                                entity.Low = it.l[index].toString().toFloat()
                                entity.Volume = it.v[index].toString().toFloat()
                                bars.add(entity)
                                klineBars.add(entity)
                            }
                        }
                        // The animation plays only when the chart held no bars before this
                        // response, as after fetchLatestKline's reset.
                        if (klineAdapter.count == 0) {
                            binding.kLineChartView.startAnimation()
                        }
                        aggregateBars()
                        binding.kLineChartView.refreshEnd()
                        binding.kLineChartView.resetLoadMoreEnd()
                        // Paging reopens after each non-empty page; an empty page
                        // (isSuccessButNoData) closes it and stops the refresh listener from
                        // asking again.
                        hasMoreData = true
                        LogUtils.track("kline_查询数据后，添加的数量" + klineAdapter.count)
                    } else if (it.isSuccessButNoData) {
                        hasMoreData = false
                        binding.kLineChartView.setLoadMoreEnd()
                    } else {
                        // Other responses only show the server's errmsg; paging state is left as
                        // it was.
                        ToastUtils.showText(it.errmsg)
                    }
                }
            }
        })
    }

    private fun loadMoreKline() {
        // computeTimeRange returns false when there is nothing older to ask for; the chart's
        // loading state is then ended without a request.
        if (!computeTimeRange()) {
            binding.kLineChartView.refreshComplete()
            return
        }
        binding.kLineChartView.justShowLoading()
        ApiRegistry.socketService.getKlineHistory(symbol, toRequestResolution(timeframe), fromTime, toTime, object : ErrorMappingSubscriber.Listener<KlineHistory>() {
            override fun onError3(error: CErrorMessage?) {
                binding.kLineChartView.refreshComplete()
            }

            override fun onNext3(response: KlineHistory?) {
                binding.kLineChartView.refreshComplete()
                response?.let {
                    if (it.isSuccess) {
                        if (pageIndex == 1) {
                            klineBars.clear()
                        }
                        val bars = ArrayList<KLineEntity>()
                        if (it.t != null) {
                            val size = it.t.size
                            for (index in 0 until size) {
                                val entity = KLineEntity()
                                entity.ts = it.t[index].toString()
                                if (timeframe.toLongOrNull() != null && timeframe.toLong() < 60 * 60 * 24) {
                                    entity.Date = DateUtils.formatUnixSeconds(entity.ts, "MM-dd HH:mm")
                                } else {
                                    entity.Date = DateUtils.formatUnixSeconds(entity.ts, DateUtils.dateFormat)
                                }
                                entity.Open = it.o[index].toString().toFloat()
                                entity.Close = it.c[index].toString().toFloat()
                                entity.closeText = it.c[index].toString()
                                entity.High = it.h[index].toString().toFloat()
                                entity.Low = it.l[index].toString().toFloat()
                                entity.Volume = it.v[index].toString().toFloat()
                                bars.add(entity)
                            }
                        }
                        // Older bars go ahead of the existing ones, keeping klineBars oldest first
                        // as computeTimeRange and monthly grouping need.
                        klineBars.addAll(0, bars)
                        if (klineAdapter.count == 0) {
                            binding.kLineChartView.startAnimation()
                        }
                        aggregateBars()
                        binding.kLineChartView.refreshEnd()
                        binding.kLineChartView.resetLoadMoreEnd()
                        hasMoreData = true
                        LogUtils.track("kline_查询数据后，显示的数量" + klineAdapter.count)
                    } else if (it.isSuccessButNoData) {
                        hasMoreData = false
                        binding.kLineChartView.setLoadMoreEnd()
                    } else {
                        ToastUtils.showText(it.errmsg)
                    }
                }
            }
        })
    }

    // Sets the request window for the current page; nothing earlier than 1609430400 is requested
    private fun computeTimeRange(): Boolean {
        // Page 1 ends now and reaches back maxBarsPerPage timeframe lengths. Example for "15": 900
        // s × 240 = 216000 s, which at the "5" request resolution holds 720 raw bars, 240 after
        // grouping by 3.
        if (pageIndex == 1) {
            toTime = System.currentTimeMillis() / 1000
            // -1 comes back only for "1M" or unrecognised codes; fromTime 0 is then lifted to the
            // lower limit below.
            fromTime = if (-1L != getTimeframeSeconds()) {
                toTime - maxBarsPerPage * getTimeframeSeconds()
            } else {
                0L
            }
        } else {
            if (klineBars.isEmpty()) {
                return false
            }
            // A later page ends one second before the oldest loaded bar, so it does not return
            // that bar again.
            toTime = klineBars[0].ts.toLong() - 1
            // Once that bar is at or before the lower limit there is nothing older to request.
            if (toTime <= 1609430400) {
                return false
            }
            fromTime = if (-1L != getTimeframeSeconds()) {
                // The window grows with pageIndex: for "60" on page 2 it spans 2 × 240 × 3600 =
                // 1728000 s.
                toTime - pageIndex * maxBarsPerPage * getTimeframeSeconds()
            } else {
                0L
            }
        }
        // Reaching the lower limit clamps the start and also ends paging, so the chart stops
        // offering further loads.
        if (fromTime < 1609430400) {
            fromTime = 1609430400
            hasMoreData = false
            binding.kLineChartView.setLoadMoreEnd()
        }
        return true
    }

    private fun getTimeframeSeconds(): Long {
        // One bar of the selected timeframe in seconds: "15" gives 900, "1D" 86400, "1W" 604800; a
        // "D" or "W" code without a parsable count falls back to one day or one week. "1M" and any
        // other code give -1, which callers treat as a start of 0.
        return if (timeframe.toIntOrNull() != null) {
            timeframe.toLong() * 60
        } else if (timeframe.contains("D")) {
            val days = timeframe.replace("D", "")
            if (days.toLongOrNull() != null) days.toLong() * 60 * 60 * 24 else 60 * 60 * 24
        } else if (timeframe.contains("W")) {
            val weeks = timeframe.replace("W", "")
            if (weeks.toLongOrNull() != null) weeks.toLong() * 60 * 60 * 24 * 7 else 60 * 60 * 24 * 7
        } else if (timeframe.contains("M")) {
            -1L
        } else {
            -1L
        }
    }

    private fun showIndexPopup() {
        val popupView = LayoutInflater.from(this).inflate(R.layout.layout_popup_index, null)
        // Marks the saved main and secondary indicators as selected before showing the popup; an
        // empty saved value, as written by the close options, sets no selection in that group.
        val mainIndex = AppPrefs.getSharedInstance().getString2("mainIndex", "MA")
        val tvMa = popupView.findViewById<TextView>(R.id.tv_ma)
        val tvBoll = popupView.findViewById<TextView>(R.id.tv_boll)
        if ("MA" == mainIndex) {
            tvMa.isSelected = true
            tvBoll.isSelected = false
        } else if ("BOLL" == mainIndex) {
            tvMa.isSelected = false
            tvBoll.isSelected = true
        }
        val tvMacd = popupView.findViewById<TextView>(R.id.tv_macd)
        val tvKdj = popupView.findViewById<TextView>(R.id.tv_kdj)
        val tvRsi = popupView.findViewById<TextView>(R.id.tv_rsi)
        val tvWr = popupView.findViewById<TextView>(R.id.tv_wr)
        val secondIndex = AppPrefs.getSharedInstance().getString2("secondIndex", "MACD")
        when (secondIndex) {
            "MACD" -> tvMacd.isSelected = true
            "KDJ" -> tvKdj.isSelected = true
            "RSI" -> tvRsi.isSelected = true
            "WR" -> tvWr.isSelected = true
        }
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val binding = binding
        popupWindow.showAsDropDown(binding.headerView.tvIndex)
        // Each handler stores its choice under the key initChart reads, applies it to the chart
        // and dismisses the popup; the clicked view argument is not read.
        tvMa.setOnClickListener { selectMaIndex(binding, popupWindow, it) }
        tvBoll.setOnClickListener { selectBollIndex(binding, popupWindow, it) }
        tvMacd.setOnClickListener { selectMacdIndex(binding, popupWindow, it) }
        tvKdj.setOnClickListener { selectKdjIndex(binding, popupWindow, it) }
        tvRsi.setOnClickListener { selectRsiIndex(binding, popupWindow, it) }
        tvWr.setOnClickListener { selectWrIndex(binding, popupWindow, it) }
        popupView.findViewById<View>(R.id.tv_main_close).setOnClickListener {
            clearMainIndex(binding, popupWindow, it)
        }
        popupView.findViewById<View>(R.id.tv_second_main_close).setOnClickListener {
            clearSecondIndex(binding, popupWindow, it)
        }
    }

    private fun selectMaIndex(
        binding: ActivityContractKline2Binding,
        popupWindow: PopupWindow,
        view: View
    ) {
        AppPrefs.getSharedInstance().putString2("mainIndex", "MA")
        binding.kLineChartView.changeMainDrawType(com.github.fujianlian.klinechart.draw.Status.MA)
        popupWindow.dismiss()
    }

    private fun selectBollIndex(
        binding: ActivityContractKline2Binding,
        popupWindow: PopupWindow,
        view: View
    ) {
        AppPrefs.getSharedInstance().putString2("mainIndex", "BOLL")
        binding.kLineChartView.changeMainDrawType(com.github.fujianlian.klinechart.draw.Status.BOLL)
        popupWindow.dismiss()
    }

    private fun clearMainIndex(
        binding: ActivityContractKline2Binding,
        popupWindow: PopupWindow,
        view: View
    ) {
        // An empty string marks the main indicator as off; initChart then matches neither MA nor
        // BOLL and draws NONE, and showIndexPopup selects neither option.
        AppPrefs.getSharedInstance().putString2("mainIndex", "")
        binding.kLineChartView.changeMainDrawType(com.github.fujianlian.klinechart.draw.Status.NONE)
        popupWindow.dismiss()
    }

    private fun selectMacdIndex(
        binding: ActivityContractKline2Binding,
        popupWindow: PopupWindow,
        view: View
    ) {
        AppPrefs.getSharedInstance().putString2("secondIndex", "MACD")
        // 0 to 3 stand for MACD, KDJ, RSI and WR, the same mapping initChart applies to the saved
        // value.
        binding.kLineChartView.setChildDraw(0)
        popupWindow.dismiss()
    }

    private fun selectKdjIndex(
        binding: ActivityContractKline2Binding,
        popupWindow: PopupWindow,
        view: View
    ) {
        AppPrefs.getSharedInstance().putString2("secondIndex", "KDJ")
        binding.kLineChartView.setChildDraw(1)
        popupWindow.dismiss()
    }

    private fun selectRsiIndex(
        binding: ActivityContractKline2Binding,
        popupWindow: PopupWindow,
        view: View
    ) {
        AppPrefs.getSharedInstance().putString2("secondIndex", "RSI")
        binding.kLineChartView.setChildDraw(2)
        popupWindow.dismiss()
    }

    private fun selectWrIndex(
        binding: ActivityContractKline2Binding,
        popupWindow: PopupWindow,
        view: View
    ) {
        AppPrefs.getSharedInstance().putString2("secondIndex", "WR")
        binding.kLineChartView.setChildDraw(3)
        popupWindow.dismiss()
    }

    private fun clearSecondIndex(
        binding: ActivityContractKline2Binding,
        popupWindow: PopupWindow,
        view: View
    ) {
        // An empty secondIndex makes initChart call hideChildDraw on the next start.
        AppPrefs.getSharedInstance().putString2("secondIndex", "")
        binding.kLineChartView.hideChildDraw()
        popupWindow.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any returning activity clears shouldRestoreStatusBar and undoes dimming before the base
        // class sees the result; the light status bar is reapplied only for that one request code
        // and only when the status bar color resource equals that exact color.
        shouldRestoreStatusBar = false
        setWindowDimmed(false)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x2b68 && ContextCompat.getColor(this, R.color.statusBarColor) == Color.parseColor("#ffffff")) {
            StatusBarUtil.setLightStatusBar(this, true)
        }
    }

    private fun setWindowDimmed(dimmed: Boolean) {
        val attrs = window.attributes
        // 0.4 alpha dims the whole window and 1 restores it; the change takes effect when the
        // attributes are assigned back to window.attributes.
        attrs.alpha = if (dimmed) 0.4f else 1f
        window.attributes = attrs
    }

    /**
     * EventBus calls this on the main thread for each NetworkStateEvent posted while this activity
     * is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkStateEvent(event: NetworkStateEvent) {
        event.type
    }
}
