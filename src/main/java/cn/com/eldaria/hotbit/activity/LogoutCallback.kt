/*
 * Wraps one action as a result callback that runs that same action whether the server sends a
 * result or an error, so the caller's cleanup always happens.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber

/**
 * Business purpose: 退出登录. The local login is cleared once the server has answered, so the request still carries
 * the session cookie.
 */
class LogoutCallback(private val done: () -> Unit = {}) : ResultSubscriber.Callback2<String>() {
    override fun onNext2(result: String?) = done()
    override fun onError2(e: ResultError?) = done()
}
