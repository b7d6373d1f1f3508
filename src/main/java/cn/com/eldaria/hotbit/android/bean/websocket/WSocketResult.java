/*
 * Carries one method string, read through getMethod, with no setter.
 */
package cn.com.eldaria.hotbit.android.bean.websocket;

public class WSocketResult {

    private String method;

    public String getMethod() {
        return method;
    }
}
