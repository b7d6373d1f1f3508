/*
 * Carries an integer type and a returnHome flag. The one-argument constructor leaves returnHome at
 * Java's default of false, so only the two-argument form can set it to true.
 */
package cn.com.eldaria.hotbit.android.bean.event;

public class UserStateEvent {
    private int type;
    private boolean returnHome;

    public UserStateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isReturnHome() {
        return returnHome;
    }

    public UserStateEvent(int type, boolean returnHome) {
        this.type = type;
        this.returnHome = returnHome;
    }
}
