/*
 * Generic envelope holding a numeric id and either a typed result or a ResultError. The getters
 * return the fields exactly as set, so either object may be null.
 */
package cn.com.eldaria.hotbit.android.network.http.response;

public class HttpOuterResult<T> {

    private int id;
    private T result;
    private ResultError resultError;

    public int getId() {
        return id;
    }

    public T getResult() {
        return result;
    }

    public ResultError getResultError() {
        return resultError;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setResultError(ResultError resultError) {
        this.resultError = resultError;
    }
}
