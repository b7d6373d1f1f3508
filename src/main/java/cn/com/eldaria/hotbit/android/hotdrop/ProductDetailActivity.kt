/*
 * Shows one hot-drop sale product passed in the intent under "detail", lets a logged-in user enter
 * an amount and subscribe to it through the socket service, and counts down the sale window.
 * initView parses the product and its localized JSON detail, wires the click handlers, and picks a
 * sale state from the display and sell time windows. It then starts a SaleCountDownTimer where one
 * applies, and loads the banner image. refreshProgress and refreshBalance read the shared product
 * and MarketUtils.accountsBySymbol. The nested timer writes into the activity's binding and its
 * tickValue and timer fields, and when the pre-sale countdown finishes it swaps itself for an
 * ending countdown.
 */
package cn.com.eldaria.hotbit.android.hotdrop

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.activity.LoginActivity
import cn.com.eldaria.hotbit.android.bean.event.HotDropEvent
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent
import cn.com.eldaria.hotbit.android.hotdrop.bean.DetailBean
import cn.com.eldaria.hotbit.android.hotdrop.bean.ProductBean
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.common.link.image.ApiConfig
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.CoinNavigator
import cn.com.eldaria.hotbit.util.DataFormatUtil
import cn.com.eldaria.hotbit.util.DecimalUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.custom.MessageDialog
import cn.com.eldaria.hotbit.databinding.ActivityHotdropProductDetailBinding
import cn.com.eldaria.hotbit.util2.CommonUtils
import cn.com.eldaria.hotbit.util2.DateUtils
import cn.com.eldaria.hotbit.util2.StatusBarUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import java.io.Serializable
import java.math.BigDecimal
import java.util.Objects
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductDetailActivity : Base2Activity<ActivityHotdropProductDetailBinding>() {
    /**
     * Assigned once in initView from the intent extra; almost every other method reads it with !!,
     * so nothing may touch it before initView runs.
     */
    private var product: ProductBean? = null
    /**
     * The countdown currently running, or null. startTimer replaces it, onDestroy cancels it, and
     * SaleCountDownTimer.onFinish cancels and clears it before starting the next one.
     */
    private var timer: CountDownTimer? = null
    /**
     * Scratch value reused by onTick for each time unit in turn; after a tick it holds the last
     * value computed, the seconds.
     */
    private var tickValue: Long = 0

    /**
     * Full progress-bar width in pixels: screen width minus 30dp, computed on the first
     * refreshProgress. For example, a 1080px screen where 30dp is 90px gives 990.
     */
    private val progressWidth: Int by lazy {
        CommonUtils.getScreenWidth(this) - CommonUtils.dpToPx(this, 30f)
    }

    private var imageUrl: String? = null
    /**
     * Builds options that turn off the disk cache, decode without alpha and pass Int.MIN_VALUE,
     * Glide's original-size value, for both dimensions. It sets these as the RequestManager's
     * defaults, then loads imageUrl into a hand-written Target.
     */
    private fun loadImage(cached: Boolean) {
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
            .format(DecodeFormat.PREFER_RGB_565) // 强制去掉 alpha 通道
        val request: RequestManager = Glide.with(this)
            .applyDefaultRequestOptions(options)
        // Only onResourceReady and onLoadCleared act: one shows ivDetail with the drawable and the
        // other hides the view. A failed load leaves the view as it was.
        request.load(imageUrl).into(object : Target<Drawable> {
            override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
                binding?.ivDetail?.visibility = View.VISIBLE
                binding?.ivDetail?.setImageDrawable(drawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                binding?.ivDetail?.visibility = View.GONE
            }

            override fun onLoadStarted(placeholder: Drawable?) {

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {

            }

            override fun getSize(sizeReadyCallback: SizeReadyCallback) {

            }

            override fun setRequest(request: com.bumptech.glide.request.Request?) {

            }

            override fun getRequest(): com.bumptech.glide.request.Request? {
                return null
            }

            override fun removeCallback(sizeReadyCallback: SizeReadyCallback) {

            }

            override fun onStart() {

            }

            override fun onStop() {

            }

            override fun onDestroy() {

            }
        })
    }

    /**
     * Order matters: the product must be read before any handler or state branch, and imageUrl is
     * built only after the product id is known.
     */
    override fun initView() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#1B1E28"))
        StatusBarUtil.setLightStatusBar(this, false)
        // Throws if the extra is missing, and the cast throws if it holds another type, so the
        // screen cannot open without a ProductBean.
        product = Objects.requireNonNull<Serializable>(
            intent.getSerializableExtra("detail"),
            "详情不能为空"
        ) as ProductBean
        binding?.let {
            it.ibLeft.setOnClickAction {
                onBackPressed()
            }
            val gson = Gson()
            // detailCn holds JSON. Gson returns null for null input, and then the title, rules and
            // risk links stay unset.
            val detail: DetailBean? = gson.fromJson(product?.detailCn, DetailBean::class.java)
            detail?.let {
                // Title, rules and risk are looked up with the raw app language value as the map
                // key; a language missing from a map yields null text.
                val locale = AppPrefs.getLanguage()
                binding!!.tvTitle.text = it.title[locale]
                binding!!.tvRule.setOnClickAction {
                    val dialog = MessageDialog.newInstance(
                        getString(R.string.hotdrop_rules),
                        Html.fromHtml(it.detail[locale]).toString(),
                        "",
                        getString(R.string.Investment_036),
                        Gravity.START
                    )
                    dialog.showDialog(fragmentManager)
                }
                binding!!.tvRisk.setOnClickAction {
                    val dialog = MessageDialog.newInstance(
                        getString(R.string.hotdrop_risk),
                        Html.fromHtml(it.risk[locale]).toString(),
                        "",
                        getString(R.string.Investment_036),
                        Gravity.START
                    )
                    dialog.showDialog(fragmentManager)
                }
            }
            // Records need a logged-in user and receive the product id and subscription currency
            // as extras.
            binding!!.tvRecords.setOnClickAction {
                if (AppPrefs.isLogin()) {
                    val intent = Intent(this, HotdropProjectRecordActivity::class.java)
                    intent.putExtra("id", product!!.id).putExtra("symbol", product!!.subscribeCurrency)
                    startActivity(intent)
                }else{
                    LoginActivity.start(this)
                }
            }
            // Shows the goal as amount, space, currency, for example "10000 ABC".
            binding!!.tvGoal.text =
                StringBuilder().append(product?.totalAmount).append(' ')
                    .append(product?.subscribeCurrency).toString()
            // Wraps the goal text in a font tag so that Html.fromHtml colours just that part
            // between the two halves of the tip string.
            val raised =
                " <font color=\"#15B092\">" + binding!!.tvGoal.text + "</font> "
            binding!!.tvNote.text =
                Html.fromHtml(getString(R.string.hotdrop_goal_tip1) + raised + getString(R.string.hotdrop_goal_tip2))
            binding!!.etAmount.hint =
                StringBuilder().append(getString(R.string.hotdrop_minbuyNumber))
                    .append(product?.mamount).append(' ').append(product?.subscribeCurrency).toString()
            // Sale times are stored in seconds and are multiplied by 1000 because formatMillis
            // takes milliseconds.
            binding!!.tvStartTime.text =
                DateUtils.formatMillis(product!!.sellStime * 1000, DateUtils.dateTimeFormat)
            binding!!.tvCloseTime.text =
                DateUtils.formatMillis(product!!.sellEtime * 1000, DateUtils.dateTimeFormat)
            binding!!.llAssetContainer.setOnClickAction {
                if (AppPrefs.isLogin()) {
                    CoinNavigator.startDeposit(this,product!!.subscribeCurrency)
                }else{
                    LoginActivity.start(this)
                }
            }
            // Fills in the whole available balance, formatted to the product precision. If
            // accounts are not loaded yet it only asks MarketUtils to fetch them; a currency with
            // no account, or a logged-out user, does nothing.
            binding!!.tvAll.setOnClickAction {
                if (AppPrefs.isLogin()) {
                    val accountsBySymbol = MarketUtils.accountsBySymbol
                    if (accountsBySymbol == null) {
                        cn.com.eldaria.hotbit.asset.summary.MarketUtils.fetchDynamicConfig(false)
                    } else {
                        val asset = accountsBySymbol[product!!.subscribeCurrency]
                        asset?.let {
                            binding!!.etAmount.setText(
                                DataFormatUtil.formatNoPad(BigDecimal(it.available), product!!.precision)
                            )
                            binding!!.etAmount.clearFocus()
                            binding!!.also { binding ->
                                CommonUtils.hideKeyboard(
                                    binding.tvAll
                                )
                            }
                        }
                    }
                }
            }
            // The balance map must already be loaded before buy can run, because buy indexes it
            // without a null check. Otherwise a fetch is requested and the tap is dropped.
            binding!!.tvPurchase.setOnClickAction {
                if (AppPrefs.isLogin()) {
                    val accountsBySymbol = MarketUtils.accountsBySymbol
                    if (accountsBySymbol == null) {
                        cn.com.eldaria.hotbit.asset.summary.MarketUtils.fetchDynamicConfig(false)
                    } else {
                        // dialog要区分用户
                        val uid = AppPrefs.getInstance().getInt("uid", 0)
                        // The key is built from the uid, so each account keeps its own flag. While
                        // it is false the tip dialog is shown and its item click goes on to buy.
                        val showHotDropTip = AppPrefs.getInstance().getBoolean2("$uid" + "uidShowHotdropTip", false)
                        if (showHotDropTip) {
                            buy()
                        } else {
                            val tipDialog = HotDropTipDialog.newInstance()
                            tipDialog.setOnItemClickListener {
                                buy()
                            }
                            tipDialog.showDialog(fragmentManager)
                        }
                    }
                }else{
                    LoginActivity.start(this)
                }
            }
            // With precision 0 only an integer keyboard is allowed. Otherwise the watcher trims
            // extra decimals: at precision 2, typing "1.234" splits into "1" and "234", is reset
            // to "1.23", and the cursor moves to the end.
            if (product!!.precision == 0) {
                binding!!.etAmount.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                binding!!.etAmount.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        val split = sequence.toString().split(".")
                        if (split.size == 2 && split[1].length > product!!.precision) {
                            // setText runs this watcher again, but the new text is already within
                            // precision, so the second pass changes nothing. Text with no dot or
                            // with several dots is left alone.
                            binding!!.etAmount.setText(split[0] + '.' + split[1].substring(
                                0,
                                product!!.precision
                            ))
                            binding!!.etAmount.setSelection(binding!!.etAmount.text.length)
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }
            // All times are in seconds. Strictly inside the display window there are three cases:
            // selling (counts down to sellEtime, button enabled), before sale (counts down to
            // sellStime, button disabled), and after sale (ended). Past displayEtime also means
            // ended. Before displayStime, or exactly on either display bound, no state is set.
            val currentTimeSeconds = System.currentTimeMillis() / 1000
            if (currentTimeSeconds > product!!.displayStime && currentTimeSeconds < product!!.displayEtime) {
                if (currentTimeSeconds >= product!!.sellStime && currentTimeSeconds < product!!.sellEtime) {
                    binding!!.tvCloseTimeTitle.setText(R.string.hotdrop_endTime1)
                    // Remaining time goes to milliseconds; for example, a sale ending 3600 s from
                    // now starts a 3,600,000 ms countdown.
                    startTimer(true,(product!!.sellEtime - currentTimeSeconds)*1000)
                    binding!!.tvPurchase.isEnabled = true
                    binding!!.tvPurchase.text = getString(R.string.hotdrop_placeOrder,
                        StringBuilder().append(product!!.mamount).append(' ').append(
                            product!!.subscribeCurrency
                        ).toString()
                    )
                    binding!!.tvPurchase.setBackgroundColor(Color.parseColor("#15B092"))
                    refreshProgress()
                } else if (currentTimeSeconds < product!!.sellStime) {
                    binding!!.tvCloseTimeTitle.setText(R.string.hotdrop_startTime1)
                    startTimer(false,(product!!.sellStime - currentTimeSeconds)*1000)
                    refreshProgress()
                    binding!!.tvProgress.text = DataFormatUtil.formatFloor(
                        DecimalUtils.divide(
                            product!!.sold,
                            product!!.totalAmount
                        ).multiply(BigDecimal("100")), 2
                    ) + "%"
                    binding!!.tvPurchase.isEnabled = false
                    binding!!.tvPurchase.text = getString(R.string.hotdrop_preheat)
                    binding!!.tvPurchase.setBackgroundColor(Color.parseColor("#F57A28"))
                } else {
                    refreshProgress()
                    binding!!.tvPurchase.isEnabled = false
                    binding!!.tvPurchase.text = getString(R.string.hotdrop_ending)
                    binding!!.tvPurchase.setBackgroundColor(Color.parseColor("#C9D0D1"))
                }
            } else if (currentTimeSeconds > product!!.displayEtime) {
                refreshProgress()
                binding!!.tvPurchase.isEnabled = false
                binding!!.tvPurchase.text = getString(R.string.hotdrop_ending)
                binding!!.tvPurchase.setBackgroundColor(Color.parseColor("#C9D0D1"))
            }
            refreshBalance()
        }
        // The image name uses "cn" only for the exact language "zh-CN" and "en" for every other
        // language, giving a URL ending in "/files/hotdrop-<id>-<locale>-app.png".
        val locale = if ("zh-CN" == AppPrefs.getLanguage()) "cn" else "en"
        imageUrl =
            ApiConfig.getHttpResource() + "/files/hotdrop-" + product!!.id + '-' + locale + "-app.png"
        loadImage(false)
    }

    /**
     * Redraws the raised amount, the percentage and the bar from product.sold and totalAmount.
     * Both buy and initView call it, so it must stay safe to run repeatedly.
     */
    private fun refreshProgress() {
       binding?.let{
           it.tvRaisedAmount.text = product!!.sold.toString()
           it.tvAmountSymbol.text = product!!.subscribeCurrency
           val sellPct = DecimalUtils.divide(product!!.sold, product!!.totalAmount)
           it.tvProgress.text = DataFormatUtil.formatFloor(sellPct.multiply(BigDecimal("100")), 2) + "%"
           val layoutParams = it.viewProgress.layoutParams
           layoutParams.height = CommonUtils.dpToPx(this, 15f)
           val f = sellPct.toFloat()
           // Below 1% the bar is 1px wide, below 99% it is proportional, and from 99% it is full
           // width. For example, 2500 sold of 10000 gives 0.25, and 990 × 0.25 = 247.5 rounds to
           // 248px.
           if (sellPct.compareTo(BigDecimal(0.01)) < 0) {
               layoutParams.width = 1
           } else if (sellPct.compareTo(BigDecimal(0.99)) < 0) {
               layoutParams.width = (progressWidth * f).roundToInt()
           } else {
               layoutParams.width = progressWidth
           }
           // Above 95% the bar switches to the other drawable.
           if (sellPct.compareTo(BigDecimal(0.95)) > 0) {
               it.viewProgress.setBackgroundResource(R.drawable.hotdrop_progress_3)
           } else {
               it.viewProgress.setBackgroundResource(R.drawable.hotdrop_progress_2)
           }
           // Assigning layoutParams back makes the view apply the new width and height.
           it.viewProgress.layoutParams = layoutParams
       }
    }

    /**
     * Checks run in order. Empty or unparsable text returns silently. A value of zero or less, or
     * one below mamount, shows the minimum toast. A missing account, or an amount above the
     * available balance, shows the balance toast. Only then is the transfer sent.
     */
    private fun buy() {
        binding?.let {
            val amountStr = it.etAmount.text.toString()
            if (amountStr.isEmpty()) {
                return@let
            }
            val amount = amountStr.toBigDecimalOrNull() ?: return@let
            if (amount.compareTo(BigDecimal(0)) <= 0 || amount.compareTo(BigDecimal(product!!.mamount)) < 0) {
                ToastUtils.showRes(R.string.hotdrop_buy_tip_1)
                return@let
            }
            val asset = MarketUtils.accountsBySymbol[product!!.subscribeCurrency]
            if (asset == null || amount.compareTo(BigDecimal(asset.available)) > 0) {
                ToastUtils.showRes(R.string.deal_022)
                return@let
            }
            showLoading()
            val transfer = ApiRegistry.socketService
            // The original text is sent, not the parsed BigDecimal, so the server gets exactly
            // what the user typed, for example "1.50".
            transfer.submitTransfer(
                amountStr,
                product!!.id,
                object : ResultSubscriber.Callback2<String>() {
                    // The loading overlay is hidden on every error. A null error shows nothing,
                    // code 20005 gets its own toast, and any other code goes to the shared error
                    // handler.
                    override fun onError2(e: ResultError?) {
                        hideLoading()
                        if (e != null) {
                            if (e.code == 20005) {
                                ToastUtils.showRes(R.string.hotdrop_maxNumber_tip)
                            } else {
                                ApiRegistry.errorHandler.showErrorMessage(e.code, e.message)
                            }
                        }
                    }

                    // On success sold is raised locally by the bought amount rather than fetched
                    // again. The bar is redrawn and the new total is posted to EventBus
                    // subscribers as a HotDropEvent.
                    override fun onNext2(s: String?) {
                        hideLoading()
                        ToastUtils.showRes(R.string.hotdrop_buySuccess)
                        binding?.etAmount?.setText("")
                        product!!.sold = product!!.sold.add(amount)
                        refreshProgress()
                        EventBus.getDefault()
                            .post(HotDropEvent(product!!.id, product!!.sold))
                    }
                })
        }
    }

    /**
     * Runs only for a logged-in user and shows one of three texts. "-- " plus the currency means
     * balances are not loaded, and a fetch is requested. "0 " means no account exists for the
     * currency. Otherwise the available balance is formatted to the product precision.
     */
    private fun refreshBalance() {
        if (AppPrefs.isLogin()) {
            val asset = MarketUtils.accountsBySymbol
            if (asset != null) {
                val asset2 = asset[product!!.subscribeCurrency]
                if (asset2 == null) {
                    binding!!.tvAsset.text =
                        StringBuilder().append("0 ").append(product!!.subscribeCurrency).toString()
                } else {
                    binding!!.tvAsset.text = StringBuilder().append(
                        DataFormatUtil.formatNoPad(
                                BigDecimal(asset2.available), product!!.precision
                            )
                    ).append(' ').append(product!!.subscribeCurrency).toString()
                }
            } else {
                binding!!.tvAsset.text =
                    StringBuilder().append("-- ").append(product!!.subscribeCurrency).toString()
                cn.com.eldaria.hotbit.asset.summary.MarketUtils.fetchDynamicConfig(false)
            }
        }
    }

    override fun createBinding(): ActivityHotdropProductDetailBinding {
        return ActivityHotdropProductDetailBinding.inflate(layoutInflater)
    }

    /**
     * Shows the time row and starts a new one-second countdown without cancelling the old one, so
     * the caller must clear any earlier timer, as onFinish does.
     */
    private fun startTimer(isEnding: Boolean, millisInFuture: Long) {
        binding?.llTime?.visibility = View.VISIBLE
        timer =
            SaleCountDownTimer(millisInFuture, this,isEnding)
        timer?.start()
    }

    /**
     * Cancelling the timer stops ticks from writing into views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    /**
     * Delivered on the main thread. Only type 141 acts: it hides the loading overlay and redraws
     * the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetCoinEvent(msgEvent: SocketEvent) {
        if (msgEvent.type == 141) {
            hideLoading()
            refreshBalance()
        }
    }


    /**
     * The visibility check skips setting a value the overlay already has; hideLoading below
     * mirrors this.
     */
    private fun showLoading() {
        binding?.let {
            if (it.LoadingP.layoutLoading.visibility != View.VISIBLE) {
                it.LoadingP.layoutLoading.visibility = View.VISIBLE
            }
        }
    }

    private fun hideLoading() {
        binding?.let {
            if (it.LoadingP.layoutLoading.visibility != View.GONE) {
                it.LoadingP.layoutLoading.visibility = View.GONE
            }
        }
    }

   /**
    * Ticks every 1000 ms. isEnding tells onFinish whether the countdown targeted the end of the
    * sale or its start. It holds the activity directly to update its views and fields.
    */
   class SaleCountDownTimer(millisInFuture: Long,
                            private val activity: ProductDetailActivity,
                            private val isEnding: Boolean)
        : CountDownTimer(millisInFuture, 1000) {

        /**
         * When an ending countdown finishes, the button is disabled as ended. When a pre-sale
         * countdown finishes, the button is enabled with the order label, this timer is cancelled
         * and cleared, and a new ending countdown starts for the seconds left until sellEtime.
         */
        override fun onFinish() {
           activity.binding?.let {
               if (isEnding) {
                   it.tvPurchase.isEnabled = false
                   it.tvPurchase.text = activity.getString(R.string.hotdrop_ending)
                   it.tvPurchase.setBackgroundColor(Color.parseColor("#C9D0D1"))
               } else {
                   it.tvPurchase.isEnabled = true
                   val msg = activity.getString(R.string.hotdrop_placeOrder, StringBuilder().append(activity.product?.mamount).append(' ').append(activity.product?.subscribeCurrency).toString())
                   it.tvPurchase.text = msg
                   it.tvPurchase.setBackgroundColor(Color.parseColor("#15B092"))

                   activity.timer?.cancel()
                   activity.timer = null
                   activity.startTimer(true,(activity.product!!.sellEtime - System.currentTimeMillis() / 1000)*1000)
               }
           }

        }

        /**
         * Splits the remaining milliseconds into weeks, days, hours, minutes and seconds, each
         * padded to two digits. For example, 694,861,000 ms is 1 week, 1 day, 1 hour, 1 minute and
         * 1 second, shown as 01 01 01 01 01.
         */
        override fun onTick(millis: Long) {
            activity.binding?.let {
                activity.tickValue = millis / (1000 * 60 * 60 * 24 * 7)
                if (activity.tickValue < 10) {
                    it.tvTimeWeek.text = "0" + activity.tickValue
                } else {
                    it.tvTimeWeek.text = activity.tickValue.toString()
                }
                // Each unit takes the remainder after the next larger unit and then divides by its
                // own size; weeks have no cap, so a value of 100 or more shows as is.
                activity.tickValue = millis % (1000 * 60 * 60 * 24 * 7) / (1000 * 60 * 60 * 24)
                if (activity.tickValue < 10) {
                    it.tvTimeDay.text = "0" + activity.tickValue
                } else {
                    it.tvTimeDay.text = activity.tickValue.toString()
                }
                activity.tickValue = millis % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
                if (activity.tickValue < 10) {
                    it.tvTimeHour.text = "0" + activity.tickValue
                } else {
                    it.tvTimeHour.text = activity.tickValue.toString()
                }
                activity.tickValue = millis % (1000 * 60 * 60) / (1000 * 60)
                if (activity.tickValue < 10) {
                    it.tvTimeMinute.text = "0" + activity.tickValue
                } else {
                    it.tvTimeMinute.text = activity.tickValue.toString()
                }
                activity.tickValue = millis % (1000 * 60) / 1000
                if (activity.tickValue < 10) {
                    it.tvTimeSecond.text = "0" + activity.tickValue
                } else {
                    it.tvTimeSecond.text = activity.tickValue.toString()
                }
            }
        }
    }
}
