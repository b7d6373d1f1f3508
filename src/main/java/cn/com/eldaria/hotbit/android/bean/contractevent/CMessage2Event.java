package cn.com.eldaria.hotbit.android.bean.contractevent;

/**
 * Contract state change (1001 derive flag changed, 1003 socket state); type only.
 */
public class CMessage2Event {
    private int type;

    public CMessage2Event(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
