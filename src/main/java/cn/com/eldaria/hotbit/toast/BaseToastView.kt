/*
 * Base toast style whose subclasses supply a content view and its message TextView; createView
 * builds the content, then makes sure the message view carries the id android.R.id.message, and
 * placement values come from ToastStyleDefaults.
 */
package cn.com.eldaria.hotbit.toast

import widgets.toast.core.style.ToastStyle
import widgets.toast.core.style.ToastStyleDefaults

import android.content.Context
import android.view.View
import android.widget.TextView

abstract class BaseToastView : ToastStyle<View> {
    override fun createView(context: Context?): View {
        // A null context throws here; getMessageView is called only after createContentView
        // returns, so its TextView must already exist by then.
        val root = createContentView(context!!)
        val messageView = getMessageView()
        if (messageView.id != android.R.id.message) {
            messageView.id = android.R.id.message
        }
        return root
    }

    protected abstract fun getMessageView(): TextView

    /**
     * 创建自定义内容视图
     */
    protected abstract fun createContentView(context: Context): View

    override fun getGravity(): Int {
        return ToastStyleDefaults.getGravity(this)
    }

    override fun getHorizontalMargin(): Float {
        return ToastStyleDefaults.getHorizontalMargin(this)
    }

    override fun getVerticalMargin(): Float {
        return ToastStyleDefaults.getVerticalMargin(this)
    }

    override fun getXOffset(): Int {
        return ToastStyleDefaults.getXOffset(this)
    }

    override fun getYOffset(): Int {
        return ToastStyleDefaults.getYOffset(this)
    }
}
