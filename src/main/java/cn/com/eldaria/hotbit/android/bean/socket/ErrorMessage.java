/*
 * Read-only socket error record. With no setters, code (0 if absent) and message (null if absent)
 * come from the parsed reply.
 */
package cn.com.eldaria.hotbit.android.bean.socket;

/**
 * The error object of a socket reply: {"code": n, "message": "..."}.
 */
public class ErrorMessage {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
