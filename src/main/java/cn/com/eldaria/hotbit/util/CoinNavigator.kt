/*
 * Opens the deposit or withdrawal screen for a coin, passing the symbol, and optionally a main
 * symbol, as intent extras under the keys defined here.
 */
package cn.com.eldaria.hotbit.util

import android.content.Context
import android.content.Intent
import cn.com.eldaria.hotbit.android.ui.activity.CoinDepositActivity
import cn.com.eldaria.hotbit.android.ui.activity.CoinWithdrawalActivity

/**
 * 币种充值/提现页跳转工具类
 */
object CoinNavigator {
    /** 币种符号参数键 */
    const val SYMBOL_EXTRA = "symbol"
    /** 主币种符号参数键 */
    const val MAIN_SYMBOL_EXTRA = "main_symbol"

    /** 充值页面标识 */
    const val TYPE_DEPOSIT = 1
    /** 提现页面标识 */
    const val TYPE_WITHDRAWAL = 2

    @JvmStatic
    fun startDeposit(context: Context?, symbol: String?) {
        // A null or empty symbol opens nothing, and a null context skips startActivity through the
        // ?. call.
        if (symbol.isNullOrEmpty()) return
        context?.startActivity(
            Intent(context, CoinDepositActivity::class.java)
                .putExtra(SYMBOL_EXTRA, symbol)
        )
    }

    /**
     * Same as startDeposit, but it always adds MAIN_SYMBOL_EXTRA, using the default when the
     * caller gives no main symbol.
     */
    @JvmStatic
    fun startDepositWithMain(context: Context?, symbol: String?, mainSymbol: String = "") {
        if (symbol.isNullOrEmpty()) return
        context?.startActivity(
            Intent(context, CoinDepositActivity::class.java)
                .putExtra(SYMBOL_EXTRA, symbol)
                .putExtra(MAIN_SYMBOL_EXTRA, mainSymbol)
        )
    }

    /**
     * Mirrors startDeposit for the withdrawal screen, with no main-symbol variant.
     */
    @JvmStatic
    fun startWithdrawal(context: Context?, symbol: String?) {
        if (symbol.isNullOrEmpty()) return
        context?.startActivity(
            Intent(context, CoinWithdrawalActivity::class.java)
                .putExtra(SYMBOL_EXTRA, symbol)
        )
    }
}
