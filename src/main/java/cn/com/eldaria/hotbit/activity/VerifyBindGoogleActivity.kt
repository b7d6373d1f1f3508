/*
 * Shows a screen that fetches an authenticator secret key and a Base64 QR image, displays both,
 * and lets the user copy the key. Tapping the bind button runs doBindGoogle, which checks that a
 * key is loaded and that the password and code fields are filled. It then sends the code and
 * password through apiService.login, with a loading dialog shown until either callback runs. On
 * success it stores a preference flag, returns RESULT_OK and finishes.
 */
package cn.com.eldaria.hotbit.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.bean.account.AccountBean
import cn.com.eldaria.hotbit.android.bean.account.GoogleVerifyBean
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.ActivityVerifyBindGoogleBinding
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.util2.CommonUtils

class VerifyBindGoogleActivity : Base2Activity<ActivityVerifyBindGoogleBinding>() {
    /**
     * Holds the dialog from the latest showLoading call so that hideLoading can dismiss it; it
     * stays null until the first bind request.
     */
    private var loadingDialog: NewLoadingDialog? = null

    override fun createBinding(): ActivityVerifyBindGoogleBinding {
        return ActivityVerifyBindGoogleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding?.run {

            toolbar.leftButton.setOnClickAction {
                onBackPressed()
            }

            toolbar.titleText.text = getString(R.string.account_bindGoogle)

            ivPasswordEye.setOnClickAction {
                // The selected state means the password is shown as plain text.
                ivPasswordEye.isSelected = !ivPasswordEye.isSelected
                if (ivPasswordEye.isSelected) {
                    edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    // Puts the cursor back at the end of the text after the display changes; null
                    // text gives position 0.
                    edtPassword.setSelection(edtPassword.text?.length ?: 0)
                } else {
                    edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    edtPassword.setSelection(edtPassword.text?.length ?: 0)
                }
            }

            // Copies the secret key to the clipboard
            viewCodeBg.setOnClickAction {

                // Empty text means the key has not been fetched yet, so nothing is copied and no
                // toast appears.
                if (tvCode.text.toString().isNotEmpty()) {
                    CommonUtils.copyToClipboard(this@VerifyBindGoogleActivity, tvCode.text.toString())
                    ToastUtils.showRes(R.string.funds_022)
                }
            }
            tvBind.setOnClickAction {
                doBindGoogle()
            }
        }
    }

    override fun initData() {
        ApiRegistry.apiService.fetchGoogleVerify(object : ResultSubscriber.Callback2<GoogleVerifyBean>() {
            override fun onError2(e: ResultError?) {
                // A null error shows nothing.
                if (e != null) {
                    ApiRegistry.errorHandler.showErrorMessage(e.code, e.message)
                }
            }

            override fun onNext2(bean: GoogleVerifyBean?) {
                bean?.also {
                    binding?.apply {
                        // A missing key leaves the text empty, which doBindGoogle treats as not
                        // loaded and answers by fetching again.
                        tvCode.text = it.gaKeys ?: ""
                        // A null image string, or bytes that BitmapFactory cannot decode, give a
                        // null bitmap, so the image view is left without an image.
                        ivBindCode.setImageBitmap(it.image?.let { img -> decodeBase64Bitmap(img) })
                    }
                }

            }
        })
    }

    private fun doBindGoogle() {
        val code = binding!!.tvCode.text.toString()
        // No secret key loaded yet: request it again
        if (code.isEmpty()) {
            initData()
            return
        }
        binding?.also { binding ->
            val password = binding.edtPassword.text.toString().trim()
            // The password is trimmed, so input made only of spaces counts as empty.
            if (password.isEmpty()) {
                ToastUtils.showText(this@VerifyBindGoogleActivity, getString(R.string.account_enter_longin_password))
                // return@also leaves only the lambda, but it is the method's last statement, so no
                // request is sent.
                return@also
            }
            val authCode = binding.etGoogleCode.text.toString()
            if (authCode.isEmpty()) {
                ToastUtils.showText(this@VerifyBindGoogleActivity, getString(R.string.account_enter2FA1))
                return@also
            }
            // Both callbacks below call hideLoading, so the dialog closes on success and on error.
            showLoading()
            ApiRegistry.apiService.login(authCode, password, object : ResultSubscriber.Callback2<AccountBean>() {
                override fun onNext2(result: AccountBean?) {
                    hideLoading()
                    // The returned AccountBean is not read; any success callback alone sets the
                    // flag and closes the screen with RESULT_OK.
                    AppPrefs.getSharedInstance().putBoolean2("isBindGoogle", true)
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onError2(e: ResultError?) {
                    hideLoading()
                    e?.also {
                        ApiRegistry.errorHandler.showErrorMessage(it.code, it.message)
                    }

                }

            })
        }

    }

    private fun showLoading() {
        // Each call makes a new dialog with an empty message and replaces the stored reference.
        loadingDialog = NewLoadingDialog.newInstanceWithMessage("")
        loadingDialog?.showDialog(supportFragmentManager)
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }


    private fun decodeBase64Bitmap(imageBase64: String): Bitmap? {
        // Base64.decode throws IllegalArgumentException on malformed input; decodeByteArray
        // returns null when the bytes are not an image.
        val decodedByte = Base64.decode(imageBase64, Base64.DEFAULT)

        return BitmapFactory.decodeByteArray(decodedByte, 0,
            decodedByte.size)

    }

    override fun onPause() {
        super.onPause()
        // Ends the page timing that onResume starts under the same name.
        AnalyticsTracker.onPageEnd("accountBind_google")
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("accountBind_google")
    }


}
