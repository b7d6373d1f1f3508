/*
 * Generic envelope whose capitalised JSON keys map to fields through SerializedName; content holds
 * the payload as type T.
 */
package cn.com.eldaria.hotbit.android.network.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the main REST API: {"Code": 1100, "Msg": "...", "Content": payload}. Only
 * ResultInnerCode.SUCCESS (1100) counts as success.
 */
public class HttpInnerResult<T> {
    @SerializedName("Code")
    private int code;
    @SerializedName("Msg")
    private String msg;
    @SerializedName("Content")
    private T content;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getContent() {
        return content;
    }

    /**
     * A reply with no Code leaves code at 0, which is not SUCCESS, so it counts as failure.
     */
    public boolean isSuccess() {
        return code == ResultInnerCode.SUCCESS;
    }
}
