/*
 * A radio card for picking a KYC type. It inflates a layout with an icon, a title and a state
 * image, shows the icon and title from XML, and swaps the state icon and title color when checked.
 */
package cn.com.eldaria.hotbit.kyc.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.com.eldaria.hotbit.R

class KycTypeRadioButton(
    context: Context,
    attrs: AttributeSet? = null
) : HtbRadioButton(context, attrs) {

    /**
     * These are assigned in createContentView, which the base init calls before this class's own
     * initialization. Because they have no initializer, those assignments are kept.
     */
    private lateinit var iconView: ImageView
    private lateinit var titleView: TextView
    private lateinit var stateView: ImageView

    override fun setContent(resId: Int, name: String?, desc: String?) {
        // An id of zero or below, such as the -1 default, keeps the layout's own icon; desc is not
        // used.
        if (resId > 0) {
            iconView.setImageResource(resId)
        }
        titleView.text = name
    }

    override fun setChecked(checked: Boolean) {
        // Checked shows kyc_state_checked_ic with color text_15B092. Unchecked shows
        // kyc_state_unchecked_ic with text_333333.
        val iconId = if (checked) checkedIconRes else uncheckedIconRes
        val colorId = if (checked) checkedColorRes else uncheckedColorRes
        stateView.setImageResource(iconId)
        titleView.setTextColor(ContextCompat.getColor(context, colorId))
    }

    override fun createContentView(): View? {
        // Inflated without a parent; the base class then adds it at full size.
        val content = FrameLayout.inflate(context, R.layout.radiobutton_kyc_type, null)
        iconView = content.findViewById(R.id.iv_icon)!!
        titleView = content.findViewById(R.id.tv_title)!!
        stateView = content.findViewById(R.id.iv_state)!!
        return content
    }

    companion object {
        private val checkedIconRes = R.drawable.kyc_state_checked_ic
        private val checkedColorRes = R.color.text_15B092
        private val uncheckedIconRes = R.drawable.kyc_state_unchecked_ic
        private val uncheckedColorRes = R.color.text_333333
    }
}
