/*
 * The cached trades load once into trades, and each change to the search box rebuilds the shown
 * list from them. The text watcher may fire before the trades arrive, which gives an empty list.
 * onNext3 then filters again with whatever text is in the box, so nothing typed is lost. A tap on
 * a row returns that row's symbol and closes the screen.
 */
package cn.com.eldaria.hotbit.contract.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.android.bean.contract2.CErrorMessage
import cn.com.eldaria.hotbit.asset.summary.ContractCache
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.adapter.SearchContractAdapter
import cn.com.eldaria.hotbit.contract.bean.TradeBase
import cn.com.eldaria.hotbit.databinding.ActivityContractSearchBinding
import cn.com.eldaria.hotbit.net.socket.rx.transform.ErrorMappingSubscriber

/**
 * Picks a contract from the cached contract list, filtered by the search box; the chosen symbol
 * goes back to the caller as "symbol_code" with RESULT_OK.
 */
class ContractSearchActivity : Base2Activity<ActivityContractSearchBinding>() {

    private lateinit var adapter: SearchContractAdapter
    private val trades: MutableList<TradeBase.Bean> = ArrayList()

    override fun createBinding(): ActivityContractSearchBinding {
        return ActivityContractSearchBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adapter = SearchContractAdapter(this)
        adapter.setOnItemClickListener { _, position ->
            val trade = adapter.data[position]
            setResult(Activity.RESULT_OK, Intent().putExtra("symbol_code", trade.symbol))
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvTitle.setOnClickAction { finish() }
        // Closing here sets no result, so the caller receives RESULT_CANCELED.
        binding.view.setOnClickAction { finish() }
        binding.toolbarSearchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                filter(s?.toString() ?: "")
            }
        })
    }

    override fun initData() {
        ContractCache.loadTrades(false, object : ErrorMappingSubscriber.Listener<List<TradeBase.Bean>>() {
            // Errors are ignored; the list keeps what it showed, which is empty on a first load.
            override fun onError3(e: CErrorMessage?) {}

            override fun onNext3(t: List<TradeBase.Bean>) {
                trades.clear()
                trades.addAll(t)
                filter(binding.toolbarSearchBox.text.toString())
            }
        })
    }

    private fun filter(key: String) {
        // A trimmed, case-insensitive substring match: " btc " matches "BTCUSDT", and an empty box
        // matches every trade. A new list is built each time, so the adapter never holds trades
        // itself.
        adapter.setData(trades.filter { it.symbol.contains(key.trim(), true) })
    }

    companion object {
        @JvmStatic
        fun startForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            // The result arrives through the launcher's callback.
            launcher.launch(Intent(activity, ContractSearchActivity::class.java))
        }
    }
}
