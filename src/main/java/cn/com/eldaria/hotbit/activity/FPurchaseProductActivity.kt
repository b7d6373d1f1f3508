/*
 * Shows one financial product for purchase, loads its details, the user's remaining quota and
 * their balance in the product's currency, and submits a purchase. initView picks the product id
 * and calls loadProduct. That callback runs bindProduct, updateAmountLimits and updateBalanceText
 * in that order, and updateAmountLimits is what closes the loading dialog that loadProduct opens.
 * The fields symbol, remainingAmount and account are filled by these callbacks and then read by
 * the click handlers, above all the buy button, which checks the amount against them before
 * calling purchase. Rate labels turn on a 13:00 GMT+8 cutoff, and balances come from the shared
 * MarketUtils.fiatAccounts cache, which a successful purchase clears.
 */
package cn.com.eldaria.hotbit.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.bean.event.TransferEvent
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent
import cn.com.eldaria.hotbit.android.bean.financial.AssetBean
import cn.com.eldaria.hotbit.android.bean.financial.FinancialUserData
import cn.com.eldaria.hotbit.android.bean.financial.ProductBean
import cn.com.eldaria.hotbit.android.network.http.response.HttpFinancialResult
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.activity.FinancialAssetActivity
import cn.com.eldaria.hotbit.android.ui.dialog.PurchaseBeforeDialog
import cn.com.eldaria.hotbit.android.ui.dialog.PurchaseResultDialog
import cn.com.eldaria.hotbit.android.ui.widget.TriangleView
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.custom.LoadingDialog
import cn.com.eldaria.hotbit.custom.MessageDialog
import cn.com.eldaria.hotbit.databinding.ActivityFPurchaseProductBinding
import cn.com.eldaria.hotbit.model.UserAccountsListEntity
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.BottomDialogUtils
import cn.com.eldaria.hotbit.util.DataFormatUtil
import cn.com.eldaria.hotbit.util.DecimalUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.util2.CommonUtils
import cn.com.eldaria.hotbit.util2.DateUtils
import cn.com.eldaria.hotbit.util2.StatusBarUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Collections
import java.util.TimeZone

class FPurchaseProductActivity : Base2Activity<ActivityFPurchaseProductBinding>() {
    companion object {
        const val DETAILS_KEY = "details"
        const val PRODUCT_ID_KEY = "productId"
    }

    /**
     * Set once the rates for the after-13:00 day have been shown; while it is true,
     * updateRateDisplay does nothing.
     */
    var ratesAfterCutoff = false
    /**
     * Tag border width in pixels, computed from 0.5 dp on first use, because it needs the activity
     * context.
     */
    private val strokeWidth by lazy { CommonUtils.dpToPx(this, 0.5f) }
    /**
     * Currency of the product, taken from the loaded ProductBean in bindProduct. It is the key
     * into MarketUtils.fiatAccounts and the suffix on every amount label.
     */
    private var symbol: String?=null

    /**
     * Held so that showLoading and dismissLoading can tell whether a dialog is already up and
     * avoid stacking them.
     */
    private var loadingDialog: LoadingDialog?=null
    private var product: ProductBean?=null


    /**
     * Starts as the id of the parcelled product or the intent extra. bindProduct overwrites it
     * with the id of the loaded product, and it is also used in the analytics page names.
     */
    private var productId=0

    //剩余可购买金额
    private var remainingAmount:Double?=null

    /**
     * Cached balance entry for symbol. It is set by updateBalanceText or refreshBalance and used
     * by the "all" button and the balance check in the buy flow.
     */
    private var account: UserAccountsListEntity.DataEntity?=null
    /**
     * Makes sure the pre-purchase dialog appears at most once per activity instance, even though
     * onResume runs many times.
     */
    private var detailsDialogShown = false
    override fun createBinding(): ActivityFPurchaseProductBinding = ActivityFPurchaseProductBinding.inflate(layoutInflater)

    override fun initView() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#412ba3"))
        StatusBarUtil.setLightStatusBar(this, false)
        product=intent.getParcelableExtra("details")
        // Prefers the id inside the parcelled product. Without one it uses the productId extra,
        // and 0 if that extra is absent as well.
        productId=product?.id?:intent.getIntExtra(PRODUCT_ID_KEY,0)
        detailsDialogShown = false
        loadProduct()
        bindClickListeners()
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("purchaseFinancial_$productId")
    }

    /**
     * Analytics start and end calls are paired by the same page name, which is why both use
     * productId.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("purchaseFinancial_$productId")
        if (AppPrefs.isLogin()) {
            // Before loadProduct succeeds, product may be null, and then no balance or dialog work
            // is done.
            val p=product?:return
            updateBalanceText()
            if (p.deadline_type!=1){
                val uid= AppPrefs.getInstance().getInt("uid",0)
                // The flag is stored per user id, so each account on the device decides separately
                // whether to skip the pre-purchase dialog. The dialog shows while the stored value
                // is false or missing.
                val key = "${uid}NeedShowFinancialDetails"
                val shouldShowDetails = !AppPrefs.getInstance().getBoolean2(key, false)
                if (shouldShowDetails && !detailsDialogShown) {
                    PurchaseBeforeDialog.newInstance(p.deadline.toString()).showDialog(fragmentManager)
                    detailsDialogShown = true
                }
            }
        }
    }


    private fun bindClickListeners() {
        binding?.apply {
            ibLeft.setOnClickAction {
                onBackPressed()
            }

            // Opens the transfer screen already set to move this product's currency from the spot
            // account to the ETF account.
            tvTransfer.setOnClickAction {
                if (!AppPrefs.isLogin()){
                    LoginActivity.start(this@FPurchaseProductActivity)
                    return@setOnClickAction
                }
                val intent = Intent(this@FPurchaseProductActivity, TransferAsset2Activity::class.java)
                    .putExtra("selectSymbol", symbol)
                    .putExtra("fromAccount", TransferAsset2Activity.ACCOUNT_SPOT)
                    .putExtra("toAccount", TransferAsset2Activity.ACCOUNT_ETF)
                this@FPurchaseProductActivity.startActivity(intent)
            }

            tvProductDetail.setOnClickAction {
                product?.let {p ->
                    val intent=Intent(this@FPurchaseProductActivity,FProductIntroduce2Activity::class.java)
                    intent.putExtra("productId",productId)
                    intent.putExtra("title",tvProductName.text)
                    intent.putExtra("symbol",symbol)
                    // Sends the Chinese spec text only when the app language is exactly zh-CN;
                    // every other language gets the English spec.
                    if ("zh-CN" == AppPrefs.getLanguage()) {
                        intent.putExtra("details",p.spec_cn)
                    } else {
                        intent.putExtra("details",p.spec_en)
                    }
                    startActivity(intent)
                }
            }


            tvAvailableAll.setOnClickAction {
                if (!AppPrefs.isLogin()){
                    return@setOnClickAction
                }
                // With no cached accounts this only starts a refresh and leaves the field alone,
                // so the user has to tap again once the balance has loaded.
                if (MarketUtils.fiatAccounts==null){
                    refreshBalance()
                    return@setOnClickAction
                }
                if (account != null) {
                    account?.let{it ->
                        if (it.prec_show == 0) {
                            // A prec_show of 0 uses the formatter's default precision; any other
                            // value gives the number of decimals to show.
                            etAvailable.setText(DataFormatUtil.formatNoPad(DecimalUtils.toBigDecimal(it.available)))
                        } else {
                            etAvailable.setText(DataFormatUtil.formatNoPad(DecimalUtils.toBigDecimal(it.available), it.prec_show))
                        }
                        etAvailable.clearFocus()
                    }
                }
            }

            tvRaiseAvailableTitle.setOnClickAction {
                BottomDialogUtils.showContentDialog(this@FPurchaseProductActivity,getString(R.string.invest_08)+tvRaiseAvailable.text.toString())
            }

            tvYield2.setOnClickAction {
                product?.let{
                    if (it.use_type!=4){
                        MessageDialog.newInstance(getString(R.string.HOTBIT),getString(R.string.f_rate_note_1),"", getString(R.string.Investment_036), Gravity.START).showDialog(fragmentManager)
                    }else{
                        MessageDialog.newInstance(getString(R.string.HOTBIT),getString(R.string.f_rate_note_2),"", getString(R.string.Investment_036), Gravity.START).showDialog(fragmentManager)
                    }
                }
            }


            //前往我的理财资产
            tvMyFinancialAsset.setOnClickAction {
                if (!AppPrefs.isLogin()){
                    LoginActivity.start(this@FPurchaseProductActivity)
                    return@setOnClickAction
                }
                startActivity(Intent(this@FPurchaseProductActivity,FinancialAssetActivity::class.java))
            }

            tvBuy.setOnClickAction {
                val p=product?:return@setOnClickAction
                if (!AppPrefs.isLogin()){
                    LoginActivity.start(this@FPurchaseProductActivity)
                    return@setOnClickAction
                }
                //购买
                val amount=etAvailable.text.toString().trim { it <= ' ' }

                // The amount must be non-empty, parse as a number and not be zero. Anything else,
                // including text like "abc", falls through to the f_buyEmpty toast.
                if (amount.isNotEmpty() && amount.toDoubleOrNull()!=null && 0.0.compareTo(amount.toDouble())!=0){
                    if (remainingAmount!=null){
                        // The quota is floored to 8 decimals before the comparison, so input that
                        // matches the displayed quota label is not rejected because of hidden
                        // extra digits.
                        val ra=DataFormatUtil.formatFloorNoPad(remainingAmount!!,8)
                        if (amount.toDouble().compareTo(ra.toDouble())>0) {
                            ToastUtils.showRes(R.string.Investment_099)
                            return@setOnClickAction
                        }
                    }
                    if (amount.toDouble().compareTo(p.invest_min_amount) < 0) {
                        ToastUtils.showRes(R.string.Investment_097)
                        return@setOnClickAction
                    }

                    // The balance check runs only when the accounts cache is loaded. With no cache
                    // the purchase is sent without a local balance check. A missing account entry
                    // counts as a zero balance.
                    if (MarketUtils.fiatAccounts!=null && (account == null || account!!.available.toDouble().compareTo(amount.toDouble())<0)) {
                        ToastUtils.showRes(R.string.deal_022)
                        return@setOnClickAction
                    }

                    //可用金额足够，提交购买
                    showLoading()
                    ApiRegistry.resultHandler.purchase(p.id,amount,object :ApiRegistry.ResponseListener<HttpFinancialResult<String>>{
                        override fun onSuccess(data: HttpFinancialResult<String>) {
                            dismissLoading()
                            binding?.apply {
                                if (data.isSuccess()) {
                                    etAvailable.setText("")

                                    //更新理财余额和剩余额度
                                    MarketUtils.fiatAccounts = null
                                    if (remainingAmount!=null) {
                                        // Lowers the shown quota locally by the amount bought,
                                        // floored at zero. For example, a quota of 300 after
                                        // buying 500 shows 0 rather than -200.
                                        var r=remainingAmount!!.toDouble()-amount.toDouble()
                                        if (r.compareTo(0.0)<=0){
                                            r=0.0
                                        }
                                        remainingAmount=r
                                        tvRaiseAvailable.text=DataFormatUtil.formatFloorNoPad(r,8)+" $symbol"
                                    }
                                    // refreshBalance reads MarketUtils.fiatAccounts after
                                    // getAssets returns, not the data it receives. If the cache is
                                    // still null at that point, the label shows "--".
                                    refreshBalance()

                                    //弹出购买成功
                                    PurchaseResultDialog.newInstance("$amount $symbol").showDialog(fragmentManager)

                                } else if (data.isMaintenance()) {
                                    ToastUtils.showText(data.getMaintenanceMessage())
                                } else if (data.isKycNotVerify()){
                                    //跳转KYC
                                    ApiRegistry.errorHandler.showErrorCode(data.stateCode)
                                } else {
                                    ToastUtils.showRes(R.string.Investment_098)
                                }
                            }
                        }

                        override fun onError(error: ResultError) {
                            dismissLoading()
                            ToastUtils.showRes(R.string.Investment_098)
                        }

                    })

                }else{
                    ToastUtils.showRes(R.string.f_buyEmpty)
                }
            }
        }
    }

    /**
     * The rate for a given day is published at 13:00 GMT+8. Before that hour the rate from two
     * days back is shown, and after it the rate from one day back. At 10:00 on the 15th the 13th's
     * rate is used; at 14:00 it is the 14th's.
     */
    private fun updateRateDisplay() {
        val p=product?:return
        if (!ratesAfterCutoff&&binding!=null) {
            val instance = Calendar.getInstance()
            // Fixed to GMT+8 so that the cutoff hour does not depend on the device time zone.
            instance.timeZone = TimeZone.getTimeZone("GMT+08")
            if (instance.get(Calendar.HOUR_OF_DAY) < 13) {
                showInterestRates(instance, p.interest_rates, -2)
            } else {
                ratesAfterCutoff = true
                showInterestRates(instance, p.interest_rates, -1)
            }
        }
    }

    private fun loadProduct(){
        showLoading()
        // The loading dialog opened here is not closed in onSuccess; updateAmountLimits closes it
        // on each of its paths.
        ApiRegistry.resultHandler.getProductBean(productId,object : ApiRegistry.ResponseListener<ProductBean>{
            override fun onSuccess(data: ProductBean) {
                product=data
                bindProduct()
                updateAmountLimits(product)
                updateBalanceText()
            }

            override fun onError(error: ResultError) {
                dismissLoading()
                // Even when the fetch fails, the screen still binds whatever product came in the
                // intent parcel, if there was one.
                bindProduct()
                updateAmountLimits(product)
                updateBalanceText()

                ApiRegistry.errorHandler.showErrorMessage(error.code,error.message)
            }

        })
    }

    private fun bindProduct(){
        val p = product?:return
        binding?.apply {
            productId=p.id
            symbol=p.symbol
            //产品名称
            if ("zh-CN" == AppPrefs.getLanguage()) {
                tvProductName.text = p.name_cn
            } else {
                tvProductName.text = p.name_en
            }

            val instance = Calendar.getInstance()
            // This date is computed but not read anywhere later in this method.
            instance.add(Calendar.DAY_OF_YEAR,p.interest_day)

            etAvailable.hint="${getString(R.string.Investment_009)} ${ CommonUtils.formatDoubleNoComma(p.invest_min_amount)}$symbol"

            // sell_etime is in seconds, so it is multiplied by 1000 before comparing with
            // currentTimeMillis. Once the sale end has passed, the buy button is disabled. A value
            // of 0 means no end time.
            if(p.sell_etime>0){
                if (p.sell_etime*1000<System.currentTimeMillis()){
                    tvBuy.isEnabled = false
                }
            }
            //标签
            var view = layoutInflater.inflate(R.layout.view_financial_tag, null)
            var tvTag = view.findViewById<TextView>(R.id.tvTag)
            var triangleView = view.findViewById<TriangleView>(R.id.triangleView)
            when(p.risk_rating) {
                1-> {tvTag.setText(R.string.Investment_023)}
                2-> {tvTag.setText(R.string.Investment_024)}
                3-> {tvTag.setText(R.string.Investment_025)}
            }
            triangleView.setColor(ContextCompat.getColor(this@FPurchaseProductActivity, R.color.text_333333))
            tvTag.setTextColor(ContextCompat.getColor(this@FPurchaseProductActivity, R.color.text_333333))
            flexBoxLayout.addView(view)
            if (!TextUtils.isEmpty(p.tags)){
                var tagList = ArrayList<Int>()
                // tags holds a JSON array of integers, parsed with Gson into an Array<Int> and
                // copied into a mutable list so it can be reordered.
                val fromJson = Gson().fromJson<Array<Int>>(p.tags, object : TypeToken<Array<Int>>() {}.type)
                Collections.addAll(tagList, *fromJson)

                // Moves tag 3 to the end so that it is drawn last. For example, [3,1,2] becomes
                // [1,2,3].
                val index = tagList.indexOf(3)
                if (index!=-1){
                    tagList.removeAt(index)
                    tagList.add(3)
                }
                for(tag in tagList) {
                    // break, not continue: the first tag above 8 ends the loop, so any tags after
                    // it are dropped. [1,9,2] shows only tag 1.
                    if(tag > 8) {
                        break
                    }
                    view = layoutInflater.inflate(R.layout.view_financial_tag, null)
                    tvTag = view.findViewById(R.id.tvTag)
                    triangleView = view.findViewById(R.id.triangleView)
                    val colorRes: Int
                    when (tag) {
                        0 -> {
                            tvTag.setText(R.string.Investment_028)
                            colorRes=R.color.tag_bg_0
                        }
                        1 -> {
                            tvTag.setText(R.string.Investment_029)
                            colorRes=R.color.tag_bg_1
                        }
                        2 -> {
                            tvTag.setText(R.string.Investment_030)
                            colorRes=R.color.tag_bg_2
                        }
                        3 -> {
                            tvTag.setText(R.string.Investment_066)
                            colorRes=R.color.tag_bg_3
                        }
                        4 -> {
                            tvTag.setText(R.string.f_tag_4)
                            colorRes=R.color.tag_bg_4
                        }
                        5 -> {
                            tvTag.setText(R.string.f_tag_5)
                            colorRes=R.color.tag_bg_5
                        }
                        6 -> {
                            tvTag.setText(R.string.Investment_032)
                            colorRes=R.color.tag_bg_6
                        }
                        7->{
                            tvTag.setText(R.string.Investment_113)
                            colorRes=R.color.tag_bg_7
                        }
                        8 -> {
                            tvTag.setText(R.string.f_tag_8)
                            colorRes=R.color.tag_bg_8
                        }else->{
                        colorRes=R.color.colorBg
                    }
                    }
                    triangleView.setColor(ContextCompat.getColor(this@FPurchaseProductActivity, colorRes))
                    tvTag.setTextColor(ContextCompat.getColor(this@FPurchaseProductActivity, colorRes))
                    (tvTag.background.mutate() as GradientDrawable).setStroke(strokeWidth, ContextCompat.getColor(this@FPurchaseProductActivity, colorRes))
                    flexBoxLayout.addView(view)
                }
            }

            //当前收益率
            updateRateDisplay()

            // Starts the label refresh that repeats every second; see scheduleTimeLabelUpdate.
            scheduleTimeLabelUpdate()

            if (p.deadline_type==1){
                tvDeadLine.setText(R.string.Investment_015)
            }else{
                tvDeadLine.setText("${p.deadline}${getString(R.string.Investment_068)}")
            }

            // Withdrawable products show a T+n settlement label, where n is withdraw_day days.
            if (p.support_withdraw==1) {
                tvRedeem.text="T+${p.withdraw_day}"
            }else{
                tvRedeem.setText(R.string.Investment_115)
            }

            // A user_max_amount of 0 means no per-user cap. A raise_amount of 0 means no overall
            // cap, in which case the Investment_096 string replaces a number.
            if (0.0.compareTo(p.user_max_amount)==0){
                if (0.0.compareTo(p.raise_amount)==0){
                    tvRaiseAvailable.setText(R.string.Investment_096)
                }else{
                    // Whatever is left of the raise, clamped at zero. A raise of 1000 with 1200
                    // already raised gives 0.
                    var ra=p.raise_amount-p.raised_amount
                    if (ra.compareTo(0.0)<0){
                        ra=0.0
                    }
                    remainingAmount=ra
                    tvRaiseAvailable.text=DataFormatUtil.formatFloorNoPad(remainingAmount!!,8)+" $symbol"
                }
            }else{
                if (0.0.compareTo(p.raise_amount)!=0){
                    var ra=p.raise_amount-p.raised_amount
                    // With both caps set, the quota is the smaller of what is left of the raise
                    // and user_max_amount. Raise 10000 with 9800 raised against a user cap of 500
                    // gives 200. updateAmountLimits later refines this using what the user has
                    // already invested.
                    if (ra.compareTo(p.user_max_amount)>=0){
                        ra=p.user_max_amount
                    }
                    remainingAmount=ra

                    if (remainingAmount!!.toDouble().compareTo(0.0)<0){
                        remainingAmount=0.0
                    }
                }
                // With a user cap but no raise cap, remainingAmount is not set here, and the label
                // stays as it was until updateAmountLimits fills it.
                if(remainingAmount!=null){
                    tvRaiseAvailable.text=DataFormatUtil.formatFloorNoPad(remainingAmount!!,8)+" $symbol"
                }
            }

        }
    }

    private fun updateAmountLimits(p: ProductBean?) {
        p?:run {
            dismissLoading()
            return
        }
        // Without a per-user cap, or for a logged-out user, no user data is fetched. The quota is
        // just raise minus raised.
        if (0.0.compareTo(p.user_max_amount)==0||!AppPrefs.isLogin()){
            dismissLoading()
            binding?.run {
                if (0.0.compareTo(p.raise_amount)==0){
                    tvRaiseAvailable.setText(R.string.Investment_096)
                }else{
                    // This difference is not clamped, unlike in the other quota paths, so an
                    // over-subscribed raise shows a negative number here.
                    remainingAmount=p.raise_amount-p.raised_amount
                    tvRaiseAvailable.text=DataFormatUtil.formatFloorNoPad(remainingAmount!!,8)+" $symbol"
                }
            }
            return
        }else{
            // Fetches how much this user has already invested in the product, so the per-user
            // quota can be computed.
            ApiRegistry.resultHandler.getFinancialUserData(productId,object : ApiRegistry.ResponseListener<FinancialUserData>{
                override fun onSuccess(data: FinancialUserData) {
                    binding?.run {
                        // The quota is the smaller of what is left of the raise and what is left
                        // of the user cap. Raise 10000 with 9500 raised leaves 500; a cap of 1000
                        // with 700 invested leaves 300; so 300 is shown.
                        var ra=if (0.0.compareTo(p.raise_amount)==0){
                            p.user_max_amount - data.invest_sum
                        }else{
                            val min1 = p.raise_amount -p.raised_amount
                            val min2 = p.user_max_amount - data.invest_sum
                            if (min1.compareTo(min2) >= 0) {
                                min2
                            } else {
                                min1
                            }
                        }
                        if (ra.compareTo(0.0)<0){
                            ra=0.0
                        }
                        remainingAmount=ra
                        tvRaiseAvailable.text=DataFormatUtil.formatFloorNoPad(ra,8)+" $symbol"

                        dismissLoading()
                    }
                }

                override fun onError(error: ResultError) {
                    // On failure the quota becomes unknown, which turns off the quota check in the
                    // buy flow and clears the label.
                    remainingAmount=null
                    binding?.apply {
                        tvRaiseAvailable.setText("")
                        dismissLoading()
                    }
                }
            })
        }
    }

    private fun refreshBalance(){
        if (!AppPrefs.isLogin()){
            return
        }
        ApiRegistry.resultHandler.getAssets(object : ApiRegistry.ResponseListener<Map<String, AssetBean>?>{
            override fun onSuccess(data: Map<String, AssetBean>?) {
                binding?.apply {
                    // A null cache after the call shows a "--" placeholder instead of a balance.
                    if (MarketUtils.fiatAccounts == null) {
                        // The isDestroyed checks keep a late callback from writing to the views
                        // after the activity is gone.
                        if (!isDestroyed) {
                            tvAvailable.text="-- $symbol"
                        }
                        return@apply
                    }
                    if (!isDestroyed&& MarketUtils.fiatAccounts != null) {
                        account=MarketUtils.fiatAccounts!![symbol]
                        // The user has no account in this currency, so the balance is shown as 0
                        // and account stays null. The buy flow then treats the balance as
                        // insufficient.
                        if (account == null) {
                            tvAvailable.text = "0 $symbol"
                            return@apply
                        }
                        val s=if (account!!.prec_show == 0) {
                            DataFormatUtil.formatNoPad(DecimalUtils.toBigDecimal(account!!.available))
                        } else {
                            DataFormatUtil.formatNoPad(DecimalUtils.toBigDecimal(account!!.available), account!!.prec_show)
                        }
                        tvAvailable.text = "$s $symbol"
                    }
                }
            }
            override fun onError(error: ResultError) {
            }
        })
    }
    /**
     * Reads from the cache when it is there and only goes to the network when it is empty. It
     * returns early until bindProduct has set symbol.
     */
    private fun updateBalanceText() {
        val symbol=symbol?:return
        if (MarketUtils.fiatAccounts==null){
            refreshBalance()
            return
        }
        val dataEntity = MarketUtils.fiatAccounts!![symbol]
        account=dataEntity
        if (dataEntity == null) {
            binding.tvAvailable.text = "0 $symbol"
        } else {
            if (dataEntity.prec_show == 0) {
                binding.tvAvailable.text = "${DataFormatUtil.formatNoPad(DecimalUtils.toBigDecimal(dataEntity.available))} $symbol"
            } else {
                binding.tvAvailable.text = "${DataFormatUtil.formatNoPad(DecimalUtils.toBigDecimal(dataEntity.available), dataEntity.prec_show)} $symbol"
            }
        }
    }

    /**
     * Called on the main thread; a TransferEvent of type 1 closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransferEvent(event: TransferEvent) {
        if (event.type == 1) {
            finish()
        }
    }

    /**
     * A UserStateEvent of type 5 reloads both the balance and the per-user quota, because both
     * depend on the logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserStateEvent(event: UserStateEvent) {
        event.let {
            if (it.type == 5) {
                refreshBalance()
                updateAmountLimits(product)
            }
        }
    }

    /**
     * 显示利率
     */
    private fun showInterestRates(calendar: Calendar, map: Map<String, ProductBean.InterestRates>?, i: Int) {
        // Moves calendar by i days to midnight in its own time zone and uses that moment in epoch
        // seconds, as a string, as the key into the rates map.
        val p = product ?: return
        binding?.let{ vb ->
            calendar.add(Calendar.DAY_OF_YEAR, i)
            // set() leaves milliseconds unchanged, but the division by 1000 below drops them, so
            // the key is always exactly midnight in seconds.
            calendar.set(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE], 0, 0, 0)
            // A null rates map shows "-- %".
            val interestRates = map?.get((calendar.getTimeInMillis() / 1000).toString())
            if (interestRates != null) {
                vb.tvYield.setText(DataFormatUtil.formatFloor(DecimalUtils.multiply3(interestRates.getRateString(), "100"), 2) + "%")
                if (p.use_type!=4) {
                    // Turns the annual rate into a compounded daily rate in percent. An annual
                    // rate of 0.05 gives (1.05^(1/365) - 1) * 100, about 0.01337.
                    val y = (Math.pow((1 + interestRates.rateDouble), 1.0 / 365) - 1) * 100
                    vb.tvYield2.setText(CommonUtils.formatPlainNumber(y,precisionFor(y))+"%")
                }else{
                    // For use_type 4 the daily rate is simple interest: annual rate * 100 / 365. A
                    // rate of 0.05 gives about 0.0137.
                    val y = (interestRates.rateDouble * 100) / 365
                    vb.tvYield2.setText(CommonUtils.formatPlainNumber(y,precisionFor(y))+"%")
                }

            } else {
                vb.tvYield.setText("-- %")
                vb.tvYield2.setText("-- %")
            }

            // The main yield label is APR for use_type 4 and APY for every other type, in line
            // with the two daily-rate formulas above.
            val apyOrApr = if (p.use_type!=4) "APY" else "APR"
            val dateStr = DateUtils.formatUnixSeconds((calendar.getTimeInMillis() / 1000).toString(), DateUtils.monthDayFormat)
            vb.tvYieldNote.setText(apyOrApr)
            vb.tvYield2Note.setText("Daily APR[$dateStr]")
        }

    }

    /**
     * Shows how long ago the last 13:00 GMT+8 update was. At 15:xx that is 15 - 13 = 2 hours; at
     * 09:xx it is 9 + 11 = 20 hours. During the 13:00 hour it counts minutes instead.
     */
    private fun scheduleTimeLabelUpdate() {
        if (product == null) {
            return
        }
        binding?.let{vb ->
            val instance = Calendar.getInstance()
            instance.timeZone = TimeZone.getTimeZone("GMT+08")
            val hourOfDay = instance[Calendar.HOUR_OF_DAY]
            val min: Int
            val text: String
            // 距离上一个13点（GMT+8）已过去的时间
            if (hourOfDay == 13) {
                min = instance[Calendar.MINUTE]
                // During the first minute after 13:00 it calls updateRateDisplay so the rate can
                // switch to the new day. Once the switch has happened, ratesAfterCutoff turns
                // later calls into no-ops.
                if (min < 1) {
                    updateRateDisplay()
                }
                // Choosing between the singular and plural string resource depends only on whether
                // the count equals 1.
                text = if (min == 1) {
                    getString(R.string.f_updated_time_minute)
                } else {
                    getString(R.string.f_updated_time_minutes)
                }
            } else {
                min = if (hourOfDay > 13) {
                    hourOfDay - 13
                } else {
                    hourOfDay + 11
                }
                text = if (min == 1) {
                    getString(R.string.f_updated_time_hour)
                } else {
                    getString(R.string.f_updated_time_hours)
                }
            }
            vb.tvCountDown.setText("${min} $text")
            // Re-posts itself every second for as long as a binding exists. Each call schedules
            // exactly one next call.
            vb.tvCountDown.postDelayed({scheduleTimeLabelUpdate()},1000)
        }
    }

    /**
     * Smaller daily rates get more decimals so they do not round to zero. 0.0133 shows 3 decimals,
     * 0.0005 shows 4, and 0.00005 shows 5.
     */
    private fun precisionFor(interestRate: Double) = when {
        interestRate >= 0.001 -> 3
        interestRate >= 0.0001 -> 4
        else -> 5
    }

    private fun showLoading(){
        // A new dialog is made only when none is showing, so overlapping requests share one
        // spinner.
        if (loadingDialog==null || !loadingDialog!!.isShowing()){
            loadingDialog=LoadingDialog.newInstance("")
            loadingDialog!!.showDialog(fragmentManager)
        }
    }

    private fun dismissLoading(){
        // The reference is set back to null after dismissing, so the next showLoading builds a new
        // dialog instead of reusing a dismissed one.
        if (loadingDialog!=null && loadingDialog!!.isShowing()){
            loadingDialog!!.dismiss()
            loadingDialog=null
        }
    }

}
