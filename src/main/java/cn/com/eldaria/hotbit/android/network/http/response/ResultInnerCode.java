/*
 * Integer result codes for request handling. They include a success value and 5001 to 5007,
 * labelled HTTP, Gson parsing, connection, timeout, unknown, network and APK download errors. The
 * rest are ERROR_ constants whose names repeat their own numbers.
 */
package cn.com.eldaria.hotbit.android.network.http.response;

public interface ResultInnerCode {
    /** 业务正常 **/
    int SUCCESS = 1100;
    /** 网络/http错误 **/
    int NORMAL_ERROR_HTTP = 5001;
    int NORMAL_ERROR_GSON = 5002;
    int NORMAL_ERROR_CONNECT = 5003;
    int NORMAL_ERROR_TIME_OUT = 5004;
    int NORMAL_ERROR_UNKNOW = 5005;

    //------HotBit------
    int ERROR_NETWORK = 5006;
    int ERROR_1205 = 1205;
    int ERROR_1206 = 1206;
    int ERROR_1201 = 1201;
    int ERROR_1301 = 1301;
    int ERROR_1233 = 1233;
    // 5007错误， 下载apk异常
    int ERROR_DOWNLOAD_APK = 5007;
    int ERROR_1225 = 1225;
    int ERROR_1235 = 1235;
    int ERROR_1229 = 1229;
    int ERROR_1222 = 1222;
    int ERROR_1223 = 1223;
    int ERROR_1267 = 1267;
    int ERROR_1236 = 1236;
    int ERROR_1250 = 1250;
}
