/*
 * Wraps a response whose single error field is read through getError.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

public class CHttpError {

    private CErrorMessage error;

    public CErrorMessage getError() {
        return error;
    }
}
