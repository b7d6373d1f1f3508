/*
 * An empty class with no fields or methods.
 */
package cn.com.eldaria.hotbit.captcha;

public class WebSocketState {
}
