/*
 * Reads the content, message and code keys and treats code 0 or 200 as success, the same rules as
 * ContentResultResponse.
 */
package cn.com.eldaria.hotbit.net.http.api.response;

import com.google.gson.annotations.SerializedName;

public class MessageContentResponse<T> implements ApiResult<T> {

    @SerializedName("content")
    private T content;

    @SerializedName("message")
    private String message;

    /**
     * Defaults to -1 so that a missing code fails isSuccess.
     */
    @SerializedName("code")
    private int code = -1;

    @Override
    public T getData() {
        return content;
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
        return code == 0 || code == 200;
    }
}
