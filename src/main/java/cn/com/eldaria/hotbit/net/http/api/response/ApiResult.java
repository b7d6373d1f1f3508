/*
 * Common view over the reply wrappers: the payload, the message, the numeric code and each
 * wrapper's own success rule.
 */
package cn.com.eldaria.hotbit.net.http.api.response;

public interface ApiResult<R> {

    R getData();

    String getMsg();

    int getCode();

    boolean isSuccess();

}
