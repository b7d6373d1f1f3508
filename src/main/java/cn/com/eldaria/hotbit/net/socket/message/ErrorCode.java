/*
 * Declares seven server response error codes, 1001 through 1007, as public int constants with no
 * lookup logic or messages attached.
 */
package cn.com.eldaria.hotbit.net.socket.message;

/**
 * 服务端响应的错误码
 */
public class ErrorCode {

    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1007 = 1007;

}
