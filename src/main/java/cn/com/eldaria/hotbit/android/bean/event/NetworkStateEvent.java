/*
 * Immutable event carrying only an int type, fixed at construction, which receivers compare with
 * the codes they handle.
 */
package cn.com.eldaria.hotbit.android.bean.event;

/**
 * Network state notice; type only (200 = reconnected, 3009 = contract data to reload).
 */
public class NetworkStateEvent {
    private int type;

    public NetworkStateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
