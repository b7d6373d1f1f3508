/*
 * Maps a reply with lower-case keys data, msg and code, where only code 0 counts as success.
 */
package cn.com.eldaria.hotbit.net.http.api.response;

import com.google.gson.annotations.SerializedName;

public class CodeMsgDataResponse<T> implements ApiResult<T> {

    @SerializedName("data")
    private T data;

    @SerializedName("msg")
    private String msg;

    /**
     * Starts at -1 so that a reply with no code field is not read as the success value 0.
     */
    @SerializedName("code")
    private int code = -1;

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMsg() {
        return msg;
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
