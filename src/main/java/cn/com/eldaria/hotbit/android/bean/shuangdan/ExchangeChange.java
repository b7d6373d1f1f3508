/*
 * Wraps only the user counters object from ActivityData, read from the user_data key.
 */
package cn.com.eldaria.hotbit.android.bean.shuangdan;

public class ExchangeChange {

    private ActivityData.UserData user_data;

    public ActivityData.UserData getUser_data() {
        return user_data;
    }

    public void setUser_data(ActivityData.UserData user_data) {
        this.user_data = user_data;
    }
}
