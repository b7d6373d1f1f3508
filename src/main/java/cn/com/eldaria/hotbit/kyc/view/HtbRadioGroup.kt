/*
 * Keeps one HtbRadioButton checked at a time. Each added button gets the group as its click
 * listener, and clicking an unchecked button moves the check to it and notifies the listener. The
 * first selection comes from an XML id attribute, applied when a child with that id is added.
 */
package cn.com.eldaria.hotbit.kyc.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cn.com.eldaria.hotbit.R

class HtbRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    private var checkedId: Int = -1
    private var checked: HtbRadioButton? = null
    private var listener: OnCheckedChangeListener? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HtbRadioGroup)
        // A value of -1 means no initial choice; onViewAdded compares this id with each child's
        // id.
        checkedId = ta.getResourceId(0, -1)
        ta.recycle()
    }

    fun getChecked(): HtbRadioButton? {
        return checked
    }

    override fun onClick(v: View?) {
        // Clicking the button that is already checked does nothing, so the listener is not called
        // twice.
        if (v is HtbRadioButton && v != checked) {
            setChecked(v)
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child is HtbRadioButton) {
            child.setOnClickListener(this)
            // A listener set after inflation misses this first check, because children are added
            // during inflation.
            if (checkedId != -1 && checkedId == child.id) {
                setChecked(child)
            }
        }
    }

    /**
     * Unchecks the old button first, then checks the new one. Passing null clears the selection,
     * and the listener is still told.
     */
    fun setChecked(v: HtbRadioButton?) {
        checked?.setChecked(false)
        v?.setChecked(true)
        checked = v
        listener?.onCheckedChanged(v)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: HtbRadioButton?)
    }
}
