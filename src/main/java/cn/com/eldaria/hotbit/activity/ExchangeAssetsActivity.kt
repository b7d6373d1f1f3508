/*
 * Exchanges part of one spot balance into nUSD or USDT. loadBalances fetches the wallet, keeps the
 * spot account's available amounts in spot, and rebuilds the list of coins that can be sold.
 * Tapping a coin stores it in fromCoin through select. exchange sends the amount and, on success,
 * shows the amount received and the rate, then loads the balances again.
 */
package cn.com.eldaria.hotbit.activity

import android.widget.TextView
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.wallet.WalletAsset
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.contract.api.HotbitApiRepository
import cn.com.eldaria.hotbit.databinding.ActivityExchangeAssetsBinding
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber
import cn.com.eldaria.hotbit.util.ToastUtils

/**
 * Exchange screen opened with extra "type" (1 when opened for nUSD, 0 otherwise): a spot balance picked from the list
 * is exchanged into nUSD (type 1) or USDT (type 0).
 */
class ExchangeAssetsActivity : Base2Activity<ActivityExchangeAssetsBinding>() {
    var type = 0
        private set
    /**
     * Maps each coin to its available amount, for the SPOT account only. A null available amount
     * is stored as "0".
     */
    private var spot: Map<String, String> = emptyMap()
    private var fromCoin = ""
    /**
     * Worked out on every read, so it follows type once init has set it.
     */
    private val toCoin get() = if (type == 1) "nUSD" else "USDT"

    override fun createBinding(): ActivityExchangeAssetsBinding =
        ActivityExchangeAssetsBinding.inflate(layoutInflater)

    override fun init() {
        type = intent.getIntExtra("type", 0)
        binding.toCoinText.text = toCoin
        // Max copies the selected coin's whole available amount into the field; with no coin
        // selected it clears the field.
        binding.maxText.setOnClickListener { binding.fromNumberEdit.setText(spot[fromCoin] ?: "") }
        binding.exchangeText.setOnClickListener { exchange() }
        loadBalances()
    }

    private fun loadBalances() {
        HotbitApiRepository.getInstance().fetchWalletAssets(object : ResultSubscriber.Callback2<List<WalletAsset>>() {
            override fun onNext2(r: List<WalletAsset>) = runOnUiThread {
                // If the wallet has no SPOT entry the map is empty, so the list is empty and the
                // target balance shows 0.
                spot = r.firstOrNull { it.accountType == "SPOT" }?.assetBalance.orEmpty().mapValues { it.value.available ?: "0" }
                binding.toAvailableText.text = spot[toCoin] ?: "0"
                binding.container.removeAllViews()
                // Lists only coins with a positive amount and leaves out the target coin. An
                // unparsable amount counts as zero, so "0.00" and "abc" are both left out.
                spot.filter { it.key != toCoin && (it.value.toBigDecimalOrNull()?.signum() ?: 0) > 0 }.forEach { (coin, amount) ->
                    binding.container.addView(TextView(this@ExchangeAssetsActivity).apply {
                        text = "$coin $amount"
                        setOnClickListener { select(coin) }
                    })
                }
                // Selecting again refreshes the shown available amount of the coin that was chosen
                // before the reload.
                if (fromCoin.isNotEmpty()) select(fromCoin)
            }

            override fun onError2(resultError: ResultError) = runOnUiThread { ToastUtils.showText(resultError.message) }
        })
    }

    private fun select(coin: String) {
        fromCoin = coin
        binding.fromCoinText.text = coin
        binding.fromAvailableText.text = spot[coin] ?: "0"
    }

    private fun exchange() {
        val amount = binding.fromNumberEdit.text.toString().trim()
        // A missing coin or amount stops here; otherwise the amount is sent exactly as typed.
        if (fromCoin.isEmpty() || amount.isEmpty()) {
            ToastUtils.showRes(R.string.transfer_input_hint_amount)
            return
        }
        HotbitApiRepository.getInstance().exchangeAsset(fromCoin, toCoin, amount, object : ResultSubscriber.Callback2<String>() {
            override fun onNext2(r: String) {
                binding.toNumberText.text = r
                // The rate is the amount received divided by the amount sent, cut to 8 decimals.
                // Example: receiving "99.5" for "100" gives 0.99500000, shown as 0.995.
                binding.rateText.text = "1 $fromCoin ≈ ${r.toBigDecimal().divide(amount.toBigDecimal(), 8, java.math.RoundingMode.DOWN).stripTrailingZeros().toPlainString()} $toCoin"
                binding.fromNumberEdit.setText("")
                // Reloads so that both shown balances reflect the exchange.
                loadBalances()
            }

            override fun onError2(resultError: ResultError) = ToastUtils.showText(resultError.message)
        })
    }
}
