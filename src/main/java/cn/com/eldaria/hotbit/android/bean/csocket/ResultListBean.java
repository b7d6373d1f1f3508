/*
 * Holds one reply whose result is a list of strings, alongside an id and an error. Success means
 * the list is present.
 */
package cn.com.eldaria.hotbit.android.bean.csocket;

import java.util.List;

public class ResultListBean {

    private int id;
    /**
     * Resolves to the nested ErrorBean below, because that nested name shadows any same-named type
     * in the package inside this class.
     */
    private ErrorBean error;
    private List<String> result;

    public int getId() {
        return id;
    }

    public ErrorBean getError() {
        return error;
    }

    public List<String> getResult() {
        return result;
    }

    public boolean isSuccess() {
        return result != null;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    /**
     * Non-static and package-private, so instances need an enclosing ResultListBean and are
     * reachable only within the package.
     */
    class ErrorBean {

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

}
