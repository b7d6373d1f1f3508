/*
 * Lets a user change the login password behind a second verification step. validateAndVerify
 * checks the three password fields, stores their values in properties and opens
 * SecurityVerifyDialog at the step for verifyType, which initView picks from stored flags: Google
 * authenticator first, then phone, otherwise email. The dialog's callbacks route send-code clicks
 * to sendEmailCode and sendPhoneCode, which request a captcha and run one-second countdowns on
 * main-thread handlers. Its confirm goes to submitModifyPassword, which RSA-encrypts the stored
 * passwords plus one code, posts them, and uses the reply code to decide whether to close the
 * dialog, clear a code field or show an error.
 */
package cn.com.eldaria.hotbit.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent
import cn.com.eldaria.hotbit.android.ui.dialog.SecurityVerifyDialog
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.ActivityReSetPasswordBinding
import cn.com.eldaria.hotbit.model.VerifyResultEntity
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.RsaUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.util2.OkHttpUtil
import cn.com.eldaria.hotbit.util2.ToastUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.greenrobot.eventbus.EventBus

/**
 * 修改登录密码
 */
@SuppressLint("SetTextI18n")
class ReSetPasswordActivity : Base2Activity<ActivityReSetPasswordBinding>() {

    /**
     * Drives the SMS countdown, while emailHandler drives the email one, so the two timers run and
     * are cleared separately. Both use the main looper, so their runnables can update views
     * directly.
     */
    private lateinit var mHandler: Handler
    private lateinit var emailHandler: Handler
    private lateinit var verifyDialog: SecurityVerifyDialog

    private val gson: Gson = GsonBuilder().create()

    /**
     * Set by validateAndVerify only when every check passes and read later by
     * submitModifyPassword, so confirm sends the values captured when the dialog opened, not what
     * the fields hold now.
     */
    private var oldPwd: String = ""
    private var newPwd: String = ""
    private var confirmNewPwd: String = ""
    /**
     * initView always replaces this with one of the three real types, so VERIFY_NO is only held
     * before initView runs.
     */
    private var verifyType = VERIFY_NO

    override fun initView() {
        super.initView()
        mHandler = Handler(mainLooper)
        emailHandler = Handler(mainLooper)

        binding.layoutToolbar.titleText.text = getString(R.string.account_031)

        // 返回事件
        binding.layoutToolbar.backButton.setOnClickAction {
            onBackPressed()
        }

        // 初始化验证 Dialog
        verifyDialog = SecurityVerifyDialog(this)
        verifyDialog.setOnSendCodeClick { tvEmailSend -> sendEmailCode(tvEmailSend) }
        verifyDialog.setOnForgotClick { tvVerifyTip -> sendPhoneCode(tvVerifyTip) }
        // The dialog passes back its three code fields so the response handler can clear the one
        // whose code was rejected.
        verifyDialog.setOnConfirm { edtGoogleAuthCode, edtVerifyCode, edtEmailCode ->
            submitModifyPassword(edtGoogleAuthCode, edtVerifyCode, edtEmailCode)
        }

        // 确认验证方式
        verifyType = when {
            // Checked in order: a bound Google authenticator wins over a bound phone, and email is
            // used when neither flag is true.
            AppPrefs.getSharedInstance().getBoolean2("isBindGoogle", false) -> VERIFY_TYPE_GOOGLE
            AppPrefs.getInstance().getBoolean2("isBindTelephone", false) -> VERIFY_TYPE_SMS
            else -> VERIFY_TYPE_EMAIL
        }

        // 输入框显示/隐藏密码
        binding.ivOldPassword.setOnClickAction { togglePasswordVisibility(binding.ivOldPassword, binding.edtOldPassword) }
        binding.ivNewPassword.setOnClickAction { togglePasswordVisibility(binding.ivNewPassword, binding.edtNewPassword) }
        binding.ivNewPasswordAgain.setOnClickAction { togglePasswordVisibility(binding.ivNewPasswordAgain, binding.edtNewPasswordAgain) }

        // 确认事件
        binding.tvConfirm.setOnClickAction {validateAndVerify()  }
    }

    /**
     * 提交修改密码
     */
    private fun submitModifyPassword(edtGoogleAuthCode: EditText, edtVerifyCode: EditText, edtEmailCode: EditText) {
        val googleAuthCode = edtGoogleAuthCode.text.toString()
        val verifyCode = edtVerifyCode.text.toString()
        val emailCode = edtEmailCode.text.toString()

        // Only the code field for the current verifyType is checked, and an empty one shows a
        // toast and returns before any request. Every branch sends the same three encrypted
        // passwords plus one encrypted code under its own key.
        val postData = HashMap<String, String>()
        when (verifyType) {
            VERIFY_TYPE_GOOGLE -> {
                if (TextUtils.isEmpty(googleAuthCode)) {
                    ToastUtils.showRes(R.string.account_050)
                    return
                } else {
                    postData["password"] = encryptValue(oldPwd)
                    postData["newpassword"] = encryptValue(newPwd)
                    postData["repassword"] = encryptValue(confirmNewPwd)
                    postData["google_code"] = encryptValue(googleAuthCode)
                }
            }
            VERIFY_TYPE_SMS -> {
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showRes(R.string.start_012)
                    return
                } else {
                    postData["password"] = encryptValue(oldPwd)
                    postData["newpassword"] = encryptValue(newPwd)
                    postData["repassword"] = encryptValue(confirmNewPwd)
                    postData["sms_code"] = encryptValue(verifyCode)
                }
            }
            VERIFY_TYPE_EMAIL -> {
                if (TextUtils.isEmpty(emailCode)) {
                    ToastUtils.showRes(R.string.start_011)
                    return
                } else {
                    postData["password"] = encryptValue(oldPwd)
                    postData["newpassword"] = encryptValue(newPwd)
                    postData["repassword"] = encryptValue(confirmNewPwd)
                    postData["email_code"] = encryptValue(emailCode)
                }
            }
        }

        OkHttpUtil.postAsync("user/modify_pwd", postData, object : OkHttpUtil.DataListener {
            override fun onSuccess(method: String?, result: String?) {
                // A null or empty body is ignored, leaving the dialog open as it is.
                if (!result.isNullOrEmpty()) {
                    val resultEntity = gson.fromJson(result, VerifyResultEntity::class.java)
                    when (resultEntity.code) {
                        1100 -> {
                            verifyDialog.dismiss()
                            ToastUtils.showRes(R.string.account_056)
                            // Stores the change time in whole seconds as a string; for example,
                            // 12345 ms becomes "12".
                            AppPrefs.putActivityRecord(
                                "last_modify_pwd_time",
                                (System.currentTimeMillis() / 1000).toString()
                            )
                            // When the "hotbit" preference string is empty, the user is marked
                            // logged out and UserStateEvent(6) is posted before the screen closes.
                            if (TextUtils.isEmpty(AppPrefs.getSharedInstance()
                                    .getString2("hotbit", ""))
                            ) {
                                AppPrefs.getInstance().putBoolean2("isLogin", false)
                                EventBus.getDefault().post(UserStateEvent(6))
                            }
                            this@ReSetPasswordActivity.onBackPressed()
                        }

                        // These codes clear only the Google code field and keep the dialog open
                        // for another try. Code 1231 does the same for the SMS field.
                        1307, 1208 -> {
                            edtGoogleAuthCode.setText("")
                            ToastUtils.showRes(R.string.toast_verifyCodeError)
                        }

                        1231 -> {
                            edtVerifyCode.setText("")
                            ToastUtils.showRes(R.string.toast_verifyCodeError)
                        }

                        else -> {
                            // Any other code closes the dialog and passes the code and message to
                            // the shared error handler under the "reset" tag.
                            verifyDialog.dismiss()
                            ApiRegistry.errorHandler.showTypedError(resultEntity.code, "reset", resultEntity.msg)
                        }
                    }
                }
            }

            override fun onError(method: String?, result: String?) {

            }

        })
    }

    /**
     * 验证码倒计时
     */
    inner class PhoneCodeCountdown(
        private var tvCodeSend: TextView,
        private val act: ReSetPasswordActivity
    ) : Runnable {
        /**
         * Each tick shows the count, reposts itself one second later and decrements. Starting from
         * 60, the label reads 60 s, 59 s … 1 s. On the tick where the count is 0 or below, the
         * label reverts, the count resets to 60 and the button is enabled again, about 60 seconds
         * after the press.
         */
        override fun run() {
            tvCodeSend.text = "$mCount s"
            if (mCount > 0) {
                mHandler.postDelayed(this, 1000)
                mCount--
            } else {
                tvCodeSend.text = act.getString(R.string.gl_get_code)
                mCount = 60
                tvCodeSend.isEnabled = true
            }
        }
    }

    inner class EmailCodeCountdown(
        private var tvCodeSend: TextView,
        private val act: ReSetPasswordActivity
    ) : Runnable {
        /**
         * Same scheme as PhoneCodeCountdown but on mCounts and emailHandler, so the email and SMS
         * timers never share a count.
         */
        override fun run() {
            tvCodeSend.text = "$mCounts s"
            if (mCounts > 0) {
                emailHandler.postDelayed(this, 1000)
                mCounts--
            } else {
                tvCodeSend.text = act.getString(R.string.gl_get_code)
                mCounts = 60
                tvCodeSend.isEnabled = true
            }
        }
    }

    /**
     * 发送邮件
     */
    private var mCounts = 60
    /**
     * The request goes out only while the button is enabled; afterwards the button is disabled and
     * a countdown is posted. A reply other than 1100 sets mCounts to -1, so the next tick takes
     * the reset branch and re-enables the button instead of waiting out the minute.
     */
    private fun sendEmailCode(tvEmailSend: TextView) {
        if (tvEmailSend.isEnabled) {
            try {
                val postData = HashMap<String, String>()
                // Template name sent to the server to select which captcha email is sent.
                postData["tpl"] = "EmailTplModifyPwdCaptcha"
                OkHttpUtil.postAsync("user/email/captcha", postData, object : OkHttpUtil.DataListener {
                    override fun onSuccess(method: String?, result: String?) {
                        if (!result.isNullOrEmpty()) {
                            val entity = gson.fromJson(result, VerifyResultEntity::class.java)
                            when (entity.code) {
                                1100 -> ToastUtils.showRes(R.string.start_014)
                                else -> {
                                    mCounts = -1
                                    ApiRegistry.errorHandler.showTypedError(entity.code, "code", entity.msg)
                                }
                            }
                        }
                    }

                    override fun onError(method: String?, result: String?) {
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        tvEmailSend.isEnabled = false
        val countDown = EmailCodeCountdown(tvEmailSend, this)
        emailHandler.post(countDown)
    }

    /**
     * 发送短信逻辑
     */
    private var mCount = 60
    /**
     * Mirrors sendEmailCode, but posts an empty body to the phone captcha endpoint and uses mCount
     * and mHandler. A reply other than 1100 likewise ends the countdown at its next tick.
     */
    private fun sendPhoneCode(tvVerifyTip: TextView) {
        if (tvVerifyTip.isEnabled) {
            try {
                val postData = HashMap<String, String>()
                OkHttpUtil.postAsync("user/phone/captcha", postData, object : OkHttpUtil.DataListener {
                    override fun onSuccess(method: String?, result: String?) {
                        if (!result.isNullOrEmpty()) {
                            val entity = gson.fromJson(result, VerifyResultEntity::class.java)
                            when (entity.code) {
                                1100 -> ToastUtils.showRes(R.string.start_014)
                                else -> {
                                    mCount = -1
                                    ApiRegistry.errorHandler.showTypedError(entity.code, "code", entity.msg)
                                }
                            }
                        }
                    }

                    override fun onError(method: String?, result: String?) {
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        tvVerifyTip.isEnabled = false
        val countDown = PhoneCodeCountdown(tvVerifyTip, this)
        mHandler.post(countDown)
    }

    /**
     * 输入密码框：是否显示明文
     */
    private fun togglePasswordVisibility(imageView: ImageView, editText: NoMenuEditText) {
        // A selected icon means plain text: selecting switches to HideReturnsTransformationMethod,
        // and deselecting switches back to masked input.
        val newState = imageView.isSelected.not()
        imageView.isSelected = newState
        editText.transformationMethod =
            if (newState) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // Puts the cursor back at the end of the text after the switch.
        editText.text?.let { editText.setSelection(it.toString().length) }
    }

    /**
     * 加密
     */
    private fun encryptValue(value: String): String {
        // Every password and verification code passes through here before being placed in the
        // request.
        return RsaUtils.encrypt(value)
    }

    /**
     * 验证并显示 Dialog
     */
    private fun validateAndVerify() {
        // Checks run in this order: empty fields, then length, then match. For example, a new
        // password "abc1234" with confirmation "abc12345" fails the length rule (7 < 8) and never
        // reaches the mismatch message.
        oldPwd = binding.edtOldPassword.text.toString()
        newPwd = binding.edtNewPassword.text.toString()
        confirmNewPwd = binding.edtNewPasswordAgain.text.toString()

        when {
            oldPwd.isEmpty() -> ToastUtil.showToast(this, getString(R.string.account_053))
            newPwd.isEmpty() -> ToastUtil.showToast(this, getString(R.string.account_054))
            confirmNewPwd.isEmpty() -> ToastUtil.showToast(this, getString(R.string.account_055))
            newPwd.length < 8 -> ToastUtil.showToast(this, getString(R.string.account_password_tip))
            newPwd != confirmNewPwd -> ToastUtil.showToast(this, getString(R.string.register14))
            else -> {
                // Opens the dialog at the step for the verifyType fixed in initView.
                verifyDialog.showStep(verifyType)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending countdown ticks so no runnable updates the dialog's views after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        emailHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * 验证方式
         */
        const val VERIFY_NO = -1
        /**
         * Passed to SecurityVerifyDialog.showStep and matched in submitModifyPassword to pick
         * which code field is required.
         */
        const val VERIFY_TYPE_GOOGLE = 0
        const val VERIFY_TYPE_SMS = 1
        const val VERIFY_TYPE_EMAIL = 2

        /**
         * Opens this screen from the given activity without extras.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, ReSetPasswordActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Ends the "changePassword" page tracking begun in onResume, so each visible period is tracked
     * as one page view.
     */
    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("changePassword")
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("changePassword")
    }

    override fun createBinding(): ActivityReSetPasswordBinding {
        return ActivityReSetPasswordBinding.inflate(layoutInflater)
    }

}
