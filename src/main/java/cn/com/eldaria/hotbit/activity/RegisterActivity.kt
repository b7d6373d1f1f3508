/*
 * Runs the sign-up screen, where a user registers with either an email address or a phone number
 * and a password. Tab selection sets regType, and the captcha helper's listener fills geetestJson
 * and captchaState. submitRegister snapshots and validates the form, then sends the captcha result
 * to request a verification code, and on success opens a CodeDialog. The dialog's submit posts
 * RSA-encrypted fields to account/register, and resend repeats the code request. createBinding
 * must build captchaHelper before initView binds it, and onDestroy releases it together with the
 * process-lifecycle observer.
 */
package cn.com.eldaria.hotbit.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.bean.Geetest
import cn.com.eldaria.hotbit.android.bean.invite.InviteCodeInfo
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.activity.SelectAreaCodeActivity
import cn.com.eldaria.hotbit.android.webview.WebViewActivity
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.captcha.GeetestHelper
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.custom.CodeDialog
import cn.com.eldaria.hotbit.custom.LoadingDialog
import cn.com.eldaria.hotbit.databinding.ActivityRegisterBinding
import cn.com.eldaria.hotbit.model.PrivacyPolicyEntity
import cn.com.eldaria.hotbit.net.http.api.response.CodeMsgContentResponse
import cn.com.eldaria.hotbit.util.BottomDialogUtils
import cn.com.eldaria.hotbit.util.LocaleHelper
import cn.com.eldaria.hotbit.core.util.RootUtil
import cn.com.eldaria.hotbit.util.RsaUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.util2.CommonUtils
import cn.com.eldaria.hotbit.util2.LogUtils
import cn.com.eldaria.hotbit.util2.OkHttpUtil
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Needed because the llContainer touch listener returns false without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class RegisterActivity : Base2Activity<ActivityRegisterBinding>() {

    /**
     * Rebuilt on every showCodeDialogInternal call; sendRegister and handleRegisterError reach the
     * dialog only through this field, so they act on the latest instance.
     */
    private var codeDialog: CodeDialog? = null
    /**
     * Overwritten by every showLoading call; hideLoading dismisses whichever instance was stored
     * last.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Verification state reported with the latest captcha result, passed unchanged to both the
     * email and the SMS code requests.
     */
    private var captchaState = 0
    /**
     * Assigned in createBinding so it exists before initView calls setupCaptchaHelper; destroyed
     * in onDestroy.
     */
    private lateinit var captchaHelper: GeetestHelper
    /**
     * Registered in initData only while null and removed and nulled in onDestroy, so each activity
     * instance adds at most one observer.
     */
    private var appObserver: ApplicationObserver? = null

    /** 1=推荐码有效 2=推荐码有误 3=推荐码格式有误 0=无推荐码 */
    private var inviteState = 0
    /**
     * Handed to SelectAreaCodeActivity.launch; its results arrive in onAreaCodeResult.
     */
    private lateinit var areaCodeLauncher: ActivityResultLauncher<Intent>
    /**
     * Time of the last accepted terms request. Example: a click at 10000 ms is accepted, one at
     * 12000 ms is ignored (2000 is not above 3000), and one at 13001 ms is accepted.
     */
    private var lastServiceTermClick = 0L

    /**
     * These four fields are filled by submitRegister and read later by the code requests and
     * sendRegister, so edits made after pressing register are not sent until the user submits
     * again.
     */
    private var phoneNumber: String = ""
    private var email: String = ""
    private var password: String = ""
    private var confirmPassword: String = ""
    private val gson: Gson = GsonBuilder().create()

    /** 1=邮箱注册 2=手机注册 */
    private var regType = REG_TYPE_EMAIL
    /**
     * Shown in tvSelectCode by initView and replaced only by onAreaCodeResult; sent beside the
     * phone number for SMS codes and prefixed to it for the dialog and registration.
     */
    private var countryCode: String = "+372"

    /**
     * Latest captcha result JSON; empty means there is no usable result. It is cleared when a new
     * captcha dialog is ready and after response code 1239, which blocks submitRegister and resend
     * until the user verifies again.
     */
    private var geetestJson: String = ""

    companion object Launcher {
        private const val CLICK_INTERVAL_MS = 3000L
        private const val CODE_EMPTY = 0
        private const val REG_TYPE_EMAIL = 1  //注册类型--邮箱
        private const val CODE_VALID = 1
        private const val CODE_ERROR = 2
        private const val CODE_TAKEN = 2
        private const val CODE_TOO_MANY = 3
        /**
         * Matched against the whole code: "ab12c" passes, while "abcd" (four characters) and
         * "ab-12" fail.
         */
        private const val INVITE_CODE_REGEX = "[a-zA-Z0-9]{5,7}"

        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, RegisterActivity::class.java))
        }
    }

    /**
     * Tabs are set up before the launcher and the captcha binding; the binding relies on
     * captchaHelper already built in createBinding.
     */
    override fun initView() {
        super.initView()
        binding.tvRegister.isSelected = true
        binding.tvSelectCode.text = countryCode
        setupTabs()
        registerAreaCodeLauncher()
        setupCaptchaHelper()
        bindListeners()
    }

    //region tab切换
    private fun setupTabs(){
        // 初始化Tab
        binding.llLoginEmail.visibility = View.VISIBLE
        binding.llLoginPhone.visibility = View.GONE
        // Tab 0 is email and tab 1 is phone; the listener below maps positions in this order.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(resources.getString(R.string.register02)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(resources.getString(R.string.register03)))

        // The listener is added after both tabs, so the automatic selection of the first tab does
        // not trigger it; the initial email state comes from the lines above.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (binding.tabLayout.getSelectedTabPosition()) {
                    0 -> {
                        binding.llLoginEmail.visibility = View.VISIBLE
                        binding.llLoginPhone.visibility = View.GONE
                        binding.etLoginEmail.requestFocus()
                        // regType decides which input submitRegister validates and which code
                        // request and register parameter are used.
                        regType = REG_TYPE_EMAIL
                    }
                    1 -> {
                        binding.llLoginEmail.visibility = View.GONE
                        binding.llLoginPhone.visibility = View.VISIBLE
                        binding.etLoginPhone.requestFocus()
                        // 2 selects phone registration.
                        regType = 2
                    }
                    else -> {}
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                //取消选中
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                //重新选中
            }

        })

    }
    //endregion

    //点击事件，及各种监听
    private fun bindListeners() {
        //返回button返回
        setOnClick(binding.toolbarBack){
            CommonUtils.hideKeyboard(binding.toolbarBack)
            onBackPressed()
        }
        
        //选择区号
        setOnClick(binding.tvSelectCode){
            // Passing the launcher routes the chosen code back to onAreaCodeResult.
            SelectAreaCodeActivity.launch(this, areaCodeLauncher, 4)
        }
        //清除输入框
        setOnClick(binding.ivPhone){
            binding.etLoginPhone.setText("")
        }
        setOnClick(binding.ivEmail){
            binding.etLoginEmail.setText("")
        }
        
        //显隐密码
        setOnClick(binding.ivPsw){
            // The selected state means the password is shown as plain text.
            binding.ivPsw.isSelected = !binding.ivPsw.isSelected
            binding.etPassword.transformationMethod = if (binding.ivPsw.isSelected) {
                //选中，秘文变明文
                HideReturnsTransformationMethod.getInstance()
            } else {
                //反之
                PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor back to the end after the transformation is swapped.
            binding.etPassword.text?.let { binding.etPassword.setSelection(it.toString().length) }
        }
        setOnClick(binding.ivPsw1){
            binding.ivPsw1.isSelected = !binding.ivPsw1.isSelected
            binding.etPassword1.transformationMethod = if (binding.ivPsw1.isSelected) {
                //选中，秘文变明文
                HideReturnsTransformationMethod.getInstance()
            } else { //反之
                PasswordTransformationMethod.getInstance()
            }
            // Same toggle as above, applied to the confirmation field.
            binding.etPassword1.text?.let { binding.etPassword1.setSelection(it.toString().length) }
        }

        //已有账户去登录...
        setOnClick(binding.tvLogin){
            // Closes this screen instead of starting a login screen.
            finish()
        }

        //阅读并接受协议
        setOnClick(binding.tvYuedu){ binding.tvYuedu.isSelected = !binding.tvYuedu.isSelected }

        //服务条款
        setOnClick(binding.tvAgreement){
            openServiceTermDoc()
        }
        // 协议内文本跳转文档查看
        setOnClick(binding.tvRegisterDetail){
            openServiceTermDoc()
        }
        
        //推荐码输入框焦点发生变化
        binding.etTuijian.setOnFocusChangeListener { view, hasFocus ->
            onPasswordFocusChanged(binding, view, hasFocus)
        }
        //LinearLayout触摸时允许获取焦点
        binding.llContainer.setOnTouchListener { view, event ->
            onTouchFocus(view, event)
        }
        //根布局监听键盘状态
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            clearFocusIfKeyboardHidden(binding)
        }
        
        //设置下一步的点击事件
        setOnClick(binding.tvRegister){
            submitRegister()
        }

        binding.etLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val inputStr = s.toString()
                CommonUtils.validateInputWithDelete(inputStr, binding.etLoginPhone, binding.ivPhone)
            }
        })
        binding.etLoginEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val inputStr = s.toString()
                CommonUtils.validateInputWithDelete(inputStr, binding.etLoginEmail, binding.ivEmail)
            }
        })
    }

    private fun onPasswordFocusChanged(
        binding: ActivityRegisterBinding,
        view: View?,
        hasFocus: Boolean
    ) {
        // The trimmed text is checked, so surrounding spaces never affect the format test.
        checkInviteCode(hasFocus, binding.etTuijian.text.toString().trim())
    }

    private fun onTouchFocus(view: View, event: MotionEvent): Boolean {
        view.isFocusableInTouchMode = true
        return false
    }

    private fun clearFocusIfKeyboardHidden(binding: ActivityRegisterBinding) {
        if (!isKeyboardVisible(binding.root) && binding.etTuijian.hasFocus()) {
            binding.etTuijian.clearFocus()
        }
    }

    //点击同意协议，查看文档
    private fun openServiceTermDoc(){
        val clickTime = System.currentTimeMillis()
        // Throttles repeated taps; both the checkbox text and the detail text share this
        // timestamp.
        if (clickTime - lastServiceTermClick > CLICK_INTERVAL_MS) {
            showLoading()
            OkHttpUtil.getAsync("public/help?page=serviceTerm", object : OkHttpUtil.DataListener {
                override fun onError(serverTag: String?, message: String?) {
                    hideLoading()
                }

                override fun onSuccess(serverTag: String?, jsonData: String?) {
                    hideLoading()
                    // Only a non-empty body with code 1100 and a non-null article opens the web
                    // view; any other reply just hides the loading dialog.
                    if (!jsonData.isNullOrEmpty()) {
                        val termDocument = gson.fromJson(jsonData, PrivacyPolicyEntity::class.java)
                        if (termDocument.code == 1100) {
                            val content = termDocument.content.article
                            if (content != null) {
                                WebViewActivity.start(
                                    this@RegisterActivity,
                                    content.body,
                                    content.title,
                                    "html"
                                )
                            }
                        }
                    }
                }
            })
            // Recorded when the request is sent, not when it completes, so the window starts at
            // the tap.
            lastServiceTermClick = clickTime
        }
    }
    
    //校验输入后进行极验验证，通过后弹出验证码弹窗
    private fun submitRegister() {
        CommonUtils.hideKeyboard(binding.tvRegister)
        phoneNumber = binding.etLoginPhone.text.toString().trim()
        email = binding.etLoginEmail.text.toString().trim()
        password = binding.etPassword.text.toString().trim()
        confirmPassword = binding.etPassword1.text.toString().trim()

        // Checks run in order and the first failure shows its toast and stops. Only the field for
        // the current regType must be filled. Passwords must be 8 to 32 characters: 7 is rejected,
        // 8 and 32 pass, and 33 is rejected.
        when {
            regType == REG_TYPE_EMAIL && email.isEmpty() -> {
                ToastUtils.showRes(R.string.registerEmailNull)
            }

            regType == 2 && phoneNumber.isEmpty() -> {
                ToastUtils.showRes(R.string.registerPhoneNull)
            }

            password.isEmpty() -> {
                ToastUtils.showRes(R.string.register05)
            }

            password.length <= 7 || password.length > 32 -> {
                ToastUtils.showRes(R.string.toast_passwordErrorFormat)
            }

            confirmPassword.isEmpty() -> {
                ToastUtils.showRes(R.string.register06)
            }

            password != confirmPassword -> {
                ToastUtils.showRes(R.string.register14)
            }

            binding.tvYuedu.isSelected == false -> {
                ToastUtils.showRes(R.string.common_011)
            }

            // inviteState comes from the last invite check; CODE_EMPTY and CODE_VALID both let
            // submission continue.
            inviteState == CODE_TOO_MANY -> {
                ToastUtils.showRes(R.string.invite_066)
            }

            inviteState == CODE_ERROR -> {
                ToastUtils.showRes(R.string.invite_065)
            }

            geetestJson.isEmpty() -> {
                ToastUtils.showRes(R.string.common_003)
            }

            else -> {
                // Parsed fresh on each submit, so a newer captcha result is always used.
                val geetest = gson.fromJson(geetestJson, Geetest::class.java)
                if (regType == REG_TYPE_EMAIL) {
                    // The lambda differs from the resend path: here a successful code request
                    // opens the dialog.
                    verifyEmailGeetest(geetest) {
                        showCodeDialogInternal()
                    }
                } else {
                    verifySmsGeetest(geetest) {
                        showCodeDialogInternal()
                    }
                }
            }
        }
    }

    //检测推荐码是否有效
    private fun checkInviteCode(hasFocus: Boolean, code: String) {
        // Runs only when focus leaves a non-empty field; every other case resets to CODE_EMPTY.
        if (!hasFocus && code.isNotEmpty()) {
            // A format failure is decided locally with no network call and stored as CODE_TOO_MANY
            // (3).
            if (!Regex(INVITE_CODE_REGEX).matches(code)) {
                inviteState = CODE_TOO_MANY
                updateInviteRebateText(CODE_TOO_MANY)
            } else {
                // Asynchronous: inviteState changes only when this callback runs.
                ApiRegistry.apiService.fetchInviteCodeInfo(code, object : ApiRegistry.ApiCallback<InviteCodeInfo>(){
                    override fun onError(error: ResultError) {
                        inviteState = CODE_ERROR
                        updateInviteRebateText(CODE_ERROR)
                    }

                    override fun onSuccess(data: InviteCodeInfo?) {
                        // A null body or any state other than 1 is treated as an invalid code.
                        if (data != null && data.state == CODE_VALID) {
                            inviteState = CODE_VALID
                            updateInviteRebateText(CODE_VALID, data.spot_rebate_lv1_invitee)
                        } else {
                            inviteState = CODE_ERROR
                            updateInviteRebateText(CODE_ERROR)
                        }
                    }
                })

            }
        } else {
            inviteState = CODE_EMPTY
            updateInviteRebateText(CODE_EMPTY)
        }
    }

    /**
     * lv1Rate is a fraction that is scaled to a percentage and shown twice in the message; for
     * example, 0.25 becomes 25.0 before CommonUtils formats it.
     */
    private fun updateInviteRebateText(state: Int, lv1Rate: Double = 0.0) {
        val message: String
        val color: Int
        when (state) {
            CODE_VALID -> { //绿色
                message = "${getString(R.string.invite_094)}${CommonUtils.formatDoubleNoComma(lv1Rate*100)}% , ${getString(R.string.invite_095)}${CommonUtils.formatDoubleNoComma(lv1Rate*100)}%"
                color = ContextCompat.getColor(this, R.color.rate_up_0DAC63)
            }
            CODE_ERROR -> { //红色
                message = getString(R.string.invite_065)
                color = ContextCompat.getColor(this, R.color.rate_down_EC6F6F)
            }
            CODE_TOO_MANY -> { //红色
                message = getString(R.string.invite_066)
                color = ContextCompat.getColor(this, R.color.rate_down_EC6F6F)
            }
            else -> {
                // An empty text with color 0 leaves the note blank.
                message = ""
                color = 0
            }
        }
        binding.tvInviteNote.text = message
        binding.tvInviteNote.setTextColor(color)
    }

    // 判断键盘是否弹出
    private fun isKeyboardVisible(root: View): Boolean {
        val r = Rect()
        root.getWindowVisibleDisplayFrame(r)
        val dm = root.resources.displayMetrics
        // The keyboard counts as open when the visible frame ends over 100 dp above the root's
        // bottom. At density 3 the threshold is 300 px, so an 800 px gap counts and a 120 px gap
        // does not.
        return root.bottom - r.bottom > 100 * dm.density
    }

    //region 极验校验及请求验证码
    //邮箱注册的极验校验
    private fun verifyEmailGeetest(geetest: Geetest, onSuccess: () -> Unit) {
        // Both callbacks hide the loading dialog before handling the result.
        showLoading()
        ApiRegistry.apiService.submitGeetestEmailCode(
            email,
            geetest.geetest_challenge,
            geetest.geetest_validate,
            geetest.geetest_seccode,
            captchaState,
            object : ApiRegistry.ResponseListener<String> {
                override fun onError(error: ResultError) {
                    hideLoading()
                    handleRegisterError(error, "email")
                }

                override fun onSuccess(data: String?) {
                    hideLoading()
                    // The caller's lambda decides what follows: opening the dialog or restarting
                    // its countdown.
                    onSuccess.invoke()
                }
            })
    }

    private fun verifySmsGeetest(geetest: Geetest, onSuccess: () -> Unit) {
        showLoading()
        // Sends the country code and number separately, unlike the dialog and register calls,
        // which join them.
        ApiRegistry.apiService.submitPhoneVerification(
            countryCode,
            phoneNumber,
            geetest.geetest_challenge,
            geetest.geetest_validate,
            geetest.geetest_seccode,
            captchaState,
            object : ApiRegistry.ResponseListener<String> {
                override fun onError(error: ResultError) {
                    hideLoading()
                    handleRegisterError(error, "sms")
                }

                override fun onSuccess(data: String?) {
                    hideLoading()
                    onSuccess.invoke()
                }

            })
    }

    //验证码弹窗：提交注册或重发验证码
    private fun showCodeDialogInternal() {
        // For phone registration the code and number are joined; "+372" and "12345678" become
        // "+37212345678".
        val (type, value) = if (regType == REG_TYPE_EMAIL) "email" to email else "phone" to (countryCode + phoneNumber)
        codeDialog = CodeDialog.newInstance(this, type, value, "register")
        codeDialog?.setListener(object : CodeDialog.CodeListener {
            override fun onSubmit(vcode: String) {
                sendRegister(vcode)
            }

            //重发验证码
            override fun onResend() {
                // After code 1239 the captcha result is cleared, so resend cannot proceed and
                // closes the dialog.
                if (geetestJson.isEmpty()) {
                    ToastUtils.showRes(R.string.common_003)
                    codeDialog?.dismiss()
                } else {
                    val geetest = gson.fromJson(geetestJson, Geetest::class.java)
                    if (regType == REG_TYPE_EMAIL) {
                        verifyEmailGeetest(geetest) { codeDialog?.startCountdown() }
                    } else {
                        verifySmsGeetest(geetest) { codeDialog?.startCountdown() }
                    }
                }
            }
        })
        codeDialog?.showDialog(fragmentManager)
    }

    /**
     * Email or phone, captcha, password and confirmation are each RSA-encrypted; reg_type, source,
     * ref and language are sent plain.
     */
    private fun sendRegister(vcode: String) {
        showLoading()
        val params = hashMapOf<String, String>()
        params["reg_type"] = "$regType"
        if (regType == REG_TYPE_EMAIL) {
            params["email"] = encryptField(email)
        } else {
            params["phone"] = encryptField(countryCode + phoneNumber)
        }
        params["captcha"] = encryptField(vcode)
        params["password"] = encryptField(password)
        params["confirm"] = encryptField(confirmPassword)
        params["source"] = "app"
        // Read from the field at submit time, not from the last checked value.
        val inviteCode = binding.etTuijian.text.toString().trim()
        if (inviteCode.isNotEmpty()) {
            params["ref"] = inviteCode
        }
        // language is added only for a Chinese system locale and omitted otherwise.
        if (LocaleHelper.isSystemChinese()) {
            params["language"] = "1"
        }

        OkHttpUtil.postAsync("account/register", params, object : OkHttpUtil.DataListener {
            override fun onError(serverTag: String?, message: String?) {
                hideLoading()
            }

            override fun onSuccess(serverTag: String?, jsonData: String?) {
                hideLoading()
                // An empty body only hides the loading dialog.
                if (jsonData.isNullOrEmpty()) return
                val response = gson.fromJson(jsonData, CodeMsgContentResponse::class.java)
                val code = response.code
                val msg = response.msg
                when (code) {
                    1100 -> {
                        val eventProp = mutableMapOf<String, Any>()
                        eventProp["type"] = if (regType == REG_TYPE_EMAIL) "email" else "phone"
                        // Code 1100 records a registerSuccess event tagged email or phone, then
                        // closes the screen.
                        AnalyticsTracker.onEventWithParams(this@RegisterActivity,  "registerSuccess", "",  eventProp)
                        finish()
                    }

                    // Clears the captcha result and restarts verification while the code dialog
                    // stays open; a failing start is only logged.
                    1239 -> {
                        ApiRegistry.errorHandler.showTypedError(1239, "code", msg)
                        geetestJson = ""
                        try {
                            captchaHelper.startVerification() //启动极验
                        } catch (e: Exception) {
                            LogUtils.d("极验验证还没有初始化，但是应该不可能发生")
                        }

                    }

                    1267 -> {
                        // Code 1267 also calls fetchConfigString with null before showing the
                        // error.
                        ApiRegistry.apiService.fetchConfigString(null)
                        ApiRegistry.errorHandler.showTypedError(code, "reg", msg)
                    }

                    1229 -> {
                        // Code 1229 empties the entered code but keeps the countdown; 1233 below
                        // also cancels it.
                        codeDialog?.clearCode()
                        ApiRegistry.errorHandler.showTypedError(code, "reg", msg)
                    }

                    1233 -> {
                        codeDialog?.clearCode()
                        codeDialog?.cancelCountdown()
                        ApiRegistry.errorHandler.showTypedError(code, "reg", msg)
                    }

                    else -> {
                        ApiRegistry.errorHandler.showTypedError(code, "reg", msg)
                    }
                }
            }
        })
    }

    /**
     * The single point where register fields are encrypted.
     */
    private fun encryptField(value: String): String {
        return RsaUtils.encrypt(value)
    }

    /**
     * Handles failures of the two code requests; type ("email" or "sms") is passed to the error
     * handler as its category.
     */
    private fun handleRegisterError(error: ResultError, type: String) {
        when (error.code) {
            1239 -> {
                ApiRegistry.errorHandler.showTypedError(1239, "code", error.message)
                geetestJson = ""
                try {
                    captchaHelper.startVerification()  //启动极验
                    // Sits inside the try, so if startVerification throws, the dialog stays open.
                    // dismissAllowingStateLoss lets the dismissal go through even after state has
                    // been saved.
                    codeDialog?.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    LogUtils.d("极验验证还没有初始化，但是应该不可能发生")
                }
            }

            1226 -> {
                ApiRegistry.errorHandler.showTypedError(1226, type, error.message)
            }

            else -> {
                ApiRegistry.errorHandler.showTypedError(error.code, type, error.message)
            }
        }
    }
    //endregion

    private fun setupCaptchaHelper() {
        // Requires captchaHelper from createBinding; calling it earlier would throw an
        // uninitialized lateinit error.
        captchaHelper.bindButton(binding.btnGeetest)
    }

    //region 选择区号的回调
    private fun registerAreaCodeLauncher() {
        areaCodeLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onAreaCodeResult(result)
        }
    }

    private fun onAreaCodeResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK || result.data == null) return
        val code = result.data?.getStringExtra("areaCode") ?: return
        // Only a value with exactly one "+" is accepted: "X+44" and "+44" both give "+44", while
        // "44" (no "+") and "a+b+c" leave the code unchanged.
        val reg = code.split("+")
        if (reg.size == 2) {
            countryCode = "+${reg[1]}"
            binding.tvSelectCode.text = countryCode
        }
    }
    //endregion

    private fun checkRootAccess() {
        // Only shows a notice; registration is still allowed on a rooted device.
        if (RootUtil.isRooted()) {
            BottomDialogUtils.showContentDialog(this, getString(R.string.root_tip))
        }
    }

    override fun initData() {
        // The null check prevents a second observer if initData runs again.
        if (appObserver == null) {
            appObserver = ApplicationObserver()
            appObserver?.setBackgroundCallback {
                // When the app leaves the foreground, both password fields are cleared unless
                // CodeDialog reports that it is showing; the snapshot fields are not touched.
                if (!CodeDialog.isShowing) {
                    binding.etPassword.setText("")
                    binding.etPassword1.setText("")
                }
            }
            // ProcessLifecycleOwner reports the whole app, so ON_STOP means the app went to the
            // background, not that this activity alone stopped.
            ProcessLifecycleOwner.get().lifecycle.addObserver(appObserver!!)
        }
        checkRootAccess()
    }

    override fun createBinding(): ActivityRegisterBinding {
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // Built here, before inflation, so captchaHelper is ready when initView calls
        // setupCaptchaHelper.
        captchaHelper = GeetestHelper(this, "register", 2,
            object : GeetestHelper.BaseGeetestListener() {
                override fun notifyVerifyResult(result: String?, state: Int) {
                    super.notifyVerifyResult(result, state)
                    // A null result is stored as empty, which submitRegister treats as not
                    // verified.
                    geetestJson = result ?: ""
                    captchaState = state
                }

                override fun onDialogReady(result: String) {
                    super.onDialogReady(result)
                    // A new challenge invalidates the previous result, so a stale one cannot be
                    // submitted.
                    geetestJson = ""
                }
            })
        
        return ActivityRegisterBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        captchaHelper.destroy()
        // The process lifecycle outlives this activity; without removal its callback would keep
        // the activity reachable.
        appObserver?.let {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
            appObserver = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onPageStart in onResume, so each visible period is reported as one page
        // view.
        AnalyticsTracker.onPageEnd("register")
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("register")
    }

    /**
     * A nested class holding only the callback; the activity supplies behaviour through
     * setBackgroundCallback.
     */
    class ApplicationObserver : LifecycleObserver  {
        private var backgroundCallback: (() -> Unit)? = null

        fun setBackgroundCallback(callback: () -> Unit) {
            backgroundCallback = callback
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onBackground() {
            backgroundCallback?.invoke()
            LogUtils.d("Register,onBackground!")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onForeground() {
            LogUtils.d("Register,onForeground!")
        }
    }

    private fun showLoading() {
        // Creates a new instance on every call, replacing the stored reference.
        loadingDialog = LoadingDialog.newInstance(resources.getString(R.string.cba_007))
        loadingDialog?.showDialog(fragmentManager)
    }

    private fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }
    
}
