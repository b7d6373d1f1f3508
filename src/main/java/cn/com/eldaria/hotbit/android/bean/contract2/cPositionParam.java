/*
 * Result for one position parameter: a symbol, a paramType, the value as text in pvalue, and an
 * error id with its message.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

public class cPositionParam {
    private int errorId;
    private int paramType;
    private String symbol;
    private String errorMsg;
    private String pvalue;

    public int getErrorId() {
        return errorId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getParamType() {
        return paramType;
    }

    public String getPvalue() {
        return pvalue;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isSuccess() {
        // Any non-zero errorId counts as failure; an errorId that was never set stays at the int
        // default of 0 and reads as success.
        return errorId == 0;
    }
}
