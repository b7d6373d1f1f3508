/*
 * Wraps a single integer type code, fixed at construction because there is no setter.
 */
package cn.com.eldaria.hotbit.android.bean.event;

public class StateUpdateEvent {

    private int type;
    public StateUpdateEvent(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
