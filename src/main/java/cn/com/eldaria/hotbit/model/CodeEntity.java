/*
 * Base of the small replies: the alternate names let one class read both the lower-case and the
 * capitalised keys, so a subclass only adds its payload.
 */
package cn.com.eldaria.hotbit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Minimal reply read only for its code, e.g. {"code": 0, ...}; the main API's envelope spells it
 * {"Code": 1100, "Msg": ...}.
 */
public class CodeEntity {
    /**
     * A reply with neither key leaves code at 0.
     */
    @SerializedName(value = "code", alternate = "Code")
    private int code;
    @SerializedName(value = "msg", alternate = "Msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
