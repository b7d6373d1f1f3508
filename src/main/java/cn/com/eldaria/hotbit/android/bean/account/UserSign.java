/*
 * Holds a signature record with a user id, an origin string, a long time value and the sign
 * string, each with a getter and setter. AppInfoBean stores one of these under user_sign.
 */
package cn.com.eldaria.hotbit.android.bean.account;

public class UserSign {

    private int uid;
    private String from;
    private long time;
    private String sign;

    public String getFrom() {
        return from;
    }

    public String getSign() {
        return sign;
    }

    public long getTime() {
        return time;
    }

    public int getUid() {
        return uid;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
