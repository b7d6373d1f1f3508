/*
 * Wraps a response whose JSON carries two separate codes, Code for the gateway and code for the
 * business layer. Gson keeps them apart because field names are case-sensitive.
 */
package cn.com.eldaria.hotbit.android.network.http.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class HttpFinancialResult<T> {

    //网关code
    private int Code;
    @SerializedName("Msg")
    private String msg;
    //业务code
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMaintenanceMessage() {
        return TextUtils.isEmpty(msg) ? "" : msg;
    }

    public String getMessage() {
        return message;
    }

    public int getStateCode() {
        return Code;
    }

    /**
     * Like isMaintenance, this tests only the gateway Code.
     */
    public boolean isKycNotVerify() {
        return Code == 1421 || Code == 1423;
    }

    public boolean isMaintenance() {
        return Code == 1500;
    }

    /**
     * Success needs both codes to be zero, so a zero gateway code with a nonzero business code
     * still counts as failure.
     */
    public boolean isSuccess() {
        return Code == 0 && code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
