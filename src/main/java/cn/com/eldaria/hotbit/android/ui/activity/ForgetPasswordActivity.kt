/*
 * Runs a two-step account recovery screen. The user picks email or phone, passes a Geetest check,
 * and requestResetInfo posts the encrypted account to learn which factors (email, phone, Google)
 * are bound. Those flags decide which fields SecurityVerifyDialog shows and which codes
 * submitVerifyCodes requires before it posts them to account/reset/verify. On success the account
 * goes to ForgetResetPasswordActivity and this screen closes. The dialog's send buttons call
 * sendSmsCode or sendVoiceCode, which start countdown runnables that read and write this
 * activity's counters through its two main-thread handlers. Every later request reuses the account
 * captured by requestResetInfo, so that call must come first.
 */
package cn.com.eldaria.hotbit.android.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.widget.EditText
import android.widget.TextView
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.bean.account.ResetInfoBean
import cn.com.eldaria.hotbit.android.ui.dialog.SecurityVerifyDialog
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.captcha.GeetestHelper
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.ActivityForgetPasswordBinding
import cn.com.eldaria.hotbit.net.http.api.response.CodeMsgContentResponse
import cn.com.eldaria.hotbit.util.RsaUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.util2.LogUtils
import cn.com.eldaria.hotbit.util2.OkHttpUtil
import cn.com.eldaria.hotbit.util2.OkHttpUtil.DataListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder
import android.view.View

@SuppressLint("SetTextI18n")
class ForgetPasswordActivity : Base2Activity<ActivityForgetPasswordBinding>() {
    
    /**
     * Success flag from the last Geetest result, sent as geetest_success with the reset-info
     * request.
     */
    private var geetestSuccess = 0
    private var loadingDialog: NewLoadingDialog? = null
    private lateinit var securityDialog: SecurityVerifyDialog
    private lateinit var geetestVerifier: GeetestHelper
    /**
     * Internal so VoiceCountdownTask and SmsCountdownTask can post themselves on these handlers.
     * Both run on the main looper, so the tasks may touch views.
     */
    internal lateinit var voiceCodeHandler: Handler
    internal lateinit var smsCodeHandler: Handler
    
    /**
     * Set only from a successful reset-info response. submitVerifyCodes requires a non-empty code
     * for each factor whose flag is true.
     */
    private var bindEmail = false
    private var bindGoogle = false
    private var bindPhone = false
    
    /**
     * 1 for email, 2 for phone. It is internal because TabSelectionListener writes it using
     * literals that must match the private constants below.
     */
    internal var accountType = ACCOUNT_TYPE_EMAIL
    private val gson: Gson = GsonBuilder().create()
    /**
     * Geetest result JSON. Empty means there is no usable verification, which blocks
     * requestResetInfo. It is cleared when the Geetest dialog opens and after a 1239 response.
     */
    private var geetestJson = ""
    /**
     * Seconds left on each countdown, read and decremented by the countdown tasks. 60 is the idle
     * value they restore when they finish. A failed send sets -1, which makes the next tick end
     * the countdown early.
     */
    internal var voiceCountdown = 60
    internal var smsCountdown = 60
    /**
     * Prefix joined directly before the phone number, so "+372" and "5551234" give "+3725551234".
     */
    private var areaCode = "+372"
    /**
     * Trimmed email or phone number captured by requestResetInfo. The send-code and verify
     * requests reuse this value rather than rereading the input fields.
     */
    private var account = ""

    override fun initView() {
        super.initView()
        
        // Created before any click can start a countdown; onDestroy clears both.
        voiceCodeHandler = Handler(mainLooper)
        smsCodeHandler = Handler(mainLooper)
        
        binding.apply {
            layoutToolbar.titleText.text = getString(R.string.start_008)
            layoutToolbar.backButton.setOnClickAction { onBackPressed() }
            
            setupTabs()
            // Reads geetestVerifier, which is assigned in createBinding; a lateinit read before
            // that assignment throws.
            initGeetest()
            
            tvSelectCode.text = areaCode
            tvSelectCode.setOnClickAction {
                // Request code 1234 is matched again in onActivityResult.
                startActivityForResult(
                    Intent(this@ForgetPasswordActivity, SelectAreaCodeActivity::class.java),
                    1234
                )
            }
            
            ivEmail.setOnClickAction { etLoginEmail.setText("") }
            ivPhone.setOnClickAction { etLoginPhone.setText("") }
            // Only this button starts the flow; the dialog with code fields opens after the server
            // reports which factors are bound.
            tvResetPassword.setOnClickAction { requestResetInfo() }
        }
        
        securityDialog = SecurityVerifyDialog(this).apply {
            // setOnForgotClick is wired to the SMS sender and setOnSendCodeClick to the voice
            // sender. Each receives the dialog's button so it can be disabled and show the
            // countdown.
            setOnForgotClick { view -> sendSmsCode(view) }
            setOnSendCodeClick { view -> sendVoiceCode(view) }
            // Receives all three input fields; submitVerifyCodes reads only those whose bind flag
            // is set.
            setOnConfirm { googleInput, phoneInput, emailInput -> 
                submitVerifyCodes(googleInput, phoneInput, emailInput) 
            }
        }
    }
    
    /**
     * Asks the server to send a code with send_type=2 for the stored account, with the area code
     * prefixed for phone, then disables the button and starts a one-second countdown on it. A
     * failed response sets voiceCountdown to -1, so the running countdown stops at its next tick
     * and re-enables the button. Transport errors are ignored and the countdown runs from 60 down
     * to 0.
     */
    private fun sendVoiceCode(view: TextView) {
        if (view.isEnabled) {
            val content = if (accountType == ACCOUNT_TYPE_EMAIL) account else "$areaCode$account"
            // The encrypted account is URL-encoded as UTF-8 so it can be placed in the query
            // string.
            OkHttpUtil.get2("account/reset/captcha?type=$accountType&send_type=2&account=${URLEncoder.encode(RsaUtils.encrypt(content),"utf-8")}", object : DataListener {
                override fun onSuccess(tag: String?, result: String?) {
                    result?.takeIf { it.isNotEmpty() }?.let {
                        val response = gson.fromJson(it, CodeMsgContentResponse::class.java)
                        if (response.isSuccess) {
                            ToastUtils.showRes(R.string.start_014)
                        } else {
                            voiceCountdown = -1
                            ApiRegistry.errorHandler.showTypedError(response.code, "forget", response.code.toString())
                        }
                    }
                }
                override fun onError(tag: String?, error: String?) {}
            })
        }
        view.isEnabled = false
        voiceCodeHandler.post(VoiceCountdownTask(view, this))
    }
    
    /**
     * Same flow as sendVoiceCode, but with send_type=1, smsCountdown and smsCodeHandler.
     */
    private fun sendSmsCode(view: TextView) {
        if (view.isEnabled) {
            val content = if (accountType == ACCOUNT_TYPE_EMAIL) account else "$areaCode$account"
            OkHttpUtil.get2("account/reset/captcha?type=$accountType&send_type=1&account=${URLEncoder.encode(RsaUtils.encrypt(content),"utf-8")}", object : DataListener {
                override fun onSuccess(tag: String?, result: String?) {
                    result?.takeIf { it.isNotEmpty() }?.let {
                        val response = gson.fromJson(it, CodeMsgContentResponse::class.java)
                        if (response.isSuccess) {
                            ToastUtils.showRes(R.string.start_014)
                        } else {
                            smsCountdown = -1
                            ApiRegistry.errorHandler.showTypedError(response.code, "forget", response.code.toString())
                        }
                    }
                }
                override fun onError(tag: String?, error: String?) {}
            })
        }
        view.isEnabled = false
        smsCodeHandler.post(SmsCountdownTask(view, this))
    }

    /**
     * Nulls the reference after dismissing, so a second call from another callback path does
     * nothing.
     */
    private fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun initGeetest() {
        geetestVerifier.bindButton(binding.btnGeetest)
    }

    /**
     * Builds the Geetest helper before inflating the view. Its listener stores each verification
     * result in geetestJson and geetestSuccess, and clears geetestJson whenever the verification
     * dialog opens so a stale result is not sent.
     */
    override fun createBinding(): ActivityForgetPasswordBinding {
        geetestVerifier = GeetestHelper(this, "reset", 2, object : GeetestHelper.BaseGeetestListener() {
            override fun notifyVerifyResult(result: String?, success: Int) {
                super.notifyVerifyResult(result, success)
                geetestJson = result ?: ""
                geetestSuccess = success
            }

            override fun onDialogReady(context: String) {
                super.onDialogReady(context)
                geetestJson = ""
            }
        })
        return ActivityForgetPasswordBinding.inflate(layoutInflater)
    }

    private fun showLoading() {
        // newInstanceWithMessage may return null; then nothing is shown and loadingDialog stays
        // null.
        loadingDialog = NewLoadingDialog.newInstanceWithMessage("")?.also { it.showDialog(supportFragmentManager) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK && data != null) {
            // Keeps the text after the plus sign: "+372" splits into ["", "372"] and becomes
            // "+372" again. A value with no plus, or with more than one, gives a size other than 2
            // and is ignored.
            data.getStringExtra("areaCode")?.split("+")?.let {
                if (it.size == 2) {
                    areaCode = "+${it[1]}"
                    binding.tvSelectCode.text = areaCode
                }
            }
        }
    }
    
    /**
     * Collects and encrypts a code for each bound factor in the order email, phone, Google. If a
     * required field is blank it returns with no request or message. Otherwise it posts the codes
     * with the encrypted account; on success the reset screen opens with the plain account and
     * this activity finishes.
     */
    private fun submitVerifyCodes(googleCodeInput: EditText, phoneCodeInput: EditText, emailCodeInput: EditText) {
        val params = HashMap<String, String>()
        
        if (bindEmail) {
            val emailCode = emailCodeInput.text.toString().trim()
            if (emailCode.isEmpty()) return
            params["email_code"] = RsaUtils.encrypt(emailCode)
        }
        
        if (bindPhone) {
            val phoneCode = phoneCodeInput.text.toString().trim()
            if (phoneCode.isEmpty()) return
            params["phone_code"] = RsaUtils.encrypt(phoneCode)
        }
        
        if (bindGoogle) {
            val googleCode = googleCodeInput.text.toString().trim()
            if (googleCode.isEmpty()) return
            params["ga_code"] = RsaUtils.encrypt(googleCode)
        }
        
        // Loading starts only after every required code is present, so the early returns above
        // never leave a loading dialog open.
        showLoading()
        params["type"] = accountType.toString()
        if (accountType == ACCOUNT_TYPE_EMAIL) {
            params["account"] = RsaUtils.encrypt(account)
        } else {
            params["account"] = RsaUtils.encrypt("$areaCode$account")
        }
        
        OkHttpUtil.postAsync("account/reset/verify", params, object : DataListener {
            override fun onSuccess(tag: String?, result: String?) {
                dismissLoading()
                result?.takeIf { it.isNotEmpty() }?.let {
                    val response = gson.fromJson(it, CodeMsgContentResponse::class.java)
                    if (response.isSuccess) {
                        // Passed unencrypted; phone accounts carry the area code prefix.
                        val account1 = if (accountType == ACCOUNT_TYPE_EMAIL) account else "$areaCode$account"
                        ForgetResetPasswordActivity.start(this@ForgetPasswordActivity, accountType, account1)
                        finish()
                    } else {
                        // Code-error responses clear only the matching field and leave the dialog
                        // open so the user can retry; only the else branch closes it.
                        when (response.code) {
                            1229 -> {
                                // 邮箱验证码错误
                                if (securityDialog.isShowing) {
                                    emailCodeInput.setText("")
                                }
                                ApiRegistry.errorHandler.showErrorMessage(response.code, response.code.toString())
                            }
                            1231 -> {
                                // 手机验证码错误
                                if (securityDialog.isShowing) {
                                    phoneCodeInput.setText("")
                                }
                                ApiRegistry.errorHandler.showErrorMessage(response.code, response.code.toString())
                            }

                            1307, 1208 -> {
                                // 谷歌验证码错误
                                if (securityDialog.isShowing) {
                                    googleCodeInput.setText("")
                                }
                                ApiRegistry.errorHandler.showTypedError(response.code,"forget", response.code.toString())
                            }
                            else -> {
                                securityDialog.dismissIfShowing()// 不是验证码错误，重置弹框
                                ApiRegistry.errorHandler.showTypedError(response.code, "forget", response.code.toString())
                            }
                        }
                    }
                }
            }
            // Only the loading dialog is dismissed; no message is shown.
            override fun onError(tag: String?, error: String?) {
                dismissLoading()
            }
        })
    }
    
    private fun setupTabs() {
        binding.apply {
            // The email layout is shown first to match accountType's email default.
            llLoginEmail.visibility = View.VISIBLE
            llLoginPhone.visibility = View.GONE
            
            tabLayout.addOnTabSelectedListener(TabSelectionListener(this, this@ForgetPasswordActivity))
        }
    }
    
    /**
     * Disables the button, validates the typed account and requires a Geetest result, then posts
     * the account plus every key of the Geetest JSON to account/reset/info. Each validation
     * failure re-enables the button and shows a toast before returning.
     */
    private fun requestResetInfo() {
        val textView = binding.tvResetPassword
        textView.isEnabled = false
        
        if (accountType == ACCOUNT_TYPE_EMAIL) {
            account = binding.etLoginEmail.text.toString().trim()
            if (account.isEmpty()) {
                textView.isEnabled = true
                ToastUtils.showRes(R.string.registerEmailNull)
                return
            } else if (!account.contains("@")) {
                textView.isEnabled = true
                ToastUtils.showRes(R.string.toast_email_format_error)
                return
            }
        } else {
            account = binding.etLoginPhone.text.toString().trim()
            if (account.isEmpty()) {
                textView.isEnabled = true
                ToastUtils.showRes(R.string.registerPhoneNull)
                return
            }
        }
        
        // geetestJson stays empty until the Geetest listener reports a result. It becomes empty
        // again when that dialog reopens or after a 1239 response.
        if (geetestJson.isEmpty()) {
            textView.isEnabled = true
            ToastUtils.showRes(R.string.common_003)
            return
        }
        
        showLoading()
        val params = HashMap<String, String>()
        params["type"] = accountType.toString()
        if (accountType == ACCOUNT_TYPE_EMAIL) {
            params["email"] = RsaUtils.encrypt(account)
        } else {
            params["phone"] = RsaUtils.encrypt("$areaCode$account")
        }
        params["source"] = "app"
        
        try {
            params["geetest_success"] = geetestSuccess.toString()
            val jsonObject = JSONObject(geetestJson)
            // Each top-level key of the Geetest result becomes a form field holding that key's
            // value as a string.
            jsonObject.keys().forEach { key ->
                params[key.toString()] = jsonObject.getString(key.toString())
            }

            OkHttpUtil.postAsync("account/reset/info", params, object : DataListener {
                override fun onSuccess(tag: String?, result: String?) {
                    dismissLoading()
                    result?.takeIf { it.isNotEmpty() }?.let {
                        val response = gson.fromJson(it, ResetInfoBean::class.java)
                        LogUtils.log("忘记密码：${result}")
                        if (response.isSuccess) {
                            textView.isEnabled = true
                            val resetInfo = response.content as ResetInfoBean.ResetInfo
                            // These flags persist for submitVerifyCodes and choose which fields
                            // the dialog shows.
                            bindGoogle = resetInfo.isBindGoogle
                            bindPhone = resetInfo.isBindPhone
                            bindEmail = resetInfo.isBindEmail
                            securityDialog.showFields(bindGoogle, bindPhone, bindEmail)
                        } else {
                            when (response.code) {
                                1239 -> {
                                    // 需要重新进行极验验证
                                    textView.isEnabled = true
                                    ApiRegistry.errorHandler.showTypedError(response.code, "forget", response.msg)
                                    // Clearing the old result forces a fresh Geetest pass before
                                    // the next attempt. The try keeps a failing startVerification
                                    // from breaking out of the callback.
                                    geetestJson = ""
                                    try {
                                        geetestVerifier.startVerification()
                                    } catch (e: Exception) {
                                        LogUtils.log("极验验证还没有初始化，但是应该不可能发生")
                                    }
                                }
                                1267 -> {
                                    // Refetches config with a null argument before showing the
                                    // error.
                                    ApiRegistry.apiService.fetchConfigString(null)
                                    textView.isEnabled = true
                                    ApiRegistry.errorHandler.showTypedError(response.code, "forget", response.msg)
                                }
                                else -> {
                                    textView.isEnabled = true
                                    ApiRegistry.errorHandler.showTypedError(response.code, "forget", response.msg)
                                }
                            }
                        }
                    }
                }
                override fun onError(tag: String?, error: String?) {
                    dismissLoading()
                    textView.isEnabled = true
                    // 5006 is passed as the error code together with the transport message.
                    ApiRegistry.errorHandler.showErrorMessage(5006,error)

                }
            })
        } catch (e: JSONException) {
            // Reached when geetestJson is not valid JSON. No request is sent, so the button and
            // loading dialog are reset here.
            textView.isEnabled = true
            LogUtils.log("解析报错：${e.message}")
            dismissLoading()
        }
    }
    
    override fun onPause() {
        super.onPause()
        // Pairs with onPageStart in onResume to mark the span while the page is visible.
        AnalyticsTracker.onPageEnd("forgetPassword")

    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("forgetPassword")
    }
    override fun onDestroy() {
        super.onDestroy()
        geetestVerifier.destroy()
        // Removing pending callbacks stops countdown tasks from running against this activity's
        // views after it is destroyed.
        voiceCodeHandler.removeCallbacksAndMessages(null)
        smsCodeHandler.removeCallbacksAndMessages(null)
    }
    
    companion object {
        /**
         * Private, so TabSelectionListener uses the matching literals 1 and 2.
         */
        private const val ACCOUNT_TYPE_EMAIL = 1
        private const val ACCOUNT_TYPE_PHONE = 2
        
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ForgetPasswordActivity::class.java))
        }
    }
}
