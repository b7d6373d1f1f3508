/*
 * Immutable event carrying only an int type, fixed at construction, that listeners branch on.
 */
package cn.com.eldaria.hotbit.android.bean.event;

/**
 * Asset refresh notice; type only.
 */
public class AssetEvent {
    private int type;

    public AssetEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
