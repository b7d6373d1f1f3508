/*
 * Maps a reply with capitalised keys Content, Msg and Code, where success means Code equals 1100.
 */
package cn.com.eldaria.hotbit.net.http.api.response;

import com.google.gson.annotations.SerializedName;

public class CodeMsgContentResponse<T> implements ApiResult<T> {


    @SerializedName("Content")
    private T content;

    @SerializedName("Msg")
    private String msg;

    @SerializedName("Code")
    private int code;

    @Override
    public T getData() {
        return content;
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
        // An absent Code leaves the int at 0, which counts as failure.
        return code == 1100;
    }
}
