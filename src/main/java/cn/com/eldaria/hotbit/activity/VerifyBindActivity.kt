/*
 * Binds a phone number or an email address to the account, with the mode read from the launching
 * intent's "bindType" extra. Tapping "get code" checks the input, runs a Geetest check, and
 * forwards its result to sendPhoneCaptcha or sendEmailCaptcha, which post a code request and lock
 * the button behind a 60-second countdown. submitBind posts the RSA-encrypted identifier, code and
 * password. The activity is the OkHttpUtil listener for all four requests, so onSuccess tells them
 * apart by path, and on a successful bind it saves the value to AppPrefs and finishes with
 * RESULT_OK.
 */
package cn.com.eldaria.hotbit.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.ui.activity.SelectAreaCodeActivity
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.captcha.GeetestHelper
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.net.http.api.response.CodeMsgContentResponse
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.RsaUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.databinding.ActivityVerifyBindBinding
import cn.com.eldaria.hotbit.util2.OkHttpUtil
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class VerifyBindActivity : Base2Activity<ActivityVerifyBindBinding>(), OkHttpUtil.DataListener {
    companion object {
        /**
         * Intent extra key read in initView; a missing or unknown value is treated as email unless
         * it equals TYPE_PHONE, and the default when absent is TYPE_PHONE.
         */
        const val BIND_TYPE_KEY = "bindType"
        const val TYPE_PHONE = 1
        const val TYPE_EMAIL = 2
    }

    private lateinit var geetestCaptcha: GeetestHelper
    /**
     * One timer is shared by both modes; it is cancelled in onDestroy and when a code request is
     * rejected, and set to null in onFinish.
     */
    private var countDownTimer: CountDownTimer? = null
    private var loadingDialog: NewLoadingDialog? = null
    private var bindType = TYPE_PHONE
    /**
     * Shown in tvSelectCode until onActivityResult replaces it, and prepended to the number in the
     * bind request and in the saved "telephone" value.
     */
    private var areaCode: String = "+372"
    private var smsCountdown = 60
    private var emailCountdown = 60
    private val gson = Gson()

    override fun onResume() {
        super.onResume()
        // Page names are "accountBind_phone" or "accountBind_email", using the same expression as
        // onPause so start and end events pair up.
        AnalyticsTracker.onPageStart(
            "accountBind_" + if (bindType == TYPE_PHONE) "phone" else "email"
        )
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd(
            "accountBind_" + if (bindType == TYPE_PHONE) "phone" else "email"
        )
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    private fun showLoading() {
        // Each call builds a new dialog and replaces the reference, so dismissLoading reaches only
        // the most recent one.
        loadingDialog = NewLoadingDialog.newInstanceWithMessage("")
        loadingDialog?.showDialog(supportFragmentManager)
    }

    override fun initView() {
        // Any value other than TYPE_PHONE falls to the email branch below.
        bindType = intent.getIntExtra(BIND_TYPE_KEY, TYPE_PHONE)

        setOnClick(binding.toolbar.leftButton) { onBackPressed() }

        if (bindType == TYPE_PHONE) {
            binding.toolbar.titleText.text = getString(R.string.account_smsVer)
            binding.tvTypeTitle.text = getString(R.string.account_enter_smsNumber)
            binding.tvTypeInputTitle.text = getString(R.string.account_smsCode)
            binding.edtVerifyCode.hint = getString(R.string.account_enter_smsCode)
            binding.llPhoneNumberContainer.visibility = View.VISIBLE
            binding.etEmail.visibility = View.GONE
            binding.etPhoneNumber.hint = getString(R.string.account_enter_smsNumber)
            binding.tvSelectCode.text = areaCode
            binding.tvTip.text = getString(R.string.account_smsVer)
            binding.tvTip.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.security_verify_sms, 0, 0
            )
        } else {
            binding.toolbar.titleText.text = getString(R.string.account_emailVer)
            binding.tvTypeTitle.text = getString(R.string.account_enter_emailAddress)
            binding.tvTypeInputTitle.text = getString(R.string.account_emailCode)
            binding.edtVerifyCode.hint = getString(R.string.account_enter_emailCode)
            // INVISIBLE rather than GONE keeps the phone row's space in the layout while hiding
            // it.
            binding.llPhoneNumberContainer.visibility = View.INVISIBLE
            binding.etEmail.visibility = View.VISIBLE
            binding.etEmail.hint = getString(R.string.account_enter_emailAddress)
            binding.tvTip.text = getString(R.string.account_emailVer)
            binding.tvTip.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.security_verify_email, 0, 0
            )
        }

        geetestCaptcha = GeetestHelper(
            this,
            "bind",
            1,
            object : GeetestHelper.BaseGeetestListener() {
                // Only a non-blank Geetest response leads to a code request; the success flag is
                // passed through and sent as "geetest_success".
                override fun notifyVerifyResult(response: String?, success: Int) {
                    if (!response.isNullOrBlank()) {
                        if (bindType == TYPE_PHONE) {
                            sendPhoneCaptcha(response, success)
                        } else {
                            sendEmailCaptcha(response, success)
                        }
                    }
                }
            }
        )

        // 选择国家区号
        setOnClick(binding.tvSelectCode) {
            // Request code 1234 must match the check in onActivityResult.
            startActivityForResult(
                Intent(this, SelectAreaCodeActivity::class.java).putExtra("type", 4),
                1234
            )
        }

        // 获取验证码
        setOnClick(binding.tvGetVerifyCode) {
            if (bindType == TYPE_PHONE) {
                // Only emptiness is checked here; the same check is repeated in the send methods
                // because the captcha callback arrives later.
                if (binding.etPhoneNumber.text.trim().toString().isEmpty()) {
                    ToastUtils.showResWithContext(this, R.string.account_enter_smsNumber)
                } else {
                    geetestCaptcha.startVerification()
                }
            } else {
                if (binding.etEmail.text.trim().toString().isEmpty()) {
                    ToastUtils.showResWithContext(this, R.string.account_enter_emailAddress)
                } else {
                    geetestCaptcha.startVerification()
                }
            }
        }

        // 密码可见切换
        setOnClick(binding.ivPasswordEye) {
            binding.ivPasswordEye.isSelected = !binding.ivPasswordEye.isSelected
            if (binding.ivPasswordEye.isSelected) {
                // Selected state means visible text; the selection call moves the cursor back to
                // the end after the transformation method is swapped.
                binding.edtPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.edtPassword.setSelection(binding.edtPassword.text?.length ?: 0)
            } else {
                binding.edtPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.edtPassword.setSelection(binding.edtPassword.text?.length ?: 0)
            }
        }

        // 绑定
        setOnClick(binding.tvBind) { submitBind() }
    }

    override fun createBinding(): ActivityVerifyBindBinding {
        return ActivityVerifyBindBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker is expected to return an "areaCode" extra containing one "+", e.g. "+86",
        // which splits into ["", "86"] and becomes "+86". A value without "+" (size 1) or with two
        // (size 3) is ignored and the old code stays.
        if (requestCode == 1234 && resultCode == RESULT_OK && data != null) {
            val selectAreaCode = data.getStringExtra("areaCode") ?: ""
            val codes = selectAreaCode.split("\\+".toRegex())
            if (codes.size == 2) {
                areaCode = "+" + codes[1]
                binding?.tvSelectCode?.text = areaCode
            }
        }
    }

    override fun onDestroy() {
        // geetestCaptcha is lateinit and set in initView, so this call relies on initView having
        // run. Cancelling the timer stops onTick and onFinish from touching views after
        // destruction.
        geetestCaptcha.destroy()
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * 发送手机验证码
     */
    private fun sendPhoneCaptcha(response: String, success: Int) {
        // Re-read at callback time, since the field may have been cleared while the captcha was
        // shown.
        val phone = binding.etPhoneNumber.text.trim().toString()
        if (phone.isEmpty()) {
            ToastUtils.showResWithContext(this, R.string.account_enter_smsNumber)
            return
        }
        if (binding.tvGetVerifyCode.isEnabled) {
            try {
                val map = HashMap<String, String>()
                // Area code and number are encrypted and sent as separate fields here, unlike the
                // bind request, which sends them joined.
                map["pcode"] = RsaUtils.encrypt(areaCode)
                map["pno"] = RsaUtils.encrypt(phone)
                map["geetest_success"] = success.toString()
                map["source"] = "app"
                if (response.isNotEmpty()) {
                    // Every key of the captcha result JSON is copied as a string into the form,
                    // overwriting any same-named entry set above.
                    val jsonObject = JSONObject(response)
                    for (key in jsonObject.keys()) {
                        map[key.toString()] = jsonObject.getString(key.toString())
                    }
                }
                OkHttpUtil.postAsync("user/phone/captcha", map, this)
            } catch (e: JSONException) {
                // A malformed captcha result returns before the countdown, so the button stays
                // enabled for another try.
                e.printStackTrace(); return
            }
        }
        binding.tvGetVerifyCode.isEnabled = false
        smsCountdown = 60
        // 60 × 1000 = 60000 ms, ticking each second; integer division gives whole seconds, e.g.
        // 42500 ms shows "42 s".
        countDownTimer = object : CountDownTimer(smsCountdown * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvGetVerifyCode.text = "${millisUntilFinished / 1000} s"
            }

            // Restores the button and clears the shared reference so a later cancel has nothing
            // left to stop.
            override fun onFinish() {
                binding.tvGetVerifyCode.isEnabled = true
                binding.tvGetVerifyCode.text = getString(R.string.account_verCode)
                countDownTimer = null
            }
        }
        countDownTimer?.start()
    }

    /**
     * 发送邮箱验证码
     */
    private fun sendEmailCaptcha(response: String, success: Int) {
        val email = binding.etEmail.text.trim().toString()
        if (email.isEmpty()) {
            ToastUtils.showResWithContext(this, R.string.account_enter_emailAddress)
            return
        }
        if (binding.tvGetVerifyCode.isEnabled) {
            try {
                val map = HashMap<String, String>()
                // The template name is sent in plain text; only the address is encrypted.
                map["email"] = RsaUtils.encrypt(email)
                map["tpl"] = "EmailTplEmailCaptcha"
                map["geetest_success"] = success.toString()
                map["source"] = "app"
                if (response.isNotEmpty()) {
                    val jsonObject = JSONObject(response)
                    for (key in jsonObject.keys()) {
                        map[key.toString()] = jsonObject.getString(key.toString())
                    }
                }
                OkHttpUtil.postAsync("user/email/captcha", map, this)
            } catch (e: Exception) {
                // Catches any Exception, wider than the phone path, and likewise returns before
                // the countdown starts.
                e.printStackTrace(); return
            }
        }
        binding.tvGetVerifyCode.isEnabled = false
        emailCountdown = 60
        countDownTimer = object : CountDownTimer(emailCountdown * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvGetVerifyCode.text = "${millisUntilFinished / 1000} s"
            }

            override fun onFinish() {
                binding.tvGetVerifyCode.isEnabled = true
                binding.tvGetVerifyCode.text = getString(R.string.account_verCode)
                countDownTimer = null
            }
        }
        countDownTimer?.start()
    }

    /**
     * 提交绑定
     */
    private fun submitBind() {
        val identifier: String
        if (bindType == TYPE_PHONE) {
            // The identifier fields use isBlank, but the code field below uses isEmpty, so a code
            // of only spaces passes this check.
            if (binding.etPhoneNumber.text.toString().isBlank()) {
                ToastUtils.showResWithContext(this, R.string.account_enter_smsNumber)
                return
            }
            if (binding.edtVerifyCode.text.toString().isEmpty()) {
                ToastUtils.showResWithContext(this, R.string.account_enter_smsCode)
                return
            }
            identifier = binding.etPhoneNumber.text.toString().trim()
        } else {
            if (binding.etEmail.text.toString().isBlank()) {
                ToastUtils.showResWithContext(this, R.string.account_enter_emailAddress)
                return
            }
            if (binding.edtVerifyCode.text.toString().isEmpty()) {
                ToastUtils.showResWithContext(this, R.string.account_enter_emailCode)
                return
            }
            identifier = binding.etEmail.text.toString().trim()
        }

        val verifyCode = binding.edtVerifyCode.text.toString()
        if (binding.edtPassword.text.toString().isBlank()) {
            ToastUtils.showResWithContext(this, R.string.account_enter_longin_password)
            return
        }
        // Trimmed after the blank check, so leading or trailing spaces are not sent.
        val password = binding.edtPassword.text.toString().trim()

        // The dialog shown here is dismissed by onError or onSuccess, whichever the request
        // reaches.
        showLoading()

        if (bindType == TYPE_PHONE) {
            // The phone field joins area code and number before encrypting, e.g. "+372" +
            // "5551234" → "+3725551234".
            val paramMap: Map<String, String> = mapOf(
                "phone" to RsaUtils.encrypt(areaCode + identifier),
                "sms_code" to RsaUtils.encrypt(verifyCode),
                "password" to RsaUtils.encrypt(password),
                "source" to "app"
            )
            OkHttpUtil.postAsync("user/phone/bind", paramMap, this)
        } else {
            val paramMap: Map<String, String> = mapOf(
                "email" to RsaUtils.encrypt(identifier),
                "email_code" to RsaUtils.encrypt(verifyCode),
                "password" to RsaUtils.encrypt(password),
                "source" to "app"
            )
            OkHttpUtil.postAsync("user/email/bind", paramMap, this)
        }
    }

    /**
     * Failures only close the dialog; the countdown and the inputs are left as they are.
     */
    override fun onError(path: String?, msg: String?) {
        dismissLoading()
    }

    override fun onSuccess(path: String?, dataStr: String?) {
        dismissLoading()

        // An empty body ends handling after the dialog is closed, so no path-specific branch runs.
        if (dataStr.isNullOrEmpty()) return

        if ("user/phone/captcha" == path) {
            // 手机验证码发送
            val baseResponse = gson.fromJson(
                dataStr, CodeMsgContentResponse::class.java
            )
            // A rejected code request ends the countdown early and resets the button label, so the
            // user can ask again at once.
            if (!baseResponse.isSuccess) {
                binding.tvGetVerifyCode.isEnabled = true
                binding.tvGetVerifyCode.text = getString(R.string.gl_get_code)
                countDownTimer?.cancel()
                ApiRegistry.errorHandler.showTypedError(baseResponse.code, "code", baseResponse.msg)
            }
        } else if ("user/email/captcha" == path) {
            // 邮箱验证码发送
            val baseResponse = gson.fromJson(
                dataStr, CodeMsgContentResponse::class.java
            )
            if (!baseResponse.isSuccess) {
                binding.tvGetVerifyCode.isEnabled = true
                binding.tvGetVerifyCode.text = getString(R.string.gl_get_code)
                countDownTimer?.cancel()
                ApiRegistry.errorHandler.showTypedError(baseResponse.code, "code", baseResponse.msg)
            }
        } else if ("user/phone/bind" == path) {
            // 手机绑定
            val baseResponse = gson.fromJson(
                dataStr, CodeMsgContentResponse::class.java
            )
            if (baseResponse.isSuccess) {
                // Persisted value is the current area code plus the trimmed field text, read from
                // the view at response time.
                AppPrefs.getSharedInstance().putBoolean2("isBindTelephone", true)
                AppPrefs.getSharedInstance().putString2(
                    "telephone", areaCode + binding.etPhoneNumber.text.trim()
                )
                // RESULT_OK lets the caller know a binding succeeded before this screen closes.
                setResult(RESULT_OK)
                finish()
            } else if (baseResponse.code == 1239) {
                ApiRegistry.errorHandler.showTypedError(baseResponse.code, "code", baseResponse.msg)
            } else {
                ApiRegistry.errorHandler.showTypedError(baseResponse.code, "bind", baseResponse.msg)
            }
        } else if ("user/email/bind" == path) {
            // 邮箱绑定
            val baseResponse = gson.fromJson(
                dataStr, CodeMsgContentResponse::class.java
            )
            if (baseResponse.isSuccess) {
                AppPrefs.getSharedInstance().putBoolean2("isBindEmail", true)
                AppPrefs.getSharedInstance().putString2("email", binding.etEmail.text.trim().toString())
                setResult(RESULT_OK)
                finish()
            } else if (baseResponse.code == 1202) {
                // For 1202 the server message text picks the case: "password" clears the password
                // field, "captcha" is shown as error 1229 and clears the code field. The checks
                // run in that order, so a message containing both words is treated as a password
                // error.
                if (baseResponse.msg.contains("password")) {
                    ApiRegistry.errorHandler.showTypedError(baseResponse.code, "code", "")
                    binding.edtPassword.setText("")
                } else if (baseResponse.msg.contains("captcha")) {
                    ApiRegistry.errorHandler.showTypedError(1229, "code", "")
                    binding.edtVerifyCode.setText("")
                } else {
                    ApiRegistry.errorHandler.showTypedError(baseResponse.code, "bind", baseResponse.msg)
                }
            } else if (baseResponse.code == 1239) {
                ApiRegistry.errorHandler.showTypedError(baseResponse.code, "code", baseResponse.msg)
            } else {
                ApiRegistry.errorHandler.showTypedError(baseResponse.code, "bind", baseResponse.msg)
            }
        }
    }
}
