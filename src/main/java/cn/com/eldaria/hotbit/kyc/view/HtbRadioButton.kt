/*
 * Base class for selectable card views. A subclass builds its content view, gets filled from XML
 * attributes at construction, and redraws itself when its checked state changes.
 */
package cn.com.eldaria.hotbit.kyc.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cn.com.eldaria.hotbit.R

abstract class HtbRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        // This runs inside the superclass constructor, before subclass property initializers. A
        // null view skips the attribute reading and setContent.
        val contentView = createContentView()
        contentView?.let {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

            // Styleable indices: 0 description, 1 icon, 2 title
            val ta = context.obtainStyledAttributes(attrs, R.styleable.HtbRadioButton)
            // A value of -1 means no icon was given; KycTypeRadioButton sets an icon only when the
            // id is above zero.
            val resId = ta.getResourceId(1, -1)
            val name = ta.getString(2)
            val desc = ta.getString(0)
            ta.recycle()
            setContent(resId, name, desc)
        }
    }

    abstract fun createContentView(): View?

    abstract fun setContent(resId: Int, name: String?, desc: String?)

    abstract fun setChecked(checked: Boolean)
}
