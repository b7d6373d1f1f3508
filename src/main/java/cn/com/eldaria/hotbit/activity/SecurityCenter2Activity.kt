/*
 * Security settings screen that reads the user's bound email, phone and Google authenticator from
 * AppPrefs, shows them, and sends row taps to bind or unbind flows through startActivityForResult.
 * Those flows report back through onActivityResult, which reloads the bindings or applies a
 * gesture toggle. Fingerprint toggles are applied in verifyListener.onSuccess instead.
 * fingerprintEnabled and gestureEnabled mirror AppPrefs and drive both switches and their
 * verify-time rows. Each switch snaps back to its stored state until the confirming flow succeeds.
 * onPause and onResume hide and reshow an open fingerprint dialog.
 */
package cn.com.eldaria.hotbit.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.ui.activity.AntiPhishingCodeActivity
import cn.com.eldaria.hotbit.android.ui.activity.PatternLockerActivity
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.BottomDialogUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.common.util.fingerprint.FingerprintCallback
import cn.com.eldaria.hotbit.common.util.fingerprint.FingerprintDialog
import cn.com.eldaria.hotbit.databinding.ActivitySecurityCenter2Binding

class SecurityCenter2Activity : Base2Activity<ActivitySecurityCenter2Binding>() {

    private var bindGoogle = false
    private var bindEmail = false
    private var bindTelephone = false
    /**
     * Number of bound methods among email, Google and phone, from 0 to 3. Changing the password
     * needs at least 2, and unbinding any one needs more than 2. For example, with email and phone
     * bound the count is 2: the password change opens, but tapping a bound row only shows the
     * account_036 toast.
     */
    private var boundCount = 0
    private var fingerprintEnabled = false
    private var gestureEnabled = false
    private var dialog: FingerprintDialog? = null
    // Set when onPause dismissed a showing fingerprint dialog, so onResume can show it again
    private var dialogPending = false

    companion object {
        /**
         * Request codes handled in onActivityResult. The verify launchers below use the literal
         * codes 123 and 4104 instead.
         */
        private const val LOGIN_VERIFY_REQUEST = 0x111
        private const val GESTURE_REQUEST = 0x123
    }

    override fun createBinding(): ActivitySecurityCenter2Binding =
        ActivitySecurityCenter2Binding.inflate(layoutInflater)

    override fun initData() {
        bindEmail = AppPrefs.getSharedInstance().getBoolean2("isBindEmail", false)
        bindGoogle = AppPrefs.getSharedInstance().getBoolean2("isBindGoogle", false)
        bindTelephone = AppPrefs.getSharedInstance().getBoolean2("isBindTelephone", false)
        // Recomputed on every initData call, so the counts stay current after a bind or unbind
        // flow returns with 123 or 4104.
        boundCount = listOf(bindEmail, bindGoogle, bindTelephone).count { it }

        val b = binding
        if (bindTelephone) {
            b.tvPhoneNumber.text = AppPrefs.getSharedInstance().getString2("telephone", "")
        }
        if (bindEmail) {
            b.tvEmail.text = AppPrefs.getSharedInstance().getString2("email", "")
        }
        // The Google row shows on or off text rather than an account value.
        b.tvVerify.text = getString(if (bindGoogle) R.string.account_on else R.string.account_off)
    }

    override fun initView() {
        val b = binding
        setOnClick(b.toolbarCommon2.leftButton) { onBackPressed() }
        b.toolbarCommon2.titleText.text = getString(R.string.account_057)

        setOnClick(b.ryChangePs) {
            if (boundCount >= 2) ReSetPasswordActivity.start(this)
            else ToastUtils.showRes(R.string.account_036)
        }
        setOnClick(b.lyGlVerify) {
            if (bindGoogle) {
                // Type 1 opens VerifyCommonActivity with isBind false. Type 0 opens the bind
                // screen. The same split applies to the phone and email launchers.
                if (boundCount > 2) startGoogleVerify(1) else ToastUtils.showRes(R.string.account_036)
            } else startGoogleVerify(0)
        }
        // This row checks bindTelephone and calls startEmailVerify. The next row checks bindEmail
        // and calls startPhoneVerify.
        setOnClick(b.rySms) {
            if (bindTelephone) {
                if (boundCount > 2) startEmailVerify(1) else ToastUtils.showRes(R.string.account_036)
            } else startEmailVerify(0)
        }
        setOnClick(b.ryMail) {
            if (bindEmail) {
                if (boundCount > 2) startPhoneVerify(1) else ToastUtils.showRes(R.string.account_036)
            } else startPhoneVerify(0)
        }
        setOnClick(b.ryLogin) { startActivity(Intent(this, LoginHistoryActivity::class.java)) }
        setOnClick(b.ryFishingCode) { startActivity(Intent(this, AntiPhishingCodeActivity::class.java)) }

        setOnClick(b.llFingerprintLoginVerify) { openLoginVerifySetting() }
        setOnClick(b.llGestureLoginVerify) { openLoginVerifySetting() }

        fingerprintEnabled = AppPrefs.isOpenFingerprint()
        gestureEnabled = AppPrefs.isOpenGesture()

        if (FingerprintManagerCompat.from(this).isHardwareDetected) {
            b.tvLoginFinger.text = getString(R.string.login_fingerFace_login, getString(R.string.login_touchID))
            // A stored "on" flag with no enrolled fingerprints is switched off and saved, so the
            // switch never shows a state the device cannot use.
            if (fingerprintEnabled && !FingerprintManagerCompat.from(this).hasEnrolledFingerprints()) {
                fingerprintEnabled = false
                AppPrefs.setOpenFingerprint(false)
            }
            b.fingerprintLogin.isChecked = fingerprintEnabled
            b.fingerprintLogin.setOnCheckedChangeListener { _, value ->
                if (fingerprintEnabled == value) return@setOnCheckedChangeListener
                // Fingerprint and gesture login are mutually exclusive. While gesture is on, the
                // fingerprint switch is forced off and the toast explains why.
                if (gestureEnabled) {
                    ToastUtils.showRes(R.string.login_tip_select_one)
                    b.fingerprintLogin.isChecked = false
                    AppPrefs.setOpenFingerprint(false)
                } else {
                    // The switch snaps back to the stored state. Only verifyListener.onSuccess
                    // changes fingerprintEnabled, so a failed or cancelled scan leaves it
                    // unchanged.
                    b.fingerprintLogin.isChecked = fingerprintEnabled
                    dialog = FingerprintDialog.Builder(this).setCallback(verifyListener).show()
                }
            }
        } else {
            b.llFingerprintContainer.visibility = View.GONE
            b.lineFingerprint.root.visibility = View.GONE
            fingerprintEnabled = false
            AppPrefs.setOpenFingerprint(false)
        }

        b.tvLoginGesture.text = getString(R.string.login_fingerFace_login, getString(R.string.login_gestureID))
        b.gestureLogin.isChecked = gestureEnabled
        b.gestureLogin.setOnCheckedChangeListener { _, value ->
            if (gestureEnabled == value) return@setOnCheckedChangeListener
            if (fingerprintEnabled) {
                ToastUtils.showRes(R.string.login_tip_select_one)
                b.gestureLogin.isChecked = false
                AppPrefs.setOpenGesture(false)
            } else {
                // Like the fingerprint switch, this reverts until PatternLockerActivity returns
                // RESULT_OK. The "type" extra is 2 when gesture is on and being turned off, and 1
                // when it is being turned on.
                b.gestureLogin.isChecked = gestureEnabled
                startActivityForResult(
                    Intent(this, PatternLockerActivity::class.java)
                        .putExtra("type", if (gestureEnabled) 2 else 1),
                    GESTURE_REQUEST
                )
            }
        }

        refreshFingerprintRow()
        refreshGestureRow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result is ignored, so a reverted switch stays at its stored state.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // These are the codes used by the phone, Google and email launchers. Reloading
            // refreshes the bound flags, boundCount and the shown phone, email and Google texts.
            123, 4104 -> initData()
            LOGIN_VERIFY_REQUEST -> {
                // Only the enabled toggle's row is refreshed, because a disabled row stays hidden.
                if (fingerprintEnabled) refreshFingerprintRow()
                if (gestureEnabled) refreshGestureRow()
            }
            GESTURE_REQUEST -> {
                // The locker returned OK, so the state is flipped. The switch is then set to
                // match, and the listener's guard ignores that change.
                gestureEnabled = !gestureEnabled
                if (gestureEnabled) ToastUtils.showText(
                    getString(R.string.login_fingerFace_loginSuccess, getString(R.string.login_gestureID))
                )
                AppPrefs.setOpenGesture(gestureEnabled)
                binding.gestureLogin.isChecked = gestureEnabled
                // Turning gesture off writes this verify-time value. onResume compares against the
                // same value.
                if (!gestureEnabled) AppPrefs.setLoginVerifyTime("2147483647")
                refreshGestureRow()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any open dialog and drops the reference so it does not outlive the activity.
        dialog?.dismiss()
        dialog = null
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("securityCenter")
        // The Boolean returned by dismiss is kept in dialogPending for onResume.
        dialog?.let { dialogPending = it.dismiss() }
    }

    override fun onResume() {
        super.onResume()
        // Reread on each resume so the anti-phishing code is current after returning from
        // AntiPhishingCodeActivity.
        binding.tvCodeTitle.text = AppPrefs.getInstance().getString2("anti_phishing_code", "")
        AnalyticsTracker.onPageStart("securityCenter")
        // The dialog is rebuilt only when one was pending and either fingerprint is off or the
        // verify time equals the value written when a toggle is turned off.
        if (dialogPending && (!fingerprintEnabled || AppPrefs.getLoginVerifyTime() == "2147483647")) {
            dialog = FingerprintDialog.Builder(this).setCallback(verifyListener).show()
        }
    }

    private fun openLoginVerifySetting() {
        // The result goes to the LOGIN_VERIFY_REQUEST branch, which refreshes the rows of
        // whichever toggle is enabled.
        startActivityForResult(Intent(this, LoginVerifySettingActivity::class.java), LOGIN_VERIFY_REQUEST)
    }

    /**
     * Shows the fingerprint verify-time row, labelled from the stored verify time, only while
     * fingerprint login is on; otherwise hides it.
     */
    private fun refreshFingerprintRow() {
        val b = binding
        if (fingerprintEnabled) {
            b.tvFingerprintLoginVerifyTime.setText(
                getString(LoginVerifySettingActivity.getLabelResId(AppPrefs.getLoginVerifyTime()))
            )
            b.llFingerprintLoginVerify.visibility = View.VISIBLE
        } else {
            b.llFingerprintLoginVerify.visibility = View.GONE
        }
    }

    /**
     * Gesture counterpart of refreshFingerprintRow, reading the same stored verify time.
     */
    private fun refreshGestureRow() {
        val b = binding
        if (gestureEnabled) {
            b.tvGestureLoginVerifyTime.setText(
                getString(LoginVerifySettingActivity.getLabelResId(AppPrefs.getLoginVerifyTime()))
            )
            b.llGestureLoginVerify.visibility = View.VISIBLE
        } else {
            b.llGestureLoginVerify.visibility = View.GONE
        }
    }

    private fun startPhoneVerify(type: Int) {
        if (type == 1) {
            startActivityForResult(
                Intent(this@SecurityCenter2Activity, VerifyCommonActivity::class.java)
                    .putExtra("type", 1)
                    .putExtra("isBind", false),
                123
            )
        } else {
            startActivityForResult(
                Intent(this@SecurityCenter2Activity, VerifyBindActivity::class.java)
                    .putExtra("bindType", 2),
                4104
            )
        }
    }

    private fun startGoogleVerify(type: Int) {
        if (type == 1) {
            startActivityForResult(
                Intent(this@SecurityCenter2Activity, VerifyCommonActivity::class.java)
                    .putExtra("type", 3)
                    .putExtra("isBind", false),
                123
            )
        } else {
            startActivityForResult(
                Intent(this@SecurityCenter2Activity, VerifyBindGoogleActivity::class.java),
                4104
            )
        }
    }

    private fun startEmailVerify(type: Int) {
        if (type == 1) {
            startActivityForResult(
                Intent(this@SecurityCenter2Activity, VerifyCommonActivity::class.java)
                    .putExtra("type", 2)
                    .putExtra("isBind", false),
                123
            )
        } else {
            startActivityForResult(
                Intent(this@SecurityCenter2Activity, VerifyBindActivity::class.java)
                    .putExtra("bindType", 1),
                4104
            )
        }
    }

    /**
     * Shared by both places that show the dialog. Only onSuccess changes state; onStart, onFailed,
     * onHelp and onCancel do nothing.
     */
    private val verifyListener = object : FingerprintCallback {
        override fun onStart() {}

        override fun onSuccess() {
            // A successful scan toggles the state whichever way the user requested. The switch
            // listener only shows the dialog when its value differs from fingerprintEnabled.
            fingerprintEnabled = !fingerprintEnabled
            if (fingerprintEnabled) ToastUtils.showText(
                getString(R.string.login_fingerFace_loginSuccess, getString(R.string.login_touchID))
            )
            AppPrefs.setOpenFingerprint(fingerprintEnabled)
            binding.fingerprintLogin.isChecked = fingerprintEnabled
            // Same reset as the gesture branch in onActivityResult, so turning either login method
            // off writes the same verify time.
            if (!fingerprintEnabled) AppPrefs.setLoginVerifyTime("2147483647")
            refreshFingerprintRow()
        }

        override fun onNotOpened() {
            // A bottom dialog with the login_tip_open_fingerprint_first text, and the state stays
            // unchanged.
            BottomDialogUtils.showContentDialog(this@SecurityCenter2Activity, getString(R.string.login_tip_open_fingerprint_first))
        }

        override fun onFailed() {}
        override fun onHelp() {}
        override fun onCancel() {}
    }
}
