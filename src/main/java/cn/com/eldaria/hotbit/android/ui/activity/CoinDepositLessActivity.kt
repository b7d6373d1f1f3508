/*
 * Shows a small-deposit shortfall screen for a RetailDeposit passed in the launching intent: the
 * toolbar shows the token and its cached icon, and three fields show the minimum, the accumulated
 * amount and what is still missing. The deposit button's enabled state comes from an asynchronous
 * NDW coin list. A click on that button runs a bind check and opens the main deposit flow for the
 * same token and network. Callers should launch it through start, which stores the deposit under
 * the key initView reads.
 */
package cn.com.eldaria.hotbit.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.RetailDeposit
import cn.com.eldaria.hotbit.android.bean.wallet.CoinNDW
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.ActivityCoinDepositLessBinding
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber
import cn.com.eldaria.hotbit.util.CoinNavigator
import cn.com.eldaria.hotbit.util.DecimalUtils
import com.bumptech.glide.Glide
import java.math.BigDecimal

class CoinDepositLessActivity: Base2Activity<ActivityCoinDepositLessBinding>() {
    override fun initView() {
        // Without the "retail" extra, initView returns at once, so no text is set and no listener
        // is attached.
        val deposit = intent.getParcelableExtra<RetailDeposit>("retail") ?: return
        binding.run {
            layoutToolbar.leftButton.setOnClickAction{onBackPressed()}
            layoutToolbar.titleText.text = deposit.token
            // The icon view is made visible only when the cache knows the token; Glide falls back
            // to the default symbol drawable while loading and on failure.
            MarketCoinCache.getSimpleCoin2(deposit.token)?.let {
                layoutToolbar.titleIcon.visibility = View.VISIBLE
                Glide.with(this@CoinDepositLessActivity).load(it.iconAddress)
                    .placeholder(R.drawable.default_ic_symbol)
                    .error(R.drawable.default_ic_symbol)
                    .into(layoutToolbar.titleIcon)
            }
            tvMinimum.text = deposit.minAmount
            tvCumulative.text = deposit.accumulative
            // Zero or negative results show "0" rather than a minus figure; for example, a result
            // of -5 displays as 0.
            DecimalUtils.subtract3(deposit.minAmount, deposit.accumulative).let {
                if (it <= BigDecimal("0")) tvShortfall.text = "0" else tvShortfall.text = it.toString()
            }
            // Only entries whose c equals the token and whose n equals the network are considered,
            // and such an entry enables the button only when its d is 1. Nothing here disables the
            // button, and an error leaves it as it is.
            MarketUtils.loadNdwCoins(object : ResultSubscriber.Callback2<List<CoinNDW>?>() {
                override fun onNext2(list: List<CoinNDW>?) {
                    list?.let {
                        for (ndw in it) {
                            if (deposit.token == ndw.c && deposit.network == ndw.n) {
                                if (ndw.d == 1) {
                                    tvDeposit?.isEnabled = true
                                }
                            }
                        }
                    }
                }

                override fun onError2(e: ResultError?) {}
            })

            tvDeposit.setOnClickAction {
                // Navigation happens only in onSuccess; onError does nothing, so the user stays on
                // this screen.
                ApiRegistry.socketService.checkBindAndLoad(true,
                    this@CoinDepositLessActivity, true, object: ApiRegistry.ResponseListener<String?>{
                        override fun onSuccess(t: String?) {
                            CoinNavigator.startDepositWithMain(this@CoinDepositLessActivity, deposit.token, deposit.network)
                        }

                        override fun onError(e: ResultError?) {}
                    }
                )
            }
        }
    }

    override fun createBinding() = ActivityCoinDepositLessBinding.inflate(layoutInflater)

    override fun isDefaultEnabled() = false

    companion object {
        /**
         * Uses the same "retail" key that initView reads, so screens opened this way always carry
         * their deposit.
         */
        fun start(act: Activity, deposit: RetailDeposit) {
            act.startActivity(Intent(act, CoinDepositLessActivity::class.java).putExtra("retail", deposit))
        }
    }
}
