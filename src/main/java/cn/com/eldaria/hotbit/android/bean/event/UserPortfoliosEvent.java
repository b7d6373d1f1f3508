/*
 * Holds one integer type code, assigned in the constructor and never changed afterwards.
 */
package cn.com.eldaria.hotbit.android.bean.event;

public class UserPortfoliosEvent {
    private int type;

    public UserPortfoliosEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
