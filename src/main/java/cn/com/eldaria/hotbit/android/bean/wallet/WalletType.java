package cn.com.eldaria.hotbit.android.bean.wallet;

/**
 * Wraps the single string userTransferWallet, read-only through its getter.
 */
public class WalletType {

    private String userTransferWallet;

    public String getUserTransferWallet() {
        return userTransferWallet;
    }
}
