/*
 * Lets the user set a new password for an account in the forgotten-password flow. start passes a
 * type and an account through the intent, and initView reads them, shows the account and wires the
 * reset button to submitPasswordReset. That method checks both password fields, RSA-encrypts the
 * account and both passwords, and posts them asynchronously. The loading dialog is shown before
 * the post and dismissed in the callbacks, and on success the screen closes with a confirmation
 * toast.
 */
package cn.com.eldaria.hotbit.android.ui.activity

import android.app.Activity
import android.content.Intent
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.network.http.response.HttpInnerResult
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.ActivityForgetResetPasswordBinding
import cn.com.eldaria.hotbit.util.RsaUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.util2.OkHttpUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class ForgetResetPasswordActivity : Base2Activity<ActivityForgetResetPasswordBinding>() {
    /**
     * Read from the intent in initView, defaulting to 1 when absent, and sent as the request's
     * type field.
     */
    private var type = 0
    private var account: String? = null
    private var loadingDialog: NewLoadingDialog? = null
    /**
     * Parses the raw response text into HttpInnerResult in the success callback.
     */
    private val gson: Gson = GsonBuilder().create()

    override fun initView() {
        super.initView()
        binding.apply {
            type = intent.getIntExtra(EXTRA_TYPE, 1)
            account = intent.getStringExtra(EXTRA_ACCOUNT)
            layoutToolbar.titleText.text = getString(R.string.start_008)
            layoutToolbar.backButton.setOnClickAction {
                onBackPressed()
            }
            tvAccount.text = account
            tvResetPassword.setOnClickAction {
                submitPasswordReset()
            }
        }
    }

    private fun submitPasswordReset() {
        // Input is trimmed, so a field of only spaces counts as empty and surrounding spaces never
        // reach the request.
        val password = binding.etPassword.text.toString().trim()
        if (password.isEmpty()) {
            ToastUtils.showRes(R.string.account_054)
            return
        }
        val confirmPassword = binding.etConfirmPassword.text.toString().trim()
        if (confirmPassword.isEmpty()) {
            ToastUtils.showRes(R.string.account_055)
            return
        }
        // The comparison uses the trimmed values, so "abc " and "abc" count as matching.
        if (password != confirmPassword) {
            ToastUtils.showRes(R.string.register14)
            return
        }
        showLoadingDialog()
        // LinkedHashMap keeps the fields in insertion order: type, account, password, confirm.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["type"] = type.toString()
        // The account is encrypted along with both passwords, while the type is sent as plain
        // text.
        params["account"] = RsaUtils.encrypt(account)
        params["password"] = RsaUtils.encrypt(password)
        params["confirm"] = RsaUtils.encrypt(confirmPassword)
        OkHttpUtil.postAsync("account/reset/change", params, object : OkHttpUtil.DataListener {
            override fun onError(requestUrl: String?, errorMessage: String?) {
                dismissLoadingDialog()
                // Transport failures show a fixed error code instead of any server message.
                ApiRegistry.errorHandler.showErrorCode(5006)
            }

            override fun onSuccess(requestUrl: String?, returnData: String?) {
                // The callback acts only when the reported URL is this request's path; any other
                // URL leaves the dialog showing.
                if ("account/reset/change" == requestUrl) {
                    dismissLoadingDialog()
                    val result = gson.fromJson(returnData, HttpInnerResult::class.java)
                    // On success the screen closes and a confirmation toast appears; otherwise the
                    // server's code and message go to the shared error handler.
                    if (result.isSuccess) {
                        finish()
                        ToastUtils.showRes(R.string.account_056)
                    } else {
                        ApiRegistry.errorHandler.showErrorMessage(result.code, result.msg)
                    }
                }
            }
        })
    }

    private fun dismissLoadingDialog() {
        // The reference is set to null on every call, whether or not a dialog existed.
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        loadingDialog = null
    }

    private fun showLoadingDialog() {
        // Each call creates a new dialog and stores it as the one dismissLoadingDialog will close.
        loadingDialog = NewLoadingDialog.newInstanceWithMessage("")
        loadingDialog?.showDialog(supportFragmentManager)
    }

    override fun createBinding(): ActivityForgetResetPasswordBinding {
        return ActivityForgetResetPasswordBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("forgetPasswordReset")
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("forgetPasswordReset")
    }

    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_ACCOUNT = "account"

        /**
         * Entry point for this screen: the type and account travel as intent extras under the keys
         * above, which initView reads back.
         */
        fun start(context: Activity, type: Int, account: String) {
            val intent: Intent = Intent(context, ForgetResetPasswordActivity::class.java)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_ACCOUNT, account)
            context.startActivity(intent)
        }
    }
}
