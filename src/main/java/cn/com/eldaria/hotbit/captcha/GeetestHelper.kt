/*
 * Wraps the GT3 captcha SDK for one scene: the constructor builds a GT3ConfigBean with pattern,
 * language and timeouts, attaches a GT3Listener and initialises GT3GeetestUtils with it. When the
 * SDK reports a button click, the listener fetches the scene's challenge parameters from the
 * backend, puts them on the config and resumes the SDK with getGeetest. Later SDK events are
 * logged and forwarded to the caller's BaseGeetestListener, and the app locale is reapplied on
 * close, failure and success. One SDK instance lives from construction until destroy, and
 * bindButton, refreshDialogLayout and startVerification all act on it.
 */
package cn.com.eldaria.hotbit.captcha

import android.content.Context
import cn.com.eldaria.hotbit.android.bean.SecurityGtcodeBean
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.LocaleHelper
import cn.com.eldaria.hotbit.model.GTCodeJYEntity
import cn.com.eldaria.hotbit.util2.LogUtils
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.geetest.sdk.views.GT3GeetestButton
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

/**
 * 极验人机验证辅助类
 *
 * 封装 GT3 极验 SDK 的初始化和事件处理逻辑.
 * 支持弹窗模式 ([PATTERN_POPUP]) 和绑定模式 ([PATTERN_BIND]).
 *
 * 使用方式:
 * 1. 创建实例: `helper = GeetestHelper(context, "login", GeetestHelper.PATTERN_POPUP, listener)`
 * 2. 如果绑定按钮: `helper.bindButton(gt3Button)`
 * 3. 触发验证: `helper.startVerification()`
 * 4. 不再使用时调用: `helper.destroy()`
 *
 * @param context 上下文
 * @param target 场景标识, 如 [SCENE_LOGIN], [SCENE_REGISTER] 等
 * @param pattern 显示模式, 弹窗模式 ([PATTERN_POPUP]) 或绑定模式 ([PATTERN_BIND])
 * @param listener 验证结果回调
 */
class GeetestHelper(context: Context, target: String, pattern: Int, listener: BaseGeetestListener) {

    /** 极验工具类实例 */
    private var geetestUtils: GT3GeetestUtils = GT3GeetestUtils(context)

    /**
     * Everything is set on the config before geetestUtils.init(config) at the end of this block.
     * The listener keeps a reference to the same config and sets API1 data on it later, on each
     * click.
     */
    init {
        val config = GT3ConfigBean()
        // 显示模式: 弹窗/绑定
        config.setPattern(pattern)
        // 点击验证码外部区域是否关闭验证
        config.setCanceledOnTouchOutside(false)
        //设置多语言
        val language = AppPrefs.getLanguage()
        // Maps the stored app language to an SDK language code. Only three values are matched
        // exactly; for example "tr-TR" gives "tr", and any other value, even another region of the
        // same language, falls back to "en".
        when (language) {
            "tr-TR" -> {
                config.setLang("tr")
            }
            "ru-RU" -> {
                config.setLang("ru")
            }
            "in-ID" -> {
                config.setLang("id")
            }
            else -> { //英文
                config.setLang("en")
            }
        }
        // 设置请求api1超时
        config.setTimeout(10000)
        // 设置请求api2超时
        config.setWebviewTimeout(10000)
        // 设置回调监听
        var success = 1
        // success starts at 1 and is captured by the listener. Each non-null backend response
        // overwrites it with bean.success, and onDialogResult passes its current value on. A null
        // bean or an error keeps the value from the previous fetch, or 1 if no fetch has returned
        // a bean yet.
        config.setListener(object : GT3Listener() {
            /**
             * 验证码点击按钮回调
             *
             * 需要从后台获取验证码参数后设置给 SDK.
             */
            override fun onButtonClick() {
                // 根据场景请求验证参数
                ApiRegistry.socketService.getSecurityGtcode(target, object : ApiRegistry.ResponseListener<SecurityGtcodeBean> {
                    override fun onSuccess(bean: SecurityGtcodeBean?) {
                        // Without a bean, API1 data is cleared and getGeetest is still called, so
                        // the SDK flow goes on instead of waiting.
                        if (bean == null) {
                            config.setApi1Json(null)
                            geetestUtils.getGeetest()
                            return
                        }
                        success = bean.success
                        // 设置api1结果
                        val data = GTCodeJYEntity.ParmasEntity(
                            bean.success,
                            bean.challenge,
                            bean.captchaId
                        )
                        // The parameters go through Gson to a JSON string and then into a
                        // JSONObject. If that parse throws, the config gets null, as on the other
                        // failure paths.
                        try {
                            config.setApi1Json(JSONObject(Gson().toJson(data)))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            config.setApi1Json(null)
                        }
                        // 继续执行验证
                        geetestUtils.getGeetest()
                    }

                    // A failed request takes the same path as a null bean: no API1 data, then
                    // getGeetest.
                    override fun onError(e: ResultError) {
                        config.setApi1Json(null)
                        geetestUtils.getGeetest()
                    }
                })
            }

            /**
             * 验证码关闭回调
             * @param num 关闭原因
             */
            override fun onClosed(num: Int) {
                LogUtils.d("GT3BaseListener-->onClosed-->$num")
                // The locale is set on context again before the caller is told, here and in
                // onFailed and onSuccess.
                LocaleHelper.setAppLocale(context, LocaleHelper.getLocale())
                listener.onClosed(num)
            }

            /**
             * 验证结果回调
             * @param result 验证结果（JSON 字符串）
             */
            override fun onDialogResult(result: String) {
                // The success dialog is shown before the result is forwarded. The code passed
                // along is the success value from the latest backend response, not anything parsed
                // from result.
                LogUtils.d("GT3BaseListener-->geetestResult-->$result")
                // 显示验证成功的对话框
                geetestUtils.showSuccessDialog()
                // 通知监听器验证结果
                listener.notifyVerifyResult(result, success)
            }

            /**
             * 验证失败回调
             * @param errorBean 错误信息
             */
            override fun onFailed(errorBean: GT3ErrorBean) {
                LogUtils.d("GT3BaseListener-->onFailed-->$errorBean")
                LocaleHelper.setAppLocale(context, LocaleHelper.getLocale())
                listener.onFailed(errorBean)
            }

            /**
             * 验证成功回调 (SDK 内部状态)
             * @param result 成功结果描述
             */
            override fun onSuccess(result: String) {
                LogUtils.d("GT3BaseListener-->onSuccess-->$result")
                LocaleHelper.setAppLocale(context, LocaleHelper.getLocale())
                listener.onSuccess(result)
            }

            /**
             * API1 返回码回调
             * @param code 返回码
             */
            override fun onReceiveCaptchaCode(code: Int) {
                LogUtils.d("GT3BaseListener-->onReceiveCaptchaCode-->$code")
                listener.onReceiveCaptchaCode(code)
            }

            /**
             * GT3 SDK 弹窗加载完成回调
             * @param duration 加载耗时
             */
            override fun onDialogReady(duration: String) {
                LogUtils.d("GT3BaseListener-->onDialogReady-->$duration")
                listener.onDialogReady(duration)
            }

            /**
             * 统计信息回调
             * @param statistics 统计数据
             */
            override fun onStatistics(statistics: String) {
                LogUtils.d("GT3BaseListener-->onStatistics-->$statistics")
                listener.onStatistics(statistics)
            }
        })

        // 初始化验证管理器
        geetestUtils.init(config)
    }

    /**
     * 绑定验证按钮
     *
     * 将极验验证上下文绑定到 GT3GeetestButton, 用于绑定模式的自定义按钮.
     *
     * @param gt3GeetestButton 自定义的验证按钮
     */
    fun bindButton(gt3GeetestButton: GT3GeetestButton) {
        // The button gets the same GT3GeetestUtils that init configured, so its events reach this
        // helper's listener.
        gt3GeetestButton.setGeetestUtils(geetestUtils)
    }

    /**
     * 刷新自定义弹窗布局
     */
    fun refreshDialogLayout() {
        geetestUtils.changeDialogLayout()
    }

    /**
     * 释放资源
     */
    fun destroy() {
        // 销毁验证控件
        geetestUtils.destory()
    }

    /**
     * 开始验证
     *
     * 触发验证流程.
     */
    fun startVerification() {
        // The backend request for challenge parameters is made from onButtonClick, not here.
        geetestUtils.startCustomFlow()
    }

    /**
     * 极验监听器基类
     *
     * 继承 GT3Listener 并扩展了自定义回调方法, 方便业务层按需重写.
     */
    open class BaseGeetestListener : GT3Listener() {
        /**
         * 通知验证结果
         *
         * @param geetestResult 验证结果
         * @param code 状态码
         */
        open fun notifyVerifyResult(geetestResult: String?, code: Int) {}

        /**
         * Empty bodies let a subclass override only the callbacks it needs. The helper's listener
         * calls these, plus onDialogReady and notifyVerifyResult, after logging.
         */
        override fun onSuccess(result: String?) {}
        override fun onFailed(gt3ErrorBean: GT3ErrorBean?) {}
        override fun onButtonClick() {}
        override fun onClosed(i: Int) {}
        override fun onReceiveCaptchaCode(i: Int) {}
        override fun onStatistics(s: String?) {}
    }

    /**
     * PATTERN values are passed to setPattern. SCENE values serve as target, the scene string sent
     * to getSecurityGtcode.
     */
    companion object {
        /** 弹窗模式 - 默认模式 */
        const val PATTERN_POPUP = 1

        /** 绑定模式 - 自定义按钮 */
        const val PATTERN_BIND = 2

        /** 绑定操作场景 */
        const val SCENE_BIND = "bind"

        /** 登录操作场景 */
        const val SCENE_LOGIN = "login"

        /** 注册操作场景 */
        const val SCENE_REGISTER = "register"

        /** 重置密码场景 */
        const val SCENE_RESET = "reset"
    }
}
