/*
 * Adds client-identification headers, including a Base64-encoded JSON device-info value, to
 * requests whose host appears inside the configured WebSocket URL. Every other request is sent on
 * unchanged. The device-info string is built once on first use and cached in the instance field.
 */
package cn.com.eldaria.hotbit.android.network.http.response;

import android.text.TextUtils;

import cn.com.eldaria.hotbit.android.bean.DeviceInfo;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.util2.Base64Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    private String device_info;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The host test is a substring match against the whole WebSocket URL string, not an
        // equality check.
        if (ApiConfig.getWebSocketUrl().contains(request.url().host())) {
            return chain.proceed(chain.request().newBuilder()
                    .addHeader("Referer", ApiConfig.getReferer())
                    .addHeader("client", "5")
                    .addHeader("clienttype", "android")
                    .addHeader("app_version", "1.4.33")
                    .addHeader("app_version_code", "326")
                    .addHeader("device-info", obtainDeviceInfo())
                    .build());
        } else {
            return chain.proceed(request.newBuilder().build());
        }
    }

    public String obtainDeviceInfo() {
        if (TextUtils.isEmpty(device_info)) {
            TimeZone timeZone = TimeZone.getDefault();
            String timeZoneId = timeZone.getID();
            // The raw offset is in milliseconds and ignores daylight saving. Negating the minute
            // count gives -480 for UTC+8, and -480 divided by -60 brings back 8 for the GMT label.
            int diffInMinutes = -(timeZone.getRawOffset() / 60000);
            String diffInHoursStr = DecimalUtils.divideFormatted(diffInMinutes + "", "-60");
            diffInHoursStr = DataFormatUtil.formatNoPad(diffInHoursStr, 2);
            // A plus sign is added only when the formatted hours carry no minus sign.
            String timeZoneStr = "GMT" + (!diffInHoursStr.contains("-") ? ("+" + diffInHoursStr) : diffInHoursStr);
            DeviceInfo deviceInfo = new DeviceInfo(timeZoneStr, diffInMinutes + "", timeZoneId);
            String s = new Gson().toJson(deviceInfo);
            device_info = Base64Utils.encodeToString(s);
        }
        return device_info;
    }
}
