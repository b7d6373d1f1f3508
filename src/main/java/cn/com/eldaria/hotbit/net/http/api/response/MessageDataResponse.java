/*
 * Reads the data, message and code keys, and only code 0 counts as success.
 */
package cn.com.eldaria.hotbit.net.http.api.response;

import com.google.gson.annotations.SerializedName;

public class MessageDataResponse<T> implements ApiResult<T> {

    @SerializedName("data")
    private T data;

    @SerializedName("message")
    private String message;

    /**
     * The -1 default keeps a missing code from reading as 0 and passing isSuccess.
     */
    @SerializedName("code")
    private int code = -1;

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMsg() {
        return message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public boolean isSuccess() {
        return code == 0;
    }
}
