/*
 * Shows the details of one deposit or withdrawal record passed in the intent. initView reads the
 * record and the isWithdraw flag, then fills the layout from them: the amount's sign, the fee row
 * and the method row depend on isWithdraw, and the numeric state picks the status text and, for
 * states 0 to 2, an icon and a colour. The network label and the transaction-explorer URL come
 * from DbHelper lookups keyed by the record's symbols. Tapping the ID opens that URL with the txid
 * appended. onResume and onPause send matching analytics page start and end events, named
 * according to isWithdraw.
 */
package cn.com.eldaria.hotbit.android.ui.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.databinding.ActivityCoinTransactionDetailBinding
import cn.com.eldaria.hotbit.db.DbHelper
import cn.com.eldaria.hotbit.model.GetFundHistoryEntity
import cn.com.eldaria.hotbit.util.IntentFactory
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.util2.CommonUtils
import cn.com.eldaria.hotbit.util2.DateUtils

/**
 * 充提币记录详情
 */
class CoinTransactionDetailActivity : Base2Activity<ActivityCoinTransactionDetailBinding>() {
    /**
     * Set once in initView; the copy and link click handlers read it again later with !!.
     */
    private var record: GetFundHistoryEntity.ContentEntity.RecordsEntity? = null
    /**
     * Defaults to false, so the record is treated as a deposit when the extra is absent; the
     * analytics callbacks also read it.
     */
    private var isWithdraw = false

    companion object {
        const val DETAIL_KEY = "detail"
        const val IS_WITHDRAW_KEY = "isWithdraw"

        @JvmStatic
        private fun openTxUrl(s: String?, activity: CoinTransactionDetailActivity, view: View?) {
            if(!TextUtils.isEmpty(s))
                activity.startActivity(IntentFactory.createWebIntent(activity).putExtra("url", s + activity.record!!.txid))
        }
    }

    override fun initView() {
        record = intent.getParcelableExtra(DETAIL_KEY)
        isWithdraw = intent.getBooleanExtra(IS_WITHDRAW_KEY, false)

        // When the record extra is missing, only the toolbar is set up and every detail view keeps
        // its layout defaults.
        binding?.apply {
            toolbarCommon.titleText.text = resources.getString(R.string.funds_060)
            toolbarCommon.leftButton.setOnClickAction {
                onBackPressed()
            }
            record?.let {d ->
                val statusStr: String?
                if (isWithdraw) {
                    tvAmount.text = "-" + CommonUtils.formatDoubleNoComma(d.amount.toDouble())
                    // Withdrawals show the fee and its title as "fee fee_symbol" and hide the
                    // method row. Deposits do the reverse and show the method instead.
                    if (tvFee.visibility != View.VISIBLE) {
                        tvFee.visibility = View.VISIBLE
                        tvFeeTitle.visibility = View.VISIBLE
                    }
                    tvFee.text = d.fee + " " + d.fee_symbol
                    flMethod.visibility = View.GONE
                } else {
                    tvAmount.text = "+" + CommonUtils.formatDoubleNoComma(d.amount.toDouble())
                    if (tvFee.visibility != View.GONE) {
                        tvFee.visibility = View.GONE
                        tvFeeTitle.visibility = View.GONE
                    }
                    flMethod.visibility = View.VISIBLE
                    // Method 0 and 1 map to the two deposit types; any other value, including an
                    // unknown future code, shows "--".
                    if (d.method == 0) {
                        tvMethod.setText(R.string.deposit_traditional)
                    } else if (d.method == 1) {
                        tvMethod.setText(R.string.deposit_web3)
                    } else {
                        tvMethod.text = "--"
                    }
                }
                tvAmountSymbol.text = d.symbol
                //流水状态(0待确认,1成功,2失败),
                when (d.state) {
                    0 -> {
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.coin_operate_state_process,
                            0,
                            0,
                            0
                        )
                        tvStatus.setTextColor(resources.getColor(R.color.text_9E9DA3))
                        statusStr = getString(R.string.funds_010)
                    }
                    1 -> {
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.coin_operate_state_success,
                            0,
                            0,
                            0
                        )
                        tvStatus.setTextColor(Color.parseColor("#4CBB51"))
                        statusStr = getString(R.string.funds_011)
                    }
                    2 -> {
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.coin_operate_state_failure,
                            0,
                            0,
                            0
                        )
                        tvStatus.setTextColor(Color.parseColor("#EC6F6F"))
                        statusStr = getString(R.string.state2)
                    }
                    3 -> statusStr = getString(R.string.funds_013)
                    4 -> statusStr = getString(R.string.funds_014)
                    5 -> statusStr = getString(R.string.funds_015)
                    6 -> statusStr = getString(R.string.funds_050)
                    10 -> statusStr = getString(R.string.deposit_status_10)
                    7 -> statusStr = getString(R.string.state7)
                    100 -> statusStr = getString(R.string.funds_052)
                    else -> statusStr = "--"
                }
                tvStatus.text = statusStr

                /**
                 * The confirmation row is shown only while progress has text; the visibility
                 * checks skip a call when the row already has the wanted state.
                 */
                if (d.progress.isNullOrEmpty()) {
                    if (flNetworkConfirm.visibility != View.GONE)
                        flNetworkConfirm.visibility = View.GONE
                } else {
                    if (flNetworkConfirm.visibility != View.VISIBLE)
                        flNetworkConfirm.visibility = View.VISIBLE
                    tvNetworkConfirm.text = d.progress
                }
                tvDate.text = DateUtils.formatUtcTime(d.getCreate_time(), DateUtils.dateTimeFormat)

                /**
                 * Category "2" records have no usable hash. The address falls back to to_uid when
                 * to_addr is empty, and the ID shows a fixed label. The ID view and its copy icon
                 * are disabled, so their click handlers do not fire.
                 */
                if (d.category != "2") {
                    tvAddress.text = d.to_addr
                    tvID.text = d.txid
                } else {
                    if (d.to_addr.isNullOrEmpty()) {
                        tvAddress.text = d.to_uid
                    } else {
                        tvAddress.text = d.to_addr
                    }

                    tvID.text = getString(R.string.withdraw_001)
                    tvID.isEnabled = false
                    ivIDCopy.isEnabled = false
                }

                /**
                 * A non-empty to_uid other than "0" marks an internal transfer and wins over the
                 * chain name. For example, to_uid "0" with main_symbol "ETH" uses the DB chain
                 * name for "ETH", and if both are empty the network row is hidden.
                 */
                val network = if ("0" != d.to_uid && !TextUtils.isEmpty(d.to_uid)) {
                    getString(R.string.f_chain_instation)
                } else if (!d.main_symbol.isNullOrEmpty())
                    DbHelper.getDBInstance().getChainName(d.main_symbol)
                else
                    ""
                if (network.isEmpty()) {
                    if (flStatus.visibility != View.GONE)
                        flStatus.visibility = View.GONE
                } else {
                    if (flStatus.visibility != View.VISIBLE)
                        flStatus.visibility = View.VISIBLE
                    tvNetwork.text = network
                }

                ivAddressCopy.setOnClickAction {
                    if (!tvAddress.text.isNullOrEmpty()) {
                        CommonUtils.copyToClipboard(this@CoinTransactionDetailActivity, tvAddress.text.toString())
                        ToastUtils.showRes(R.string.funds_022)
                    }
                }

                ivIDCopy.setOnClickAction{
                    // Copies the raw txid from the record, not tvID's text, so the label shown for
                    // category "2" is never copied.
                    if (!TextUtils.isEmpty(record!!.txid)) {
                        CommonUtils.copyToClipboard(this@CoinTransactionDetailActivity, record!!.txid)
                        ToastUtils.showRes(R.string.funds_022)
                    }
                }

                if (!TextUtils.isEmpty(d.main_symbol)) {
                    // A "COBO" record flagged isLoop looks up its URL under the fixed key "LOOP".
                    // Other records look it up by symbol and main_symbol. Without a main_symbol no
                    // link listener is attached at all.
                    val s = if ("COBO" == d.main_symbol && d.isLoop)
                        DbHelper.getDBInstance().obtainTxUrl("LOOP")
                    else {
                        DbHelper.getDBInstance().obtainTxUrl(d.symbol, d.main_symbol)
                    }

                    tvID.setOnClickListener { view -> openTxUrl(s, this@CoinTransactionDetailActivity, view) }
                }
            }

        }

    }

    override fun createBinding() = ActivityCoinTransactionDetailBinding.inflate(layoutInflater)

    /**
     * Ends the same page name that onResume started, because both branch on the same isWithdraw
     * value.
     */
    override fun onPause() {
        super.onPause()
        if (isWithdraw) {
            AnalyticsTracker.onPageEnd("historyWithdrawalDetail")
        } else {
            AnalyticsTracker.onPageEnd("historyDepositDetail")
        }
    }

    /**
     * isWithdraw is read from the intent in initView; until then it is false and the deposit page
     * name is used.
     */
    override fun onResume() {
        super.onResume()
        if (isWithdraw) {
            AnalyticsTracker.onPageStart("historyWithdrawalDetail")
        } else {
            AnalyticsTracker.onPageStart("historyDepositDetail")
        }
    }
}
