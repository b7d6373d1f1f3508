package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber

/**
 * Business purpose: 退出登录(空方法,只发送请求无回调)
 */
class LogoutCallback : ResultSubscriber.Callback2<String>() {
    override fun onNext2(result: String?) {}
    override fun onError2(e: ResultError?) {}
}
