package cn.com.eldaria.hotbit.android.bean.wallet;

/**
 * Read-only pair of a wallet type string and a long creation time, with no setters.
 */
public class WalletTypeRecord {

    private long createTime;
    private String walletType;

    public long getCreateTime() {
        return createTime;
    }

    public String getWalletType() {
        return walletType;
    }
}
