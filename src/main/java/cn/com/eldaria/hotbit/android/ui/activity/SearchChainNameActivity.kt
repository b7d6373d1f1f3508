/*
 * Lets the user find a chain name by typing, pick one from the filtered list or from recent picks,
 * and opens AddAddressActivity with that name. initData starts a MainScope and runs the first
 * filter. Every text change stores searchText and runs filterChainNames again, which loads all
 * names from DbHelper once and hands the matching subset to the adapter. Recent picks live in
 * AppPrefs under "chainName" as a Gson JSON list: init turns them into chips, selectChainName
 * moves the pick to the front and saves the list, and the delete button clears it after
 * confirmation.
 */
package cn.com.eldaria.hotbit.android.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.activity.AddAddressActivity
import cn.com.eldaria.hotbit.adapter.AreaCodeAdapter
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClick
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.custom.MessageDialog
import cn.com.eldaria.hotbit.databinding.ActivitySearchChainNameBinding
import cn.com.eldaria.hotbit.db.DbHelper
import cn.com.eldaria.hotbit.util2.CommonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers

/**
 * 搜索区块链名字页面
 */
class SearchChainNameActivity : Base2Activity<ActivitySearchChainNameBinding>() {

    var selectedIndex = 0
    /**
     * Created in initData; filterChainNames launches into it, so its coroutines run on the main
     * thread except for the IO block.
     */
    private lateinit var scope: CoroutineScope
    private var searchText: String = ""
    /**
     * Every name from the database, filled by the first filter and reused by later searches.
     */
    private val allChainNames = mutableListOf<String>()
    /**
     * Backs both the adapter and the item taps, so a tapped position maps to the name shown at
     * that row.
     */
    private val filteredChainNames = mutableListOf<String>()
    private lateinit var adapter: AreaCodeAdapter
    /**
     * Recent picks, newest first, cut to 10 when a new name pushes the count past that; null when
     * nothing has been stored yet.
     */
    private var recentChainNames: MutableList<String>? = null

    override fun initData() {
        scope = MainScope()
        filterChainNames()
    }

    /**
     * 按搜索内容筛选区块链名字并显示
     */
    private fun filterChainNames() {
        // Each keystroke launches its own coroutine and none is cancelled; because adapter is
        // lateinit, init must have assigned it before a coroutine resumes here.
        scope.launch {
            // The filter fills a list of its own on the IO thread; the list the rows and taps read changes only here.
            val filtered = mutableListOf<String>()
            withContext(Dispatchers.IO) {
                // The lock keeps overlapping filter coroutines from loading the database list
                // twice; because of the empty check, a database with no names is queried again on
                // every search.
                synchronized(allChainNames) {
                    if (allChainNames.isEmpty()) {
                        allChainNames.addAll(DbHelper.getDBInstance().chainNames)
                    }
                }
                if (searchText.isEmpty()) {
                    filtered.addAll(allChainNames)
                } else {
                    allChainNames.forEach {
                        // Case-insensitive substring match: searching "eth" keeps names such as
                        // "ETH" and "Ethereum".
                        if (it.contains(searchText, true)) {
                            filtered.add(it)
                        }
                    }
                }
            }
            filteredChainNames.clear()
            filteredChainNames.addAll(filtered)
            adapter.setData(filteredChainNames)
        }
    }

    override fun createBinding(): ActivitySearchChainNameBinding {
        return ActivitySearchChainNameBinding.inflate(layoutInflater)
    }

    override fun init() {
        binding?.run {

            // 取消搜索，关闭
            tvCancel.setOnClick {
                CommonUtils.hideKeyboard(tvCancel)
                onBackPressed()
            }

            //删除搜索记录
            ivSearchDelete.setOnClick {
                val message = MessageDialog.create(
                    getString(R.string.HOTBIT),
                    getString(R.string.nba_003),
                    getString(R.string.common_001),
                    getString(R.string.Investment_036)
                )
                message.setOnItemClickListener { v ->
                    if (v.id == R.id.btn_confirmDialog) {
                        // Empties the in-memory list too, so a later pick on this page adds to an
                        // empty list instead of restoring old entries.
                        recentChainNames?.run {
                            clear()
                        }
                        // An empty string is the same marker that init reads as no history.
                        AppPrefs.getSharedInstance().putString2("chainName", "")
                        // The chip views stay inside flSearchHistory; only the section is hidden.
                        tvSearchHistory.isVisible = false
                        ivSearchDelete.isVisible = false
                        flSearchHistory.isVisible = false

                    }
                }
                message.showDialog(fragmentManager)
            }

            //从sp查询区块链搜索记录
            val string = AppPrefs.getSharedInstance().getString2("chainName", "")
            if (string.isEmpty()) {
                tvSearchHistory.isGone = true
                ivSearchDelete.isGone = true
                flSearchHistory.isGone = true
            } else {
                val collectionsType = object : TypeToken<List<String>>(){}.type
                // Gson parses the stored JSON into a list of strings; each entry becomes a chip
                // whose tag carries the name back to selectChainName.
                recentChainNames = Gson().fromJson(string, collectionsType)

                recentChainNames?.forEach { value ->
                    val view = LayoutInflater.from(this@SearchChainNameActivity)
                        .inflate(R.layout.view_text_search_coin, null)
                    val textView = view.findViewById<TextView>(R.id.textView)
                    textView.text = value
                    textView.tag = value
                    textView.setOnClickListener {
                        val tag = it.tag as String
                        selectChainName(tag)
                    }
                    flSearchHistory.addView(view)
                }
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    searchText = s.toString()
                    filterChainNames()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            etSearch.setOnEditorActionListener(SearchActionListener())
            recyclerView.layoutManager = LinearLayoutManager(this@SearchChainNameActivity)
            adapter = AreaCodeAdapter(this@SearchChainNameActivity)
            adapter.setEmptyView(R.layout.empty_tips)
            adapter.setOnItemClickListener { _, position ->
                if (filteredChainNames.isNotEmpty() && filteredChainNames.size > position) {
                    selectChainName(filteredChainNames[position])
                }
            }
            recyclerView.adapter = adapter
        }

    }

    /**
     * Opens AddAddressActivity with the name, records it at the front of the recent list, saves
     * the list as JSON and closes this page.
     */
    private fun selectChainName(chainName: String) {
        CommonUtils.hideKeyboard(binding?.tvCancel)
        AddAddressActivity.start(this, chainName)
        recentChainNames?.run {
            val indexOf = this.indexOf(chainName)
            // A new name is inserted at index 0, and if that makes 11 entries the list is cut to
            // the first 10; for example, ten stored names plus a new pick keep the new one and the
            // nine newest old ones.
            if (indexOf == -1) {
                add(0, chainName)
                if (size > 10) {
                    recentChainNames = subList(0, 10)
                }
            } else {
                // An existing name moves to the front without changing the size.
                removeAt(indexOf)
                add(0, chainName)
            }
            AppPrefs.getSharedInstance().putString2("chainName", Gson().toJson(recentChainNames))
        } ?: run {
            // With no stored history yet, a list is started that holds only this name.
            recentChainNames = mutableListOf(chainName)
            AppPrefs.getSharedInstance().putString2("chainName", Gson().toJson(recentChainNames))
        }
        finish()
    }

    /**
     * Consumes the keyboard search action or an Enter key only to hide the keyboard; filtering
     * already follows each text change.
     */
    private class SearchActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            return if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                CommonUtils.hideKeyboard(v)
                true
            } else
                false
        }
    }

    override fun onResume() {
        super.onResume()
        // The page name "searchChainName" pairs this start with the end reported in onStop.
        AnalyticsTracker.onPageStart("searchChainName")
    }

    override fun onStop() {
        super.onStop()
        AnalyticsTracker.onPageEnd("searchChainName")
    }

}
