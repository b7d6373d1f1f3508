/*
 * Forwards toast setup calls to ToastCore, accepting only BaseToastView subclasses as styles.
 */
package cn.com.eldaria.hotbit.toast

import widgets.toast.core.ToastCore
import widgets.custom.view.toast.simple.DefaultToastView

import android.app.Application

/**
 * Toast 相关门面对象，封装 ToastCore 的方法。
 */
object ToastManager {
    fun init() {
        ToastCore.init()
    }

    /**
     * Generates a Java overload that omits view, which then defaults to a new DefaultToastView.
     */
    @JvmOverloads
    fun initialize(application: Application, view: BaseToastView = DefaultToastView()) {
        ToastCore.initialize(application, view)
    }

    fun setGlobalTag(tag: String?) {
        ToastCore.setGlobalTag(tag)
    }

    fun setView(view: BaseToastView) {
        ToastCore.setView(view)
    }
}
