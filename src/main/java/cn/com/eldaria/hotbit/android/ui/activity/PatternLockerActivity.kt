/*
 * Lets the user either set a gesture pattern or verify one against the stored value, with the mode
 * taken from the launching intent's extra. The lock widget reports each changed pattern to the
 * listener, which routes it to setPattern or checkPattern. Those methods write a status message
 * and the shared flags stepCompleted and resultOk, and refreshUi then pushes the message and the
 * touch state to the screen. When the widget reports the gesture finished and resultOk is set, the
 * activity returns RESULT_OK and closes.
 */
package cn.com.eldaria.hotbit.android.ui.activity

import android.text.TextUtils
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.ui.widget.patternLocker.OnPatternChangedListener
import cn.com.eldaria.hotbit.android.ui.widget.patternLocker.PatternLockerView
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClick
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.StringEncoder
import cn.com.eldaria.hotbit.databinding.ActivityPatternLockerBinding

/**
 * 手势密码页面
 */
class PatternLockerActivity : Base2Activity<ActivityPatternLockerBinding>() {

    private var statusMessage: String? = null
    /**
     * Set once a pattern is saved or verified and never reset, so refreshUi keeps the widget
     * locked from then on.
     */
    private var stepCompleted = false
    private var savedPattern: String? = null

    /**
     * First entry in setting mode, held as the list's string form such as "[0, 1, 2, 4]"; null
     * means the next valid pattern is treated as the first entry.
     */
    private var firstPattern: String? = null
    private var mode = TYPE_SET
    /**
     * Read only in onPatternFinished; once it is true, the next finished gesture ends the activity
     * with RESULT_OK.
     */
    private var resultOk = false

    companion object {
        // 设置模式
        const val TYPE_SET = 1

        // 验证模式
        const val TYPE_CHECK = 2

        // 类型
        const val EXTRA_TYPE = "type"

        // 手势最少连接点数
        const val MIN_PATTERN_SIZE = 4
    }

    override fun createBinding(): ActivityPatternLockerBinding {
        return ActivityPatternLockerBinding.inflate(layoutInflater)
    }

    override fun init() {
        // A missing extra means setting mode, and any value other than TYPE_SET, not just
        // TYPE_CHECK, takes the checking branch.
        mode = intent.getIntExtra(EXTRA_TYPE, TYPE_SET)
        binding?.run {
            ibLeft.setOnClick {
                onBackPressed()
            }
            if (mode == TYPE_SET) {
                tvTitle.text = getString(R.string.patternLocker_setting)
                textMsg.text = getString(R.string.patternLocker_setting_password)
            } else {
                tvTitle.text = getString(R.string.patternLocker_checking)
                textMsg.text = getString(R.string.patternLocker_checking_password)
                // Loaded only in checking mode; in setting mode savedPattern stays null and is
                // never read.
                savedPattern = AppPrefs.getGestureData();
            }
            patternLockerView.setOnPatternChangedListener(object : OnPatternChangedListener {
                override fun onPatternStarted(patternLockerView: PatternLockerView, pattern: List<Int>) {
                }

                override fun onPatternChanged(patternLockerView: PatternLockerView, pattern: List<Int>) {
                    if (mode==TYPE_SET) {
                        setPattern(pattern);
                    } else {
                        checkPattern(pattern);
                    }
                }

                override fun onPatternFinished(patternLockerView: PatternLockerView) {
                    // The flag comes from onPatternChanged, so this closes the page only when a
                    // change handled before the finish event succeeded.
                    if (resultOk) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                override fun onPatternCleared(patternLockerView: PatternLockerView) {
                }

            })
        }
    }

    /**
     * 校验手势密码
     */
    private fun checkPattern(pattern: List<Int>) {
        // Short patterns are rejected before any comparison; for example, 3 points against
        // MIN_PATTERN_SIZE 4 only shows the error with 4 filled in.
        if (pattern.size < MIN_PATTERN_SIZE) {
            statusMessage = getString(R.string.patternLocker_error_grade, MIN_PATTERN_SIZE)
        } else {
            val patterStr = pattern.toString()
            // The list text, e.g. "[0, 1, 2, 4]", goes through StringEncoder.encode and is
            // compared with the stored value; on a mismatch only the message changes, so the
            // widget stays touchable for another try.
            val checkPass = savedPattern == StringEncoder.encode(patterStr)
            if (checkPass) {
                statusMessage = getString(R.string.patternLocker_checking_success)
                stepCompleted = true
                resultOk = true
            } else {
                statusMessage = getString(R.string.common_010)
            }
        }
        refreshUi()
    }

    /**
     * 设置手势密码
     */
    private fun setPattern(pattern: List<Int>) {
        // A too-short pattern also drops any first entry, so the user starts over from the first
        // step.
        if (pattern.size < MIN_PATTERN_SIZE) {
            firstPattern = null
            statusMessage = getString(R.string.patternLocker_error_grade, MIN_PATTERN_SIZE)
        } else if (TextUtils.isEmpty(firstPattern)) {
            firstPattern = pattern.toString()
            statusMessage = getString(R.string.patternLocker_confirm_password)
        } else {
            // The comparison is on list text, so the same points in another order, such as [0, 1,
            // 2, 4] against [4, 2, 1, 0], count as different and reset to the first step.
            if (firstPattern == pattern.toString()) {
                statusMessage = getString(R.string.patternLocker_setting_success)
                // Stores the confirmed list text through AppPrefs; resultOk is also set, so the
                // finished gesture closes the page.
                AppPrefs.setGestureData(firstPattern)
                stepCompleted = true
                resultOk = true
            } else {
                firstPattern = null
                statusMessage = getString(R.string.patternLocker_error_different)
            }
        }
        refreshUi()
    }

    /**
     * 刷新提示文字和手势控件的可触摸状态
     */
    private fun refreshUi() {
        binding?.run {
            // Once setting or checking has succeeded, the widget stops accepting touches; the
            // first entry of a new pattern leaves it open for the confirmation.
            patternLockerView.setTouchEnabled(!stepCompleted)
            textMsg.text = statusMessage
        }
    }

    override fun onResume() {
        super.onResume()
        // The page name "patternLocker" pairs this start with the end reported in onStop.
        AnalyticsTracker.onPageStart("patternLocker")
    }

    override fun onStop() {
        super.onStop()
        AnalyticsTracker.onPageEnd("patternLocker")
    }

}
