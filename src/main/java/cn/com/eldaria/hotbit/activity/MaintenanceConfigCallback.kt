/*
 * Turns a fetched maintenance config into a toast with the title and message on separate lines. It
 * uses the zh_CN entry when the stored language is "zh-CN" and the en_US entry for any other
 * language. A null config or a missing entry for the chosen language shows nothing, and errors are
 * ignored.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.android.bean.SysConfigBean
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.ToastUtils

internal class MaintenanceConfigCallback : ApiRegistry.ResponseListener<SysConfigBean.MaintenanceConfig> {
    override fun onSuccess(config: SysConfigBean.MaintenanceConfig?) {
        if (config != null) {
            val maintenanceConfig =
                if ("zh-CN" == AppPrefs.getLanguage()) config.zh_CN else config.en_US
            if (maintenanceConfig != null) {
                ToastUtils.showText(
                    maintenanceConfig.title + "\n" + maintenanceConfig.msg
                )
            }
        }
    }

    override fun onError(e: ResultError) {}
}
