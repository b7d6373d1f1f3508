/*
 * Holds string constants for socket method names.
 */
package cn.com.eldaria.hotbit.websocket2;

public class SocketMethods {
    public final static String PING = "ping";
    public final static String SYSTEM_TIME = "system.time";
    public final static String SERVER_AUTH2 = "server.auth2"; // 验证授权
}
