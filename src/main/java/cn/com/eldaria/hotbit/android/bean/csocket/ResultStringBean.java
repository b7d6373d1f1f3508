/*
 * Reply holding an id, an optional error object and a single string result.
 */
package cn.com.eldaria.hotbit.android.bean.csocket;

/**
 * Reply whose result is a single string (cprice.query: the last price).
 */
public class ResultStringBean {

    private int id;
    private ErrorBean error;
    private String result;

    public int getId() {
        return id;
    }

    public ErrorBean getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    /**
     * Success rests only on result being non-null and ignores error, so a reply with neither
     * counts as failure.
     */
    public boolean isSuccess() {
        return result != null;
    }
}
