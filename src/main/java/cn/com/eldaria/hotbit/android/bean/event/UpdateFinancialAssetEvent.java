/*
 * Immutable event carrying only an int type set at construction. It holds no amounts itself, so
 * receivers get their figures elsewhere.
 */
package cn.com.eldaria.hotbit.android.bean.event;

/**
 * Financial assets changed (type 28 after a wallet refresh); listeners reload their totals.
 */
public class UpdateFinancialAssetEvent {
    private int type;

    public UpdateFinancialAssetEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
