/*
 * Runs each second on smsCodeHandler and shows smsCountdown. While the counter is above zero it
 * reposts and decrements; otherwise it restores the button text, resets the counter to 60 and
 * re-enables the button.
 */
package cn.com.eldaria.hotbit.android.ui.activity

import android.widget.TextView
import cn.com.eldaria.hotbit.R

class SmsCountdownTask(
    private val view: TextView,
    private val activity: ForgetPasswordActivity
) : Runnable {
    override fun run() {
        view.text = "${activity.smsCountdown} s"
        if (activity.smsCountdown > 0) {
            activity.smsCodeHandler.postDelayed(this, 1000L)
            activity.smsCountdown--
        } else {
            view.text = activity.getString(R.string.gl_get_code)
            activity.smsCountdown = 60
            view.isEnabled = true
        }
    }
}
