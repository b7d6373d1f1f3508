/*
 * Collects a withdrawal address for the chain named in the launch intent, checks it against that
 * chain's stored rules, and then either posts it to the withdraw flow or saves it on the server.
 * init reads the extras, and initView loads the chain record and builds the memo row through
 * updateMemoUi. confirm runs every check in a fixed order and then builds the combined address
 * string. When the screen came from the withdraw flow with saving off, confirm posts that string
 * at once; otherwise saveAddress sends it, and the event and finish happen only after the server
 * answers. The scanner screen feeds the address field back through onActivityResult.
 */
package cn.com.eldaria.hotbit.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.bean.config.VCoinChain
import cn.com.eldaria.hotbit.android.bean.event.WithdrawAddressEvent
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.custom.CommonChooseTypeDialog
import cn.com.eldaria.hotbit.custom.LoadingDialog
import cn.com.eldaria.hotbit.databinding.ActivityAddAddressBinding
import cn.com.eldaria.hotbit.db.DbHelper
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.PermissionUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.util2.CommonUtils
import cn.com.eldaria.hotbit.util2.OkHttpUtil
import cn.com.eldaria.hotbit.net.http.api.response.CodeMsgContentResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus

/**
 * Enters a withdrawal address for one chain, checks it against that chain's rules, and either
 * hands it back over EventBus or saves it (user/vaddr/add_addr). Same rules as AddAddress2Activity.
 */
class AddAddressActivity : Base2Activity<ActivityAddAddressBinding>() {
    /** 1: opened from the withdraw flow (saving optional); 2 and others: always save, remarks required. */
    private var fromType = 0
    /**
     * Whether the address is also saved to the address book. It starts from the saveCoinAddress
     * preference and is written back on every toggle, so the choice carries over to the next
     * opening; only fromType 1 can change it.
     */
    private var saveAddress = false
    private var chainName: String? = null
    private var coinChain: VCoinChain? = null
    /**
     * The chain's withdraw tag. When it holds one '~', the part before it is the memo title and
     * the part after it is a regex the memo must match.
     */
    private var memoTag: String? = null
    /**
     * Chain symbol that switches on the XRP and KDA special cases in updateMemoUi and confirm.
     */
    private var mainSymbol: String? = null
    /**
     * Passed back unchanged in every WithdrawAddressEvent, so the receiver can tell which entry
     * the address belongs to.
     */
    private var type1Position = 0
    /**
     * Combined address built in confirm and read again in saveAddress's success callback.
     */
    private var address = ""
    private var loadingDialog: LoadingDialog? = null
    /**
     * Choices for the KDA prefix picker; confirm accepts only one of these single digits.
     */
    private val digits = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")

    override fun createBinding(): ActivityAddAddressBinding = ActivityAddAddressBinding.inflate(layoutInflater)

    override fun init() {
        chainName = intent.getStringExtra(EXTRA_CHAIN_NAME)
        // A missing extra gives 0, which confirm treats like 2: saving is forced and remarks are
        // required. Unlike 2, no event is posted after the save.
        fromType = intent.getIntExtra(EXTRA_FROM_TYPE, 0)
        val position = intent.getIntExtra(EXTRA_TYPE1_POSITION, 0)
        val scanAddress = intent.getStringExtra(EXTRA_SCAN_ADDRESS)
        binding.layoutToolbar.titleText.text = chainName
        binding.layoutToolbar.backButton.setOnClickAction { onBackPressed() }
        if (fromType == 1) {
            binding.llSaveContain.visibility = View.VISIBLE
            // The save toggle appears only for the withdraw flow, and its state starts from the
            // stored preference.
            saveAddress = AppPrefs.getInstance().getBoolean2("saveCoinAddress", false)
            binding.ivSelect.isSelected = saveAddress
            binding.llSaveContain.setOnClickAction {
                saveAddress = !saveAddress
                binding.ivSelect.isSelected = saveAddress
                AppPrefs.getInstance().putBoolean2("saveCoinAddress", saveAddress)
            }
            // A scanned address passed in by the caller prefills the field, with the cursor placed
            // at its end.
            if (!TextUtils.isEmpty(scanAddress)) {
                binding.etAddress.setText(scanAddress)
                binding.etAddress.setSelection(scanAddress!!.length)
            }
            type1Position = position
        } else if (fromType == 2) {
            // For fromType 2 only the position is kept: the save row stays hidden and any
            // scanned-address extra is ignored.
            type1Position = position
        }
    }

    override fun initView() {
        // Without a chain record there are no validation rules, so the screen closes.
        coinChain = DbHelper.getDBInstance().getCoinChain(chainName)
        if (coinChain == null) finish()
        // Rejects a lone space or newline as a whole insertion.
        val inputFilter = InputFilter { source, _, _, _, _, _ ->
            if (source.toString() == " " || source.toString() == "\n") "" else null
        }
        // The remarks field gets no filter. In the other two fields, a paste such as "a b" is kept
        // whole, because only an insertion equal to one space or one newline is dropped.
        binding.etAddress.filters = arrayOf(inputFilter)
        binding.etMemo.filters = arrayOf(inputFilter)
        // Must run after coinChain is loaded, because it reads the tag and the symbol from it.
        updateMemoUi()
        binding.ivScanAdd.setOnClickAction { openScanner() }
        binding.tvConfirm.setOnClickAction { confirm() }
    }

    private fun openScanner() {
        // The camera permission is asked first. The scanner opens only from onGranted, and its
        // result comes back in onActivityResult under SCAN_REQUEST.
        PermissionUtils.requestPermissions(this, arrayOf("android:camera"), arrayOf(Manifest.permission.CAMERA),
            object : PermissionUtils.PermissionCallback {
                override fun onGranted() {
                    startActivityForResult(Intent(this@AddAddressActivity, ScanCodeActivity::class.java), SCAN_REQUEST)
                }

                override fun onDenied() {
                    ToastUtils.showRes(R.string.permission_cameraTip)
                }

                // This outcome is separate from a plain denial and opens a settings dialog instead
                // of showing a toast.
                override fun onOpsDenied() {
                    PermissionUtils.showSettingsDialog(this@AddAddressActivity, getString(R.string.permission_cameraTip))
                }
            })
    }

    /**
     * Stops at the first failure with a toast, checking in this order: empty address, the chain's
     * address regex, the KDA prefix, the memo rules, then the remarks. Only when all of them pass
     * is the address combined and then posted or saved.
     */
    private fun confirm() {
        val coinAddress = binding.etAddress.text.toString().trim()
        val remarks = binding.etRemarks.text.toString().trim()
        if (TextUtils.isEmpty(coinAddress)) {
            ToastUtils.showRes(R.string.address_management8)
            return
        }
        val chain = coinChain ?: return
        // An empty addr_regexp means the chain sets no format, so any non-empty address passes.
        // matches needs the whole address to fit the pattern, not just a part of it.
        if (!TextUtils.isEmpty(chain.addr_regexp) && !coinAddress.matches(Regex(chain.addr_regexp))) {
            ToastUtils.showRes(R.string.toast_addMgt)
            return
        }
        // For KDA the prefix must be a single digit picked from the list.
        if ("KDA" == mainSymbol && !binding.tvSelectNumber.text.toString().matches(Regex("[0123456789]"))) {
            ToastUtils.showRes(R.string.account_066)
            return
        }
        // The memo checks apply only when updateMemoUi showed the row. It shows the row only for a
        // non-empty withdraw tag, so memoTag is set whenever this is true.
        val memoShown = binding.llMemoContent.visibility == View.VISIBLE
        val memo = binding.etMemo.text.toString().trim()
        if (memoShown) {
            // A memo is required for EOS, or when the chain also has a deposit tag. Other chains
            // with a withdraw tag accept an empty memo.
            if (("EOS" == mainSymbol || !TextUtils.isEmpty(chain.deposit_addr_tag)) && TextUtils.isEmpty(memo)) {
                ToastUtils.showRes(R.string.address_management12)
                return
            }
            val strTag = memoTag!!.split("~")
            // Example: the tag "Memo~[0-9]{1,10}" splits into two parts, and the memo is checked
            // against the second, so "12ab" is rejected and the field is cleared. A tag with no
            // '~', or with more than one, gets no regex check.
            if (strTag.size == 2 && !memo.matches(Regex(strTag[1]))) {
                ToastUtils.showRes(R.string.account_070)
                binding.etMemo.setText("")
                binding.etMemo.requestFocus()
                return
            }
            // ':' separates address and memo in the combined string, so neither it nor '|' may
            // appear in a memo.
            if (memo.contains("|") || memo.contains(":")) {
                // The message shows the tag together with the two characters that are not allowed.
                ToastUtils.showText(getString(R.string.toast_management11, memoTag, "| 和 :"))
                return
            }
        }
        // Remarks become the label sent to the server, so they are needed whenever the address
        // will be saved: for any fromType other than 1, or for fromType 1 with the save toggle on.
        if ((fromType != 1 || saveAddress) && TextUtils.isEmpty(remarks)) {
            ToastUtils.showRes(R.string.account_026)
            return
        }
        // Combined form: "addr:memo", "addr:" for an empty memo, and for KDA "addr:digit:memo".
        address = when {
            // With no memo row the plain address is used. Example: address "abc" with memo "7"
            // gives "abc:7", and for KDA with prefix 3 the same input gives "abc:3:7".
            !memoShown -> coinAddress
            "KDA" == mainSymbol -> coinAddress + ":" + binding.tvSelectNumber.text + ":" + memo
            else -> "$coinAddress:$memo"
        }
        // Withdraw flow without saving: the address goes straight back to the caller and no
        // request is made.
        if (fromType == 1 && !saveAddress) {
            EventBus.getDefault().post(WithdrawAddressEvent(26, address, type1Position))
            finish()
            return
        }
        // Every other case is saved first; the caller hears of the address only after the server
        // accepts it.
        saveAddress(remarks)
    }

    private fun saveAddress(remarks: String) {
        // The dialog is shown before the request and dismissed in either callback, and both
        // callbacks switch to the UI thread first.
        showLoading()
        // A null chain name is sent as an empty string, and label carries the remarks.
        val params = hashMapOf("chain" to (chainName ?: ""), "addr" to address, "label" to remarks)
        OkHttpUtil.postAsync("user/vaddr/add_addr", params, object : OkHttpUtil.DataListener {
            override fun onSuccess(url: String?, response: String?) {
                runOnUiThread {
                    hideLoading()
                    val type = object : TypeToken<CodeMsgContentResponse<String>>() {}.type
                    // An empty body gives a null result from Gson, which is handled below like a
                    // response that reports failure.
                    val result = Gson().fromJson<CodeMsgContentResponse<String>>(response ?: "", type)
                    if (result == null || !result.isSuccess) {
                        // When no code was parsed, the fallback 5004 is used, the same code that
                        // onError passes.
                        ApiRegistry.errorHandler.showTypedError(result?.code ?: 5004, "withdraw", result?.msg)
                        return@runOnUiThread
                    }
                    ToastUtils.showRes(R.string.toast_collectSuccess)
                    // With fromType 0 the address is saved but no event is posted.
                    if (fromType == 1 || fromType == 2) {
                        EventBus.getDefault().post(WithdrawAddressEvent(26, address, type1Position))
                    }
                    // The flag is set only after a successful save, never for an address that is
                    // handed back unsaved.
                    AddressManagementActivity.reloadPending = true
                    finish()
                }
            }

            override fun onError(url: String?, response: String?) {
                runOnUiThread {
                    hideLoading()
                    ApiRegistry.errorHandler.showTypedError(5004, "withdraw", response)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan changes the field; a cancelled scan or an empty result leaves the
        // typed address alone.
        if (requestCode == SCAN_REQUEST && resultCode == RESULT_OK) {
            val scanAddress = data?.getStringExtra(EXTRA_SCAN_ADDRESS)
            if (!TextUtils.isEmpty(scanAddress)) {
                binding.etAddress.setText(scanAddress)
                binding.etAddress.setSelection(scanAddress!!.length)
            }
        }
    }

    override fun onBackPressed() {
        // The keyboard is closed before the screen goes away. The toolbar back button also goes
        // through here.
        CommonUtils.hideKeyboard(window.decorView)
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The permission result is handed to PermissionUtils before the platform's handler runs.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, arrayOf(*permissions), grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Page timing starts in onResume and ends in onPause under the same page name, so it
        // covers only the time the page is visible.
        AnalyticsTracker.onPageStart("addressAdd")
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("addressAdd")
    }

    /** Shows the memo row from the chain's withdraw tag: digits only for XRP, a prefix picker for KDA. */
    private fun updateMemoUi() {
        val chain = coinChain ?: return
        memoTag = chain.withdraw_addr_tag
        mainSymbol = chain.main_symbol
        binding.tvSelectNumber.visibility = View.GONE
        // One visibility value is used for the title, the input row and the divider, so the three
        // always appear or hide together.
        val memoVisibility = if (TextUtils.isEmpty(memoTag)) View.GONE else View.VISIBLE
        binding.tvMemoTitle.visibility = memoVisibility
        binding.llMemoContent.visibility = memoVisibility
        binding.memoLine.visibility = memoVisibility
        if (TextUtils.isEmpty(memoTag)) return
        val strTag = memoTag!!.split("~")
        binding.tvMemoTitle.text = if (strTag.size == 2) strTag[0] else memoTag
        if ("XRP" == mainSymbol) {
            // XRP memos are limited to digit input.
            binding.etMemo.keyListener = DigitsKeyListener.getInstance("0123456789")
        } else if ("KDA" == mainSymbol) {
            binding.tvSelectNumber.visibility = View.VISIBLE
            // The picker writes the chosen digit into tvSelectNumber. confirm checks that digit
            // and inserts it between the address and the memo.
            binding.tvSelectNumber.setOnClickAction {
                val dialog = CommonChooseTypeDialog.newInstance(digits)
                dialog.setListener { _, value -> binding.tvSelectNumber.text = value }
                dialog.showDialog(fragmentManager)
            }
        }
    }

    private fun showLoading() {
        loadingDialog = LoadingDialog.newInstance("")
        loadingDialog!!.showDialog(fragmentManager)
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    companion object {
        const val EXTRA_FROM_TYPE = "fromType"
        const val EXTRA_CHAIN_NAME = "chainName"
        const val EXTRA_SCAN_ADDRESS = "scanAddress"
        const val EXTRA_TYPE1_POSITION = "type1Position"
        private const val SCAN_REQUEST = 0x4001

        /**
         * Java callers get overloads for the default arguments. The scan address is put as an
         * extra even when it is null; init then finds it empty and leaves the field blank.
         */
        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, chainName: String?, fromType: Int = 0, type1Position: Int = 0, scanAddress: String? = null) {
            activity.startActivity(
                Intent(activity, AddAddressActivity::class.java)
                    .putExtra(EXTRA_CHAIN_NAME, chainName)
                    .putExtra(EXTRA_FROM_TYPE, fromType)
                    .putExtra(EXTRA_TYPE1_POSITION, type1Position)
                    .putExtra(EXTRA_SCAN_ADDRESS, scanAddress)
            )
        }
    }
}
