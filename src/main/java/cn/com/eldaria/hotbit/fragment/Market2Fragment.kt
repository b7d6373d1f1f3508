/*
 * Shows the market screen: a tab strip and pager of market lists, a three-column sort header, and
 * an ETF type picker. Tab titles come from the system config call in loadTabTitles. Its success
 * callback fills tabTitles and then calls setupViewPager, which uses buildPageFragments to fill
 * pageFragments. The adapter reads both lists by position, so they must stay the same length and
 * order. loadState tracks this sequence (0, then 1, then 2), and sort changes are broadcast as
 * MessageEvent type 12 on the default EventBus.
 */
package cn.com.eldaria.hotbit.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.carbswang.android.numberpickerview.library.NumberPickerView
import cn.com.eldaria.hotbit.MainActivity
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.SysConfigBean
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.activity.SearchCoin2Activity
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.base.setOnClick
import cn.com.eldaria.hotbit.databinding.FragmentMarketBinding
import cn.com.eldaria.hotbit.model.MessageEvent
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util2.LogUtils

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Market2Fragment : Base2Fragment<FragmentMarketBinding>() {

    /**
     * sortState is shared by every instance: 0 means no sort, 1/2 coin up/down, 3/4 price up/down,
     * 5/6 rate up/down. onSortClicked writes it, and onEventMsg redraws the icons when it has
     * changed.
     */
    companion object {
        @JvmField
        var sortState = 0
    }

    private var mainActivity: MainActivity? = null
    private var tabTitles: MutableList<String>? = null
    private var pagerAdapter: FragmentPagerAdapter? = null
    private var pageFragments: MutableList<Fragment>? = null
    /**
     * 0 means titles not loaded or a retry is needed, 1 means titles fetched, and 2 means the
     * pager is built; loadTabTitles and setupViewPager return early once it has advanced.
     */
    private var loadState = 0
    private var etfTypes: Array<String>? = null
    private var etfTypeIndex = 0
    @JvmField var tabIndex = 0
    /**
     * Holds the sort state the header icons last showed; onEventMsg compares it with sortState to
     * decide whether to redraw.
     */
    private var lastSortState = sortState

    /**
     * Each column cycles descending, then ascending, then off. With sortState 0, clicking coin
     * gives 2 (down), again gives 1 (up), again gives 0. If another column is active, for example
     * price at 4, clicking coin goes to the else branch and starts at 2.
     */
    private fun onSortClicked(clicked: TextView, first: TextView, second: TextView) {
        when (clicked) {
            binding!!.tvSortCoin -> when (sortState) {
                1 -> {
                    sortState = 0
                    setSortIcon(clicked, R.drawable.ic_sort_default)
                }
                2 -> {
                    sortState = 1
                    setSortIcon(clicked, R.drawable.ic_sort_up)
                }
                else -> {
                    sortState = 2
                    setSortIcon(clicked, R.drawable.ic_sort_down)
                }
            }
            binding!!.tvSortPrice -> when (sortState) {
                3 -> {
                    sortState = 0
                    setSortIcon(clicked, R.drawable.ic_sort_default)
                }
                4 -> {
                    sortState = 3
                    setSortIcon(clicked, R.drawable.ic_sort_up)
                }
                else -> {
                    sortState = 4
                    setSortIcon(clicked, R.drawable.ic_sort_down)
                }
            }
            binding!!.tvSortRate -> when (sortState) {
                5 -> {
                    sortState = 0
                    setSortIcon(clicked, R.drawable.ic_sort_default)
                }
                6 -> {
                    sortState = 5
                    setSortIcon(clicked, R.drawable.ic_sort_up)
                }
                else -> {
                    sortState = 6
                    setSortIcon(clicked, R.drawable.ic_sort_down)
                }
            }
        }
        // Updated before posting so that this fragment's own type-12 event finds no change in
        // onEventMsg and skips the redraw.
        lastSortState = sortState
        resetSortIcons(first, second)
        EventBus.getDefault().post(MessageEvent(12, sortState))
    }

    /**
     * Builds the adapter at most once per load. If the fragment is not added, loadState falls back
     * to 0 so a later onHiddenChanged calls loadTabTitles again.
     */
    private fun setupViewPager() {
        if (!isAdded) {
            loadState = 0
            return
        }
        if (loadState == 2) return

        loadState = 2

        buildPageFragments()

        // getItem and getCount read pageFragments and tabTitles at call time, so both lists must
        // be filled and aligned before the adapter is set.
        pagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment = pageFragments!![position]

            override fun getCount(): Int = tabTitles!!.size

            override fun getPageTitle(position: Int): CharSequence? = tabTitles!![position]
        }
        binding?.run {
            binding!!.vp.setAdapter(pagerAdapter)
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
            binding!!.tabLayout.setupWithViewPager(binding!!.vp)
            binding!!.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // The last page (sector) hides both the sort header and the ETF type label. The
                // size-3 page (USDT-M ETF) shows both. Every other page, including the size-2
                // COIN-M ETF page, shows the sort header and hides the ETF type label.
                override fun onPageSelected(position: Int) {
                    if (position == tabTitles!!.size - 1) {
                        if (llSortContainer.visibility != View.GONE) {
                            llSortContainer.visibility = View.GONE
                        }
                        if (tvETFType.visibility != View.GONE) {
                            tvETFType.visibility = View.GONE
                        }
                    } else if (position == tabTitles!!.size - 3) {
                        tvETFType.visibility = View.VISIBLE
                        if (llSortContainer.visibility != View.VISIBLE) {
                            llSortContainer.visibility = View.VISIBLE
                        }
                    } else {
                        if (tvETFType.visibility != View.GONE) {
                            tvETFType.visibility = View.GONE
                        }
                        if (llSortContainer.visibility != View.VISIBLE) {
                            llSortContainer.visibility = View.VISIBLE
                        }
                    }
                }
            })
            // Keeps two pages on each side of the current one attached.
            vp.setOffscreenPageLimit(2)
            // Opens on position 1, the first config label after the self-select tab, when that tab
            // is present.
            vp.setCurrentItem(1)
            val n = tabLayout.getTabCount()
            // The range includes n, so getTabAt returns null for the last index and the ?. calls
            // skip it.
            for (i in 0..n) {
                val tab = tabLayout.getTabAt(i)
                //屏蔽Tab长按
                tab?.view?.setOnLongClickListener { true }
            }
        }
    }

    /**
     * 构建页面Fragment
     */
    private fun buildPageFragments() {
        // Fragments that FragmentPagerAdapter has already restored under its tag
        // "android:switcher:<pager id>:<position>" are reused rather than duplicated. Index 0 is
        // the collection page, the last index is the sector page, and size-2 and size-3 are the
        // two ETF pages. For example, with 6 titles, positions 1 and 2 become
        // MarketChildren3Fragment, 3 is USDT-M, 4 is COIN-M and 5 is the sector page.
        if (pageFragments == null) {
            pageFragments = ArrayList<Fragment>()
        } else {
            pageFragments!!.clear()
        }
        for (i in 0 until tabTitles!!.size) {
            val findFragmentByTag = childFragmentManager.findFragmentByTag("android:switcher:" + binding!!.vp.getId() + ":" + i)
            if (findFragmentByTag != null) {
                pageFragments!!.add(findFragmentByTag)
            } else {
                if (i == 0) {
                    pageFragments!!.add(CollectMarketFragment())
                } else if (i == tabTitles!!.size - 1) {
                    pageFragments!!.add(MarketThemePartFragment())
                } else if (i == tabTitles!!.size - 2) {
                    //COIN-M ETF
                    pageFragments!!.add(MarketChildrenETFFragment.newInstance(2))
                } else if (i == tabTitles!!.size - 3) {
                    //USDT-M ETF
                    pageFragments!!.add(MarketChildrenETFFragment.newInstance(1))
                } else {
                    pageFragments!!.add(MarketChildren3Fragment.newInstance(tabTitles!![i], i.toString()))
                }
            }
        }
    }

    /**
     * Returns early once titles have been fetched or the pager is built; loadState only changes
     * inside the asynchronous callbacks.
     */
    @Synchronized
    private fun loadTabTitles() {
        if (loadState == 1 || loadState == 2) return
        ApiRegistry.socketService.loadSysConfigLegacy(false, object : ApiRegistry.ResponseListener<SysConfigBean?> {
            override fun onError(e: ResultError) {
                // Resetting to 0 on error lets the next onHiddenChanged retry. A null bean or one
                // without market labels leaves loadState unchanged.
                loadState = 0
            }

            override fun onSuccess(bean: SysConfigBean?) {
                if (bean == null) {
                    return
                }
                // A missing marketLabel returns without changing loadState, so the next
                // onHiddenChanged requests again.
                val tag = bean.marketLabel ?: return
                loadState = 1

                val tag1 = tag.tag1

                // Two locale codes are renamed to the keys used in the config's label maps; all
                // other codes are used unchanged.
                var s = AppPrefs.getLanguage()
                if (s == "ka-GE") {
                    s = "Geo-Georgian"
                } else if (s == "in-ID") {
                    s = "id-ID"
                }

                // The existing list is cleared rather than replaced, so an adapter holding
                // tabTitles sees the new contents.
                if (tabTitles == null) tabTitles = ArrayList<String>()
                else tabTitles!!.clear()
                val list = tabTitles ?: return
                //自选添加
                if (mainActivity == null) {
                    mainActivity = activity as MainActivity?
                }
                if (mainActivity != null) {
                    list.add(mainActivity!!.getString(R.string.market_selfSelect))
                }

                // Labels are read under the keys "1", "2", ... until a key is missing or i reaches
                // the map size. For example, keys {"1","2","4"} give size 3: labels 1 and 2 are
                // read, key 3 is missing, and key 4 is never reached. A missing language falls
                // back to "en-US", then to an empty string.
                var i: Int = 1
                val size = tag1.size
                if (1 <= size) {
                    //按序号依次读取标签,遇到缺失的序号即停止
                    while (tag1.containsKey(i.toString())) {
                        var label = tag1[i.toString()]?.get(s)
                        if (label == null) {
                            label = tag1[i.toString()]?.get("en-US")
                            if (label == null) label = ""
                        }
                        list.add(label)
                        if (i == size) {
                            break
                        }
                        i++
                    }
                }

                // The two ETF titles are appended after the config labels; once the sector title
                // follows, they sit at size-3 and size-2, matching buildPageFragments.
                list.add("USDT-M ETF")
                list.add("COIN-M ETF")

                //板块添加
                if (mainActivity != null) {
                    list.add(mainActivity!!.getString(R.string.tab_sector))
                }
                setupViewPager()
            }
        })
    }

    /**
     * Shows a bottom sheet with a number picker over items. Confirm applies the picked index and
     * updates the ETF type label. Index 0 shows the generic deal_010 text, and any other index
     * shows its etfTypes entry.
     */
    private fun showEtfPicker(items: Array<String>) {
        val dialog: BottomSheetDialog = BottomSheetDialog(mainActivity!!)
        val view = layoutInflater.inflate(R.layout.dialog_price_digit, null)
        val textTitle = view.findViewById<TextView>(R.id.tvTitle)!!
        val cancel: View = view.findViewById<View>(R.id.tv_cancel)!!
        cancel.setOnClickListener { v: View? -> dialog.dismiss() }
        val textArrivePrice = view.findViewById<TextView>(R.id.tv_confirm)!!
        val numberPickerView = view.findViewById<NumberPickerView>(R.id.numberpicker)!!
        textArrivePrice.setOnClickListener { v: View? ->
            val pickedIndex = numberPickerView.getPickedIndexRelativeToRaw()
            dialog.dismiss()
            if (etfTypeIndex != pickedIndex) {
                etfTypeIndex = pickedIndex
                //ETF页面数据更新
                if (pageFragments != null) {
                    // Relies on position size-3 being the USDT-M MarketChildrenETFFragment built
                    // in buildPageFragments; only that page is refiltered.
                    val marketChildrenETFFragment = pageFragments!![pageFragments!!.size - 3] as MarketChildrenETFFragment
                    marketChildrenETFFragment.filterByEtfType(etfTypeIndex)
                }
            }

            if (etfTypeIndex == 0) {
                binding!!.tvETFType.setText(getString(R.string.deal_010))
            } else {
                binding!!.tvETFType.setText(etfTypes!![etfTypeIndex])
            }
        }

        // The picker range is 0..items.size-1 without wrapping, preselected to the current
        // etfTypeIndex.
        numberPickerView.setDisplayedValues(items)
        numberPickerView.setWrapSelectorWheel(false)
        numberPickerView.setMinValue(0)
        numberPickerView.setMaxValue(items.size - 1)
        numberPickerView.setValue(etfTypeIndex)

        textTitle.setText(getString(R.string.deal_010))
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Puts the neutral sort icon on each given header.
     */
    private fun resetSortIcons(vararg views: TextView) {
        for (view in views) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_sort_default), null)
        }
    }

    private fun setSortIcon(view: TextView, icon: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(icon), null)
    }


    /**
     * Resets the shared sortState each time the view is set up. Each header click passes the other
     * two headers so their icons are reset.
     */
    override fun initView() {
        sortState = 0
        lastSortState = 0
        binding?.run {
            binding!!.tvSearch.setOnClick {
                startActivity(Intent(mainActivity, SearchCoin2Activity::class.java).putExtra("type", 5))
            }

            tvSortCoin.setOnClick { onSortClicked(tvSortCoin, tvSortPrice, tvSortRate) }
            tvSortPrice.setOnClick { onSortClicked(tvSortPrice, tvSortCoin, tvSortRate) }
            tvSortRate.setOnClick { onSortClicked(tvSortRate, tvSortCoin, tvSortPrice) }

            // The array order defines the picker indices; index 0 is the all-types entry that
            // onSortClicked-style filters treat as the default label.
            etfTypes = arrayOf(getString(R.string.etf_allType),
                    getString(R.string.etf_coinType),
                    getString(R.string.etf_expanenitialType))
            etfTypeIndex = 0
            tvETFType.setText(getString(R.string.deal_010))
            binding!!.tvETFType.setOnClick { showEtfPicker(etfTypes!!) }
        }
    }

    override fun initData() {
        loadTabTitles()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentMarketBinding {
        return FragmentMarketBinding.inflate(inflater)
    }

    /**
     * Returns true and resets the theme only when the sort header is hidden, which onPageSelected
     * does on the last (sector) page, and a theme other than "NONE" is selected; otherwise the
     * caller handles back.
     */
    fun consumeBackPress(): Boolean {
        if (binding != null && binding!!.llSortContainer.visibility == View.GONE
                && "NONE" != MarketThemePartFragment.selectedThemeType) {
            (pageFragments!![pageFragments!!.size - 1] as MarketThemePartFragment).resetTheme()
            return true
        }
        return false
    }

    /**
     * Throws if index has no tab, because of the !! on getTabAt.
     */
    fun selectTab(index: Int) {
        if (binding != null) {
            binding!!.tabLayout.getTabAt(index)!!.select()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not a MainActivity.
        mainActivity = context as MainActivity //context 此刻必不为null
    }

    /**
     * For type 12, redraws the header icons only if sortState changed since this fragment last
     * drew them, which happens when another poster changed the shared value. A value outside 0..6
     * leaves the icons as they are but still updates lastSortState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsg(baseMessage: MessageEvent) {
        when (baseMessage.type) {
            12 -> {
                if (lastSortState != sortState) {
                    when (sortState) {
                        1 -> {
                            setSortIcon(binding!!.tvSortCoin, R.drawable.ic_sort_up)
                            resetSortIcons(binding!!.tvSortPrice, binding!!.tvSortRate)
                        }
                        2 -> {
                            setSortIcon(binding!!.tvSortCoin, R.drawable.ic_sort_down)
                            resetSortIcons(binding!!.tvSortPrice, binding!!.tvSortRate)
                        }
                        3 -> {
                            setSortIcon(binding!!.tvSortPrice, R.drawable.ic_sort_up)
                            resetSortIcons(binding!!.tvSortCoin, binding!!.tvSortRate)
                        }
                        4 -> {
                            setSortIcon(binding!!.tvSortPrice, R.drawable.ic_sort_down)
                            resetSortIcons(binding!!.tvSortCoin, binding!!.tvSortRate)
                        }
                        5 -> {
                            setSortIcon(binding!!.tvSortRate, R.drawable.ic_sort_up)
                            resetSortIcons(binding!!.tvSortCoin, binding!!.tvSortPrice)
                        }
                        6 -> {
                            setSortIcon(binding!!.tvSortRate, R.drawable.ic_sort_down)
                            resetSortIcons(binding!!.tvSortCoin, binding!!.tvSortPrice)
                        }
                        0 -> {
                            resetSortIcons(binding!!.tvSortCoin, binding!!.tvSortPrice, binding!!.tvSortRate)
                        }
                        else -> {
                        }
                    }
                    lastSortState = sortState
                }
            }
        }
    }

    /**
     * Once the pager is built, forwards the hidden flag to the current page and logs any exception
     * thrown. Before that, each visibility change retries loadTabTitles.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (loadState == 2) {
            if (binding != null && pageFragments != null) {
                try {
                    pageFragments!![binding!!.vp.getCurrentItem()].onHiddenChanged(hidden)
                } catch (e: Exception) {
                    LogUtils.log("MarketFragment报错了")
                }
            }
        } else {
            loadTabTitles()
        }
        // Page timing follows visibility: start when shown, end when hidden.
        if (!hidden) {
            AnalyticsTracker.onPageStart("market");
        } else {
            AnalyticsTracker.onPageEnd("market");
        }
    }

    /**
     * Checks isHidden so that a hidden fragment does not report a page end on top of the one
     * onHiddenChanged already sent.
     */
    override fun onPause() {
        super.onPause()
        if (!isHidden) {
            AnalyticsTracker.onPageEnd("market");
        }
    }

    /**
     * Checks isHidden so that a start is reported only when the fragment is actually visible while
     * resuming.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            AnalyticsTracker.onPageStart("market");
        }
    }
}
