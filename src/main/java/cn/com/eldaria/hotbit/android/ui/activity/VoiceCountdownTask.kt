/*
 * Runs each second on voiceCodeHandler and shows voiceCountdown. While the counter is above zero
 * it reposts and decrements; otherwise it restores the button text, resets the counter to 60 and
 * re-enables the button.
 */
package cn.com.eldaria.hotbit.android.ui.activity

import android.widget.TextView
import cn.com.eldaria.hotbit.R

class VoiceCountdownTask(
    private val view: TextView,
    private val activity: ForgetPasswordActivity
) : Runnable {
    override fun run() {
        view.text = "${activity.voiceCountdown} s"
        if (activity.voiceCountdown > 0) {
            activity.voiceCodeHandler.postDelayed(this, 1000L)
            activity.voiceCountdown--
        } else {
            view.text = activity.getString(R.string.gl_get_code)
            activity.voiceCountdown = 60
            view.isEnabled = true
        }
    }
}
