/*
 * Read-only holder of an account type and a map of balance entries keyed by string. It has no
 * setters, so its fields are filled by reflection, as JSON parsing does.
 */
package cn.com.eldaria.hotbit.android.bean.wallet;

import cn.com.eldaria.hotbit.model.UserAccountsListEntity;

import java.util.Map;

public class WalletAsset {

    private String accountType;
    private Map<String, UserAccountsListEntity.DataEntity> assetBalance;

    public String getAccountType() {
        return accountType;
    }

    public Map<String, UserAccountsListEntity.DataEntity> getAssetBalance() {
        return assetBalance;
    }
}
