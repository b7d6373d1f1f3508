/*
 * Runs the confirmation screen that removes an email, phone or Google authenticator binding from
 * the account. The launching intent says which kind of binding it is. initView sets the tip and
 * wires the buttons. Each send-code button posts a captcha request and starts a one-second
 * countdown that keeps the button disabled. The unbind button checks four fields, encrypts them
 * and posts them. All requests report to onError and onSuccess, which branch on the request path
 * and share the countdown fields with the tick methods.
 */
package cn.com.eldaria.hotbit.activity

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.net.http.api.response.CodeMsgContentResponse
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.RsaUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.databinding.ActivityVerifyCommonBinding
import cn.com.eldaria.hotbit.util2.OkHttpUtil
import com.google.gson.Gson
import java.util.HashMap

class VerifyCommonActivity : Base2Activity<ActivityVerifyCommonBinding>(), OkHttpUtil.DataListener {

    /**
     * Intent extra keys read once in initView; callers must put the binding kind and bind flag
     * under these names.
     */
    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_IS_BIND = "isBind"
    }

    private var verifyType = 1  // 1=邮箱, 2=手机, 其他=谷歌
    private var isBind = false
    private var loadingDialog: NewLoadingDialog? = null
    private val gson = Gson()

    /**
     * Seconds left on each send-code button; the tick methods decrement them, and the response
     * callbacks set them to -1 to end a countdown at its next tick.
     */
    private var phoneCountdown = 60
    private var emailCountdown = 60

    override fun initView() {
        // A missing extra defaults to 1, so the screen behaves as email unbinding; any value other
        // than 1 or 2 is treated as Google.
        verifyType = intent.getIntExtra(EXTRA_TYPE, 1)
        isBind = intent.getBooleanExtra(EXTRA_IS_BIND, false)

        binding.let { b ->
            when (verifyType) {
                1 -> {
                    b.tvTip.setText(R.string.account_remove_email)
                    b.tvTip.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.security_verify_email, 0, 0)
                }
                2 -> {
                    b.tvTip.setText(R.string.account_remove_sms)
                    b.tvTip.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.security_verify_sms, 0, 0)
                }
                else -> {
                    b.tvTip.setText(R.string.account_remove_google)
                    b.tvTip.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.security_verify_google, 0, 0)
                }
            }

            setOnClick(b.toolbar.leftButton) { onBackPressed() }
            b.toolbar.titleText.text = getString(R.string.account_confirm_remove_bind)

            setOnClick(b.tvGetEmailCode) { sendEmailCode() }
            setOnClick(b.tvGetSmsCode) { sendPhoneCode() }
            setOnClick(b.tvUnBind) { submitUnbind() }

            // Selected shows the password as plain text, unselected masks it again.
            setOnClick(b.ivPasswordEye) {
                b.ivPasswordEye.isSelected = !b.ivPasswordEye.isSelected
                if (b.ivPasswordEye.isSelected) {
                    b.edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    b.edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Changing the transformation method can move the cursor, so it is placed back at
                // the end of the text.
                b.edtPassword.text?.let { b.edtPassword.setSelection(it.length) }
            }
        }
    }

    private fun sendEmailCode() {
        binding.let { b ->
            if (b.tvGetEmailCode.isEnabled) {
                val params = HashMap<String, String>(1).apply { put("tpl", "EmailTplEmailCaptcha") }
                OkHttpUtil.postAsync("user/email/captcha", params, this)
            }

            // The button is disabled and the counter reset to 60 before the first tick, so every
            // countdown starts from a full minute.
            b.tvGetEmailCode.isEnabled = false
            emailCountdown = 60
            // Posting makes the first tick run after the click handler has returned, on the view's
            // message queue.
            b.tvGetEmailCode.post { tickEmailCountdown() }
        }
    }

    /**
     * Shows the remaining seconds and reschedules itself every 1000 ms while the value is above
     * zero. Starting at 60 the label reads 60 s, 59 s down to 1 s; at 0 the label returns to the
     * get-code text, the counter resets to 60 and the button is enabled, about a minute after
     * sending. A value of -1 from a failed request goes straight to that reset branch on the next
     * tick.
     */
    private fun tickEmailCountdown() {
        binding.let { b ->
            b.tvGetEmailCode.text = "$emailCountdown s"
            if (emailCountdown > 0) {
                b.tvGetEmailCode.postDelayed({ tickEmailCountdown() }, 1000)
                emailCountdown--
            } else {
                b.tvGetEmailCode.setText(R.string.account_verCode)
                emailCountdown = 60
                b.tvGetEmailCode.isEnabled = true
            }
        }
    }

    private fun sendPhoneCode() {
        binding.let { b ->
            if (b.tvGetSmsCode.isEnabled) {
                // The phone captcha request carries no parameters, while the email one names its
                // template.
                OkHttpUtil.postAsync("user/phone/captcha", HashMap<String, String>(), this)
            }

            phoneCountdown = 60
            b.tvGetSmsCode.isEnabled = false
            b.tvGetSmsCode.post { tickPhoneCountdown() }
        }
    }

    /**
     * Same countdown as tickEmailCountdown, driven by phoneCountdown and the SMS button.
     */
    private fun tickPhoneCountdown() {
        binding.let { b ->
            b.tvGetSmsCode.text = "$phoneCountdown s"
            if (phoneCountdown > 0) {
                b.tvGetSmsCode.postDelayed({ tickPhoneCountdown() }, 1000)
                phoneCountdown--
            } else {
                b.tvGetSmsCode.setText(R.string.account_verCode)
                phoneCountdown = 60
                b.tvGetSmsCode.isEnabled = true
            }
        }
    }

    private fun submitUnbind() {
        binding.let { b ->
            val pwd = b.edtPassword.text.toString()
            val emailCode = b.edtEmailCode.text.toString()
            val smsCode = b.edtSmsCode.text.toString()
            val googleCode = b.edtGoogleVerifyCode.text.toString()

            // All four fields must be filled whatever the binding kind; they are checked in the
            // order password, SMS, email, Google, and only the first empty one is reported.
            if (TextUtils.isEmpty(pwd)) { ToastUtils.showRes(R.string.account_enter_longin_password); return }
            if (TextUtils.isEmpty(smsCode)) { ToastUtils.showRes(R.string.account_enter_smsCode); return }
            if (TextUtils.isEmpty(emailCode)) { ToastUtils.showRes(R.string.account_enter_emailCode); return }
            if (TextUtils.isEmpty(googleCode)) { ToastUtils.showRes(R.string.account_enter_googleCode); return }

            // The loading dialog stays up until onError or the unbind branch of onSuccess
            // dismisses it.
            showLoading()
            val params = HashMap<String, String>()
            // Each value is RSA encrypted before sending; unbind_type carries the same 1, 2 or
            // other value that chose the screen's text.
            params["ga_code"] = RsaUtils.encrypt(googleCode)
            params["sms_code"] = RsaUtils.encrypt(smsCode)
            params["email_code"] = RsaUtils.encrypt(emailCode)
            params["password"] = RsaUtils.encrypt(pwd)
            params["unbind_type"] = verifyType.toString()

            OkHttpUtil.postAsync("user/unbind", params, this)
        }
    }

    private fun showLoading() {
        loadingDialog = NewLoadingDialog.newInstanceWithMessage("").also { it.showDialog(supportFragmentManager) }
    }

    private fun dismissLoading() { loadingDialog?.dismiss() }

    /**
     * Every failed request shows the fixed error code 5006; for the captcha paths the countdown is
     * also set to -1 so the button is re-enabled on its next tick instead of after the full
     * minute.
     */
    override fun onError(path: String, message: String) {
        dismissLoading()
        ApiRegistry.errorHandler.showErrorCode(5006)
        when (path) {
            "user/email/captcha" -> emailCountdown = -1
            "user/phone/captcha" -> phoneCountdown = -1
        }
    }

    override fun onSuccess(path: String, message: String) {
        // An empty body is ignored on every path.
        if (TextUtils.isEmpty(message)) return
        when (path) {
            "user/unbind" -> {
                dismissLoading()
                // The body is parsed into the common code and message shape, and isSuccess decides
                // between clearing local state and showing a typed error.
                val baseResp = gson.fromJson(message, CodeMsgContentResponse::class.java)
                if (baseResp.isSuccess) {
                    // Clears the stored flag for the removed binding; email and phone also drop
                    // the stored address or number, while Google has only its flag.
                    when (verifyType) {
                        1 -> {
                            AppPrefs.getInstance().putBoolean2("isBindEmail", false)
                            AppPrefs.getInstance().remove2("email")
                        }
                        2 -> {
                            AppPrefs.getInstance().putBoolean2("isBindTelephone", false)
                            AppPrefs.getInstance().remove2("telephone")
                        }
                        else -> { AppPrefs.getInstance().putBoolean2("isBindGoogle", false) }
                    }
                    ToastUtils.showRes(R.string.account_051)
                    // RESULT_OK tells the calling screen that the binding was removed.
                    setResult(RESULT_OK)
                    finish()
                } else ApiRegistry.errorHandler.showTypedError(baseResp.code, "unbind", baseResp.msg)
            }
            "user/phone/captcha" -> {
                // A rejected captcha request ends the countdown early, as onError does, so the
                // user can ask for a new code.
                val baseResp = gson.fromJson(message, CodeMsgContentResponse::class.java)
                if (baseResp.isSuccess) ToastUtils.showRes(R.string.start_014)
                else { phoneCountdown = -1; ApiRegistry.errorHandler.showTypedError(baseResp.code, "code", baseResp.msg) }
            }
            "user/email/captcha" -> {
                val baseResp = gson.fromJson(message, CodeMsgContentResponse::class.java)
                if (baseResp.isSuccess) ToastUtils.showRes(R.string.start_014)
                else { emailCountdown = -1; ApiRegistry.errorHandler.showTypedError(baseResp.code, "code", baseResp.msg) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume and onPause derive the page name the same way, so the start and end analytics
        // events name the same page.
        val pageName = when (verifyType) {
            1 -> "email"; 2 -> "phone"; else -> "google"
        }
        AnalyticsTracker.onPageStart("accountUnbind_$pageName")
    }

    override fun onPause() {
        super.onPause()
        val pageName = when (verifyType) {
            1 -> "email"; 2 -> "phone"; else -> "google"
        }
        AnalyticsTracker.onPageEnd("accountUnbind_$pageName")
    }

    override fun createBinding() = ActivityVerifyCommonBinding.inflate(layoutInflater)
}
