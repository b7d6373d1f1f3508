/*
 * Groups shared integer status codes as interface constants: service result codes first, then
 * negative codes and HTTP-style numbers for request and network failures.
 */
package cn.com.eldaria.hotbit.android.network.http.response;

public interface ErrorCode {
    int success = 10000;
    int PUBLIC_SUCCESS = 1100;
    //钱包已经存在了，第二次创建
    int walletExisted = 10;
    int level1Auth = 50000;
    int tokeExpired = 90005;
    int refreshExpired = 90003;

    //http error
    int failure = -1;
    int invokeException = -2;

    int badGateway = 502;
    int internalServerError = 500;
    int notFound = 404;
    int socketTimeout = 408;
    int networkUnavailable = 499;

    int unknowHost = 699;
    int unexpectError = 700;

}
