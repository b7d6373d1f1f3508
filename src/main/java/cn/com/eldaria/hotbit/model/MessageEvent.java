/*
 * Immutable event value: each constructor sets type and whichever arguments it is given, and the
 * rest stay null. The receiver switches on getType() and reads msg and title as that type expects.
 */
package cn.com.eldaria.hotbit.model;

/**
 * App-wide EventBus message: type selects the action, msg and title carry its arguments (for
 * example 21 = open the trade page with msg = pair and title = "buy"/"sell", 6 = logged out).
 */
public class MessageEvent {
    private int type;
    private String msg;
    private String title;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    /**
     * Stores the number as decimal text; for example, new MessageEvent(t, 42) carries msg "42" and
     * a null title.
     */
    public MessageEvent(int type, int value) {
        this(type, String.valueOf(value));
    }

    public MessageEvent(int type, String msg, String title) {
        this.type = type;
        this.msg = msg;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }
}
