package cn.com.eldaria.hotbit.model;

/**
 * Minimal reply read only for its code, e.g. {"code": 0, ...}.
 */
public class CodeEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
