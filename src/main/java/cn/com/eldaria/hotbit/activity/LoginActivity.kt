/*
 * Runs the login screen in one of two modes. If a stored login exists and MarketUtils.enabled is
 * set, it shows a security panel that unlocks by fingerprint or gesture pattern. Otherwise it
 * shows account login with email and phone tabs. An account login needs a Geetest result in
 * geetestJson before RSA-encrypted credentials are posted to account/login, and response codes
 * then lead to a second-factor dialog, a captcha restart, or an app-info check that confirms the
 * login. Every success path clears MarketUtils.enabled and finishes. geetestHelper is created in
 * createBinding, so bindGeetestButton only takes effect after that has run.
 */
package cn.com.eldaria.hotbit.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.account.AppInfoBean
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.activity.ForgetPasswordActivity
import cn.com.eldaria.hotbit.android.ui.activity.SelectAreaCodeActivity
import cn.com.eldaria.hotbit.android.ui.dialog.ParachainAuctionDetailDialog
import cn.com.eldaria.hotbit.android.ui.widget.patternLocker.PatternLockerListener
import cn.com.eldaria.hotbit.android.ui.widget.patternLocker.PatternLockerView
import cn.com.eldaria.hotbit.android.webview.event.WebViewEvent
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.custom.CodeDialog
import cn.com.eldaria.hotbit.custom.LoadingDialog
import cn.com.eldaria.hotbit.databinding.ActivityLoginBinding
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.captcha.GeetestHelper
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.net.http.api.response.CodeMsgContentResponse
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.BottomDialogUtils
import cn.com.eldaria.hotbit.util.StringEncoder
import cn.com.eldaria.hotbit.util.IntentFactory
import cn.com.eldaria.hotbit.util.LocaleHelper
import cn.com.eldaria.hotbit.core.util.RootUtil
import cn.com.eldaria.hotbit.util.RsaUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.module.util.fingerprint.FingerprintCallback
import cn.com.eldaria.hotbit.module.util.fingerprint.FingerprintHelper
import cn.com.eldaria.hotbit.util2.CommonUtils
import cn.com.eldaria.hotbit.util2.LogUtils
import cn.com.eldaria.hotbit.util2.OkHttpUtil
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

class LoginActivity : Base2Activity<ActivityLoginBinding>() {

    /**
     * Used only by handleLoginResponse to parse the raw body returned by OkHttpUtil.
     */
    private val gson = GsonBuilder().create()
    /**
     * Holds EMAIL_MODE (1) or PHONE_MODE (2) and is switched only by the tab listener. The email
     * default matches setupTabs, which shows the email container first.
     */
    private var loginType = EMAIL_MODE
    /**
     * phoneNumber, email and password are copied from the inputs in submitLogin. A code retry and
     * sendVerifyCode reuse them, so they must not change between the first request and the retry.
     */
    private var phoneNumber = ""
    private var email = ""
    private var password = ""
    /**
     * Prefix joined directly onto phoneNumber for phone login and for verification codes. Only
     * onAreaCodeResult replaces it.
     */
    private var countryCode = "+372"
    /**
     * Holds the last Geetest result as JSON, or empty when no result is current. Both login
     * methods refuse to send while it is empty, and it is cleared whenever a captcha dialog opens
     * and when the server answers 1239.
     */
    private var geetestJson = ""
    private var geetestHelper: GeetestHelper? = null
    /**
     * Encoded stored pattern, compared in checkPattern against the encoding of the drawn pattern.
     */
    private var gestureData: String = ""
    private var appObserver: ApplicationObserver? = null
    //0-正常启动 1-通过app启动
    private var startType = 0
    //连续点击logo的次数
    private var clickCount = 0
    /**
     * Result integer from the Geetest listener, sent as geetest_success with each login request.
     */
    private var geetestSuccess = 0
    //进入后台前是否显示了指纹解锁的弹框
    private var patternWasVisible = false
    /**
     * Set once a drawn pattern matches and never reset. onComplete acts only after this is true.
     */
    private var patternPassed = false
    /**
     * Holds only the most recent code dialog. handleLoginResponse clears its input or dismisses
     * it.
     */
    private var codeDialog: CodeDialog? = null
    /**
     * Must be registered during initView. AndroidX rejects registerForActivityResult once the
     * activity is past creation, and a click on selectCodeText before registration would touch an
     * uninitialised lateinit.
     */
    private lateinit var areaCodeLauncher: ActivityResultLauncher<Intent>
    /**
     * Replaced on every showLoading, so dismissLoadingDialog can only close the latest dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    private var fingerprintHelper: FingerprintHelper? = null
    /**
     * Only onSuccess acts. Failure, error, help and cancel leave the screen unchanged so the user
     * can retry or switch to account login.
     */
    private val fingerprintCallback = object : FingerprintCallback {
        override fun onStart() {
        }

        // Follows the same exit as the pattern unlock, but the gesture error count is not reset
        // here. With startType 1 the screen closes silently, with no toast, event or result.
        override fun onSuccess() {
            //验证成功，使用指纹密码解锁
            MarketUtils.enabled = false
            if (startType == 1) {
                finish()
            } else {
                ToastUtils.showText(getString(R.string.str_dlcg))
                EventBus.getDefault().post(UserStateEvent(5))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        override fun onFailed() {
        }

        override fun onError() {
        }

        override fun onHelp() {
        }

        override fun onCancel() {
        }
    }
    /**
     * Registered on ProcessLifecycleOwner, so its ON_STOP and ON_START follow the whole app going
     * to the background or foreground, not this activity alone.
     */
    class ApplicationObserver : LifecycleObserver {
        private var onBackgroundAction: (() -> Unit)? = null

        /**
         * Keeps a single action; a later call replaces the earlier one.
         */
        fun doOnBackground(action: () -> Unit) {
            onBackgroundAction = action
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onBackground() {
            onBackgroundAction?.invoke()
            LogUtils.log("Login,onBackground!")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onForeground() {
            LogUtils.log("Login,onForeground!")
        }
    }

    //显示账号登录布局
    private fun showAccountLogin() {
        // Reached from initView, the accountLoginText click and resetAfterFailedUnlock. It hides
        // the security panel, shows the account panel, shows the current country code, wires the
        // area-code picker and binds the captcha button.
        binding.apply {
            if (securityContainer.visibility != View.GONE) {
                securityContainer.visibility = View.GONE
            }
            if (accountContainer.visibility != View.VISIBLE) {
                accountContainer.visibility = View.VISIBLE
            }
            setupTabs()
            selectCodeText.text = countryCode
            selectCodeText.setOnClickAction {
                SelectAreaCodeActivity.launch(this@LoginActivity, areaCodeLauncher, 0)
            }
            bindGeetestButton()
        }
    }

    private fun bindGeetestButton() {
        geetestHelper?.bindButton(binding.geetestButton)
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.let {
            it.dismiss()
        }
    }

    /**
     * Shows the stored email as the account name, or the telephone when no email is stored.
     * Fingerprint unlock is chosen when enabled; otherwise the pattern locker is shown.
     */
    private fun setupUnlock() {
        binding.apply {
            //用户名或昵称（在登录的按钮上方）
            var loginName = AppPrefs.getInstance().getString2("email","")
            if (loginName.isEmpty()) loginName = AppPrefs.getInstance().getString2("telephone","")
            nameText.text = loginName
            if (AppPrefs.isOpenFingerprint()) {
                noteText.setText(R.string.login_touch_unlock)
                fingerprintIcon.visibility = View.VISIBLE
                //指纹解锁
                fingerprintHelper = FingerprintHelper.Builder(this@LoginActivity)
                                .setCallback(fingerprintCallback)
                                .build()
                // Each tap replaces the current helper with a freshly built one using the same
                // callback. onPause and onDestroy stop whichever helper is current.
                fingerprintIcon.setOnClickAction {
                    fingerprintHelper = FingerprintHelper.Builder(this@LoginActivity)
                                    .setCallback(fingerprintCallback)
                                    .build()
                }
            } else {
                noteText.setText(R.string.patternLocker_checking_password)
                //手势解锁
                gestureData = AppPrefs.getGestureData()
                patternLockerView.visibility = View.VISIBLE
                patternLockerView.setOnPatternChangedListener(object : PatternLockerListener {
                    // Each pattern change is checked, so patternPassed may already be true when
                    // onComplete fires.
                    override fun onChange(view: PatternLockerView, pattern: List<Int>) {
                        checkPattern(pattern)
                    }

                    override fun onComplete(view: PatternLockerView) {
                        if (patternPassed) {
                            MarketUtils.enabled = false
                            if (startType == 1) {
                                finish()
                            } else {
                                ToastUtils.showText(getString(R.string.str_dlcg))
                                EventBus.getDefault().post(UserStateEvent(5))
                                // Unlike the fingerprint path, this path also dismisses any
                                // loading dialog before finishing.
                                dismissLoadingDialog()
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }

                    override fun onStart(view: PatternLockerView, pattern: List<Int>) {}

                    override fun onClear(view: PatternLockerView) {}
                })
            }
        }
    }

    private fun registerAreaCodeLauncher() {
        areaCodeLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onAreaCodeResult(result)
        }
    }

    /**
     * The extra must contain exactly one '+'. For example, "X+44" splits into ["X", "44"] and
     * gives "+44". A value with no '+' or with two of them leaves countryCode unchanged.
     */
    private fun onAreaCodeResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK && result.data != null) {
            val value = result.data?.getStringExtra("areaCode")
            val parts = value?.split("+")
            if (parts != null && parts.size == 2) {
                countryCode = "+" + parts[1]
                binding.selectCodeText.text = countryCode
            }
        }
    }

    /**
     * Wires text watchers and click actions once per creation. The logic behind each control lives
     * in the methods it calls.
     */
    private fun bindListeners() {
        binding.apply {
            loginPhoneEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val phone = s.toString()
                    CommonUtils.validateInputWithDelete(phone, loginPhoneEdit, phoneIcon)
                }
            })

            loginEmailEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val eMail = s.toString()
                    CommonUtils.validateInputWithDelete(eMail, loginEmailEdit, emailIcon)
                }
            })

            toolbarBackButton.setOnClickAction {
                onBackPressed()
            }

            languageText.setOnClickAction {
                SwitchLanguageActivity.launch(this@LoginActivity)
            }

            phoneIcon.setOnClickAction {
                loginPhoneEdit.setText("")
            }

            emailIcon.setOnClickAction {
                loginEmailEdit.setText("")
            }

            // A selected icon means the password is shown in plain text. Changing the
            // transformation method moves the cursor, so the selection is put back at the end of
            // the text.
            passwordIcon.setOnClickAction {
                passwordIcon.isSelected = !passwordIcon.isSelected
                passwordEdit.transformationMethod = if (passwordIcon.isSelected) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                val text = passwordEdit.text
                if (text != null) {
                    passwordEdit.setSelection(text.toString().length)
                }
            }

            registerText.setOnClickAction {
                // When the stored language is "zh-CN", a notice dialog is shown and registration
                // is not opened.
                if ("zh-CN" == AppPrefs.getLanguage()) {
                    ParachainAuctionDetailDialog.newInstance(
                        getString(R.string.HOTBIT),
                        "We apologize for the inconvenience.\n" +
                                "According to relevant laws and regulations, our services are unavailable to users with IP address from your country/region."
                    ).showDialog(fragmentManager)
                } else {
                    RegisterActivity.launch(this@LoginActivity)
                }
            }

            forgetPasswordText.setOnClickAction {
                ForgetPasswordActivity.start(this@LoginActivity)
            }

            logoImage.setOnClickAction {
                if (clickCount >= 8) {
                    //点击次数足够后填入密码
                    clickCount = 0
                    val pwd = IntentFactory.secretText()
                    passwordEdit.setText(pwd)
                } else {
                    clickCount++
                }
            }

            loginText.setOnClickAction {
                submitLogin()
            }
        }
    }

    private fun encryptField(s: String): String {
        return RsaUtils.encrypt(s)
    }

    /**
     * The first attempt sends no captcha. CodeDialog's submit calls again with the entered code,
     * and that retry still needs a non-empty geetestJson. The loading dialog is shown before the
     * request and closed by whichever path ends it.
     */
    private fun loginWithEmail(captcha: String = "") {
        if (geetestJson.isEmpty()) {
            ToastUtils.showRes(R.string.common_003)
            return
        }
        showLoading()
        val params = HashMap<String, String>().apply {
            put("type", loginType.toString())
            put("email", encryptField(email))
            put("password", encryptField(password))
            put("source", "app")
            put("geetest_success", geetestSuccess.toString())
            if (captcha.isNotEmpty()) {
                put("captcha", encryptField(captcha))
            }
            // Marks the request Chinese only when the system locale is Chinese; otherwise no
            // language key is sent.
            if (LocaleHelper.isSystemChinese()) {
                put("language", "1")
            }
            // Every key of the Geetest result is added last, so a key with the same name as an
            // earlier field overwrites it. If the JSON fails to parse, only the error is logged
            // and the request goes out without captcha fields.
            try {
                val json = JSONObject(geetestJson)
                val iterator = json.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next().toString()
                    put(key, json.getString(key))
                }
            } catch (ex: JSONException) {
                LogUtils.log("解析数据报错了:${ex.message}")
            }
        }
        // A transport error always shows message 5004. Any reply body, including a failure code,
        // goes to handleLoginResponse.
        OkHttpUtil.postAsync("account/login", params, object: OkHttpUtil.DataListener {
            override fun onSuccess(url: String?, message: String?) {
                handleLoginResponse(message)
            }
            override fun onError(url: String?, msg: String?) {
                dismissLoadingDialog()
                ApiRegistry.errorHandler.showErrorMessage(5004, msg)
            }
        })
    }
    /**
     * Same as loginWithEmail except the phone field. The country code and number are encrypted as
     * one string, so "+44" and "7700900" become "+447700900".
     */
    private fun loginWithPhone(captcha: String = "") {
        if (geetestJson.isEmpty()) {
            ToastUtils.showRes(R.string.common_003)
            return
        }
        showLoading()
        val params = HashMap<String, String>().apply {
            put("type", loginType.toString())
            put("phone", encryptField(countryCode + phoneNumber))
            put("password", encryptField(password))
            put("source", "app")
            put("geetest_success", geetestSuccess.toString())
            if (captcha.isNotEmpty()) {
                put("captcha", encryptField(captcha))
            }
            if (LocaleHelper.isSystemChinese()) {
                put("language", "1")
            }
            try {
                val json = JSONObject(geetestJson)
                val iterator = json.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next().toString()
                    put(key, json.getString(key))
                }
            } catch (ex: JSONException) {
                LogUtils.log("解析数据报错了:${ex.message}")
            }
        }
        OkHttpUtil.postAsync("account/login", params, object: OkHttpUtil.DataListener {
            override fun onSuccess(url: String?, message: String?) {
                handleLoginResponse(message)
            }

            override fun onError(url: String?, msg: String?) {
                dismissLoadingDialog()
                ApiRegistry.errorHandler.showErrorMessage(5004, msg)
            }
        })
    }
    /**
     * A successful login response is not trusted alone: only an AppInfoBean whose isLogined() is
     * true completes the login. Otherwise, or on error, the loading dialog closes and the screen
     * stays. Both outcomes switch to the UI thread.
     */
    private fun fetchAppInfo() {
        ApiRegistry.apiService.loadAppInfo(object: ApiRegistry.ResponseListener<AppInfoBean?> {
            override fun onSuccess(bean: AppInfoBean?) {
                if (bean != null && bean.isLogined()) {
                    runOnUiThread { completeLogin() }
                } else {
                    runOnUiThread { dismissLoadingDialog() }
                }
            }
            override fun onError(error: ResultError) {
                runOnUiThread { dismissLoadingDialog() }
            }
        })
    }
    /**
     * Resets the persisted gesture error count, so the five-failure limit in checkPattern starts
     * again. When not opened with startType 1, the "hotbit" value from shared prefs is returned to
     * the caller as "loginHotbit".
     */
    private fun completeLogin() {
        AppPrefs.setGestureErrorCount(0)
        MarketUtils.enabled = false
        if (startType == 1) {
            finish()
        } else {
            ToastUtils.showText(getString(R.string.str_dlcg))
            EventBus.getDefault().post(UserStateEvent(5))
            dismissLoadingDialog()
            setResult(Activity.RESULT_OK, Intent().putExtra("loginHotbit", AppPrefs.getSharedInstance().getString2("hotbit","")))
            finish()
        }
    }
    /**
     * Turns the login reply into the next step. An empty reply only closes the loading dialog.
     * Success keeps the dialog open until fetchAppInfo decides. Code 1236 opens a second-factor
     * dialog chosen by data. Codes 1231, 1208 and 1308 clear the entered code. Code 1239 restarts
     * the captcha. Any other code is shown as an error.
     */
    private fun handleLoginResponse(message: String?) {
        if (message.isNullOrEmpty()) {
            dismissLoadingDialog()
            return
        }
        // The TypeToken keeps the String type argument at runtime so Gson parses data as a string.
        val type: Type = object : TypeToken<CodeMsgContentResponse<String>>() {}.type
        val response = gson.fromJson<CodeMsgContentResponse<String>>(message, type)
        if (response.isSuccess) {
            //登录成功后，获取个人中心的数据
            fetchAppInfo()
            return
        }
        //显示验证码
        if (response.code == 1236) {
            // Data 1 sends an email code and data 2 a phone code before the dialog opens. Data 3
            // opens a Google-code dialog without sending anything. Any other value just closes the
            // loading dialog.
            when (response.data.toInt()) {
                1 -> {
                    sendVerifyCode {
                        dismissLoadingDialog()
                        showCodeDialog(1)
                    }
                }
                2 -> {
                    sendVerifyCode {
                        dismissLoadingDialog()
                        showCodeDialog(2)
                    }
                }
                3 -> {
                    dismissLoadingDialog()
                    showCodeDialog(3)
                }
                else -> {
                    dismissLoadingDialog()
                }
            }
            return
        }
        //清空验证码
        if (response.code == 1231 || response.code == 1208 || response.code == 1308) {
            dismissLoadingDialog()
            //若验证码失败，则清空对应类型的验证码输入框
            codeDialog?.clearCode()
            ApiRegistry.errorHandler.showTypedError(response.code, "code", response.msg)
            return
        }
        //极验校验失败
        if (response.code == 1239) {
            dismissLoadingDialog()
            codeDialog?.dismiss()
            ApiRegistry.errorHandler.showTypedError(1239, "code", response.msg)
            //重新拉起极验验证
            geetestJson = ""
            try {
                geetestHelper?.startVerification()
            } catch (e: Exception) {
                LogUtils.log("极验验证还没有初始化，但是应该不可能发生")
            }
        } else {
            if (response.code == 1267) {
                // Code 1267 also triggers an app-info reload with no listener before the error is
                // shown.
                ApiRegistry.apiService.loadAppInfo(null)
            }
            ApiRegistry.errorHandler.showTypedError(response.code, "code", response.msg)
            dismissLoadingDialog()
        }
    }
    /**
     * Reads and trims the inputs, then validates in order: the field for the active tab, an empty
     * password, and a password under 8 characters. For example, "  abc1234 " trims to 7 characters
     * and only shows the length tip. Only the first failed check is reported.
     */
    private fun submitLogin() {
        binding.apply {
            CommonUtils.hideKeyboard(loginText)
            phoneNumber = loginPhoneEdit.text.toString().trim()
            email = loginEmailEdit.text.toString().trim()
            password = passwordEdit.text.toString().trim()
            if (loginType == EMAIL_MODE && email.isEmpty()) {
                ToastUtils.showRes(R.string.registerEmailNull)
                loginEmailEdit.requestFocus()
                return
            }
            if (loginType == PHONE_MODE && phoneNumber.isEmpty()) {
                ToastUtils.showRes(R.string.registerPhoneNull)
                loginPhoneEdit.requestFocus()
                return
            }
            if (password.isEmpty()) {
                ToastUtils.showRes(R.string.register05)
                passwordEdit.requestFocus()
                return
            }
            if (password.length < 8){
                ToastUtils.showRes(R.string.account_password_tip)
                return
            }
            if (loginType == EMAIL_MODE) {
                loginWithEmail()
            } else if (loginType == PHONE_MODE) {
                loginWithPhone()
            }
        }
    }

    private fun showLoading() {
        // Each call builds a new dialog and overwrites the field.
        loadingDialog =
            LoadingDialog.newInstance(resources.getString(R.string.cba_007))
        loadingDialog?.showDialog(fragmentManager)
    }

    /**
     * Only warns; login stays available on a rooted device.
     */
    private fun checkRoot() {
        if (RootUtil.isRooted()) {
            BottomDialogUtils.showContentDialog(this@LoginActivity, getString(R.string.root_tip))
        }
    }

    /**
     * Tab 0 is email and tab 1 is phone. The listener is the only place loginType changes, and the
     * initial container state matches the EMAIL_MODE default.
     */
    private fun setupTabs() {
        binding.apply {
            loginEmailContainer.visibility = View.VISIBLE
            loginPhoneContainer.visibility = View.GONE
            tabLayout.addTab(tabLayout.newTab().setText(resources.getString(R.string.login_02)))
            tabLayout.addTab(tabLayout.newTab().setText(resources.getString(R.string.login_03)))
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    when (tabLayout.selectedTabPosition) {
                        0 -> {
                            loginEmailContainer.visibility = View.VISIBLE
                            loginPhoneContainer.visibility = View.GONE
                            loginEmailEdit.requestFocus()
                            loginType = EMAIL_MODE
                        }
                        1 -> {
                            loginEmailContainer.visibility = View.GONE
                            loginPhoneContainer.visibility = View.VISIBLE
                            loginPhoneEdit.requestFocus()
                            loginType = PHONE_MODE
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    /**
     * Fewer than 4 points shows a hint and is not counted as a failure. A longer pattern's list
     * text, such as "[0, 1, 2, 5]", is encoded and compared with gestureData. Failures go into the
     * persisted count: a count of 3 becomes 4 with an error toast, and a count of 4 becomes 5 and
     * triggers resetAfterFailedUnlock. Touch is disabled once the pattern has passed.
     */
    private fun checkPattern(pattern: List<Int>) {
        binding.apply {
            if (pattern.size < 4) {
                ToastUtils.showText(getString(R.string.patternLocker_error_grade, 4))
            } else {
                if (gestureData == StringEncoder.encode(pattern.toString())) {
                    patternPassed = true
                    AppPrefs.setGestureErrorCount(0)
                } else {
                    val gestureErrorCount = AppPrefs.getGestureErrorCount() + 1
                    AppPrefs.setGestureErrorCount(gestureErrorCount)
                    if (gestureErrorCount >= 5) {
                        resetAfterFailedUnlock()
                    } else {
                        ToastUtils.showRes(R.string.common_010)
                    }
                }
            }
            patternLockerView.setTouchEnabled(!patternPassed)
        }
    }

    /**
     * The channel follows loginType, not the dialog type: email mode sends type 1 to the email,
     * phone mode sends type 2 to the full number. onSent runs only on success; an error closes the
     * loading dialog and shows the server message.
     */
    private fun sendVerifyCode(onSent: () -> Unit) {
        val type: Int
        val mail: String
        val phone: String
        if (loginType == EMAIL_MODE) {
            type = 1
            mail = email
            phone = ""
        } else {
            type = 2
            mail = ""
            phone = countryCode + phoneNumber
        }
        ApiRegistry.apiService.sendVerificationCode(type, mail, phone,
            object : ApiRegistry.ResponseListener<String?> {
                override fun onError(error: ResultError) {
                    dismissLoadingDialog()
                    ApiRegistry.errorHandler.showTypedError(error.code, "code", error.message)
                }

                override fun onSuccess(data: String?) {
                    onSent()
                }
            })
    }
    /**
     * Type 1 targets the email, type 2 targets the full phone number, with an empty target in
     * email mode, and any other type is a Google code with no target. Resend sends a new code and
     * restarts the countdown only once sending succeeds. Submit repeats the login for the current
     * tab with the code.
     */
    private fun showCodeDialog(codeType: Int) {
        var target = ""
        val targetType: String
        when (codeType) {
            1 -> {
                target = email
                targetType = "email"
            }
            2 -> {
                target = if (loginType == EMAIL_MODE) {
                    ""
                } else {
                    countryCode + phoneNumber
                }
                targetType = "phone"
            }
            else -> {
                targetType = "google"
            }
        }
        codeDialog = CodeDialog.newInstance(this, targetType, target, "login")
        codeDialog?.setListener(object : CodeDialog.CodeListener {
            override fun onResend() {
                sendVerifyCode {
                    codeDialog?.startCountdown()
                }
            }

            override fun onSubmit(code: String) {
                //重新请求一次
                if (loginType == EMAIL_MODE) {
                    loginWithEmail(code)
                } else {
                    loginWithPhone(code)
                }
            }
        })
        codeDialog?.showDialog(fragmentManager)
    }
    private fun resetAfterFailedUnlock() {
        // The result of the server logout is ignored. Local login data is cleared once it has
        // answered, whatever the response, so the request still carries the session.
        ApiRegistry.apiService.fetchConfigString(LogoutCallback {
            AppPrefs.getSharedInstance().clearLoginData()
            EventBus.getDefault().post(UserStateEvent(6))
        })
        // Runs immediately without waiting for the logout reply, so the account panel appears
        // while local data may not yet be cleared.
        showAccountLogin()
    }

    /**
     * Reads startType before anything uses it and registers the launcher during creation. The
     * unlock panel is shown only when a stored login exists and MarketUtils.enabled is set;
     * otherwise MarketUtils.enabled is cleared and account login is shown.
     */
    override fun initView() {
        super.initView()
        startType = intent.getIntExtra(START_TYPE_KEY, 0)
        registerAreaCodeLauncher()
        bindListeners()
        binding.apply {
            if (AppPrefs.isLoginState(true) && MarketUtils.enabled) {
                if (securityContainer.visibility != View.VISIBLE) {
                    securityContainer.visibility = View.VISIBLE
                }
                if (accountContainer.visibility != View.GONE) {
                    accountContainer.visibility = View.GONE
                }
                accountLoginText.setOnClickAction {
                    showAccountLogin()
                }
                setupUnlock()
            } else {
                MarketUtils.enabled = false
                showAccountLogin()
            }
        }
    }

    override fun initData() {
        // The null check keeps a single observer even if initData runs again. The password field
        // is cleared on background unless a CodeDialog is showing, so a pending code retry keeps
        // its password.
        if (appObserver == null) {
            val observer = ApplicationObserver()
            //进入后台时清空密码输入框
            observer.doOnBackground { if (!CodeDialog.isShowing) binding.passwordEdit.setText("") }
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
            appObserver = observer
        }
        // Runs once per initData call; the warning does not block any path.
        checkRoot()
    }

    /**
     * FLAG_SECURE is added before the layout is inflated. The Geetest listener stores each verify
     * result, and onDialogReady drops any stale result, so geetestJson only holds the outcome of
     * the latest captcha dialog.
     */
    override fun createBinding(): ActivityLoginBinding {
        //禁止截屏+录屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        geetestHelper = GeetestHelper(this, "login", 2,
            object : GeetestHelper.BaseGeetestListener() {
                override fun notifyVerifyResult(verifyResult: String?, result: Int) {
                    super.notifyVerifyResult(verifyResult, result)
                    geetestJson = verifyResult ?: ""
                    geetestSuccess = result
                }

                override fun onDialogReady(duration: String) {
                    super.onDialogReady(duration)
                    //每次弹框准备完毕了，都清空数据
                    geetestJson = ""
                }
            }
        )
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * When opened with startType 1, events are posted before the screen closes so listeners learn
     * the login was abandoned.
     */
    override fun onBackPressed() {
        CommonUtils.hideKeyboard(binding.root)
        if (startType ==1) {
            EventBus.getDefault().post(WebViewEvent(1))
            EventBus.getDefault().post(UserStateEvent(6, true))
        }
        super.onBackPressed()
    }

    /**
     * The observer must be removed because ProcessLifecycleOwner outlives this activity. Otherwise
     * its action would keep reaching a destroyed binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        geetestHelper?.destroy()
        appObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        appObserver = null
        fingerprintHelper?.stop()
        fingerprintHelper = null
    }

    /**
     * The Boolean returned by stop() is kept, and onResume builds a new helper only when it was
     * true.
     */
    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("login")
        fingerprintHelper?.let{
            patternWasVisible = it.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("login")
        if (patternWasVisible) {
            fingerprintHelper = FingerprintHelper.Builder(this@LoginActivity)
                    .setCallback(fingerprintCallback).build()
        }
    }

    override fun shouldFinishOnLogout(): Boolean {
        return false
    }

    /**
     * EMAIL_MODE and PHONE_MODE are the private values stored in loginType.
     */
    companion object {
        const val MODE_NONE = 0
        const val MODE_EMAIL = 1
        private const val PHONE_MODE = 2
        private const val EMAIL_MODE = 1
        private const val START_TYPE_KEY = "startType"
        @JvmOverloads
        fun start(context: Activity, type: Int = 0) {
            context.startActivity(Intent(context, LoginActivity::class.java).putExtra(START_TYPE_KEY, type))
        }
    }
}
