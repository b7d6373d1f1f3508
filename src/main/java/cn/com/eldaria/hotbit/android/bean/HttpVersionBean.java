/*
 * Wraps a version response whose capitalized keys Code, Content and Msg are mapped by annotations
 * to code, a VersionBean content and msg.
 */
package cn.com.eldaria.hotbit.android.bean;

import com.google.gson.annotations.SerializedName;

public class HttpVersionBean {
    @SerializedName("Code")
    private int code;
    @SerializedName("Content")
    private VersionBean content;
    @SerializedName("Msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public VersionBean getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Success means code equals 1100 and nothing else; any other value, including 0 when Code was
     * never set, gives false.
     */
    public boolean isSuccess(){
        return code == 1100;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(VersionBean content) {
        this.content = content;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
