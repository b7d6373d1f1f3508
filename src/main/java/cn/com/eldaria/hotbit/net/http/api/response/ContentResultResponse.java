/*
 * Maps a reply with keys content, message and code, where both 200 and 0 count as success.
 */
package cn.com.eldaria.hotbit.net.http.api.response;

import com.google.gson.annotations.SerializedName;

public class ContentResultResponse<T> implements ApiResult<T> {

    @SerializedName("content")
    private T content;

    @SerializedName("message")
    private String message;

    /**
     * The -1 default keeps a reply that lacks code from matching either success value.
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
        return code == 200 || code == 0;
    }
}
