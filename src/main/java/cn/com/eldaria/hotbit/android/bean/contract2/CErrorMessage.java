/*
 * Mutable error record with a numeric code, a short name and a readable message. Deserialization
 * fills it from an error body, and the setters let code build one for a local failure.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

/**
 * The error object of a contract (futures) HTTP error body, or a locally mapped failure.
 */
public class CErrorMessage {
    /**
     * Stays 0 when the body carried no code.
     */
    private int code;
    private String name;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
