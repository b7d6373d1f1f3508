/*
 * Mutable error record of an id and a message. id stays 0 and message null until a setter or the
 * parsed reply fills them.
 */
package cn.com.eldaria.hotbit.android.bean.csocket;

/** The "error" object of a contract-socket reply (same shape as ResultListBean's nested one). */
public class ErrorBean {

    private int id;
    private String message;

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
