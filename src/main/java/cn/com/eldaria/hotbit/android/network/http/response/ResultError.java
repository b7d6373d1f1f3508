/*
 * Throwable carrying a numeric code, a message and an optional payload, each of which the setters
 * can change after construction.
 */
package cn.com.eldaria.hotbit.android.network.http.response;

/**
 * Error handed to API callers: the server's (or a mapped local) code, its message and, where the
 * envelope carried one, its payload.
 */
public class ResultError extends Throwable {
    private int code;
    private String message;
    private Object data;

    /**
     * Leaves code at 0 and message and data null.
     */
    public ResultError() {
    }

    public ResultError(int code, String message) {
        this(code, message, null);
    }

    /**
     * The message also goes to Throwable as its detail, but later reads go through the overridden
     * getMessage.
     */
    public ResultError(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the field, not Throwable's own detail, so setMessage changes what getMessage and
     * toString report while the detail passed to super stays as constructed.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
