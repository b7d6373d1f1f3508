/*
 * Describes a transfer of an asset amount from one account to another, with a creation time. Only
 * type can be set in code, through the constructor or setType.
 */
package cn.com.eldaria.hotbit.android.bean.wallet;

public class WalletTransferRecord {

    private String asset;
    private String amount;
    private String fromAccount;
    private String toAccount;
    private long createTime;
    private int type;

    /**
     * type is the only constructor argument. A record built here has null strings and a zero
     * createTime until reflection fills them.
     */
    public WalletTransferRecord(int type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public String getAsset() {
        return asset;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getToAccount() {
        return toAccount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
