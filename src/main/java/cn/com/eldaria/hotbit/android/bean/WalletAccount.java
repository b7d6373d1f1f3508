/*
 * Describes one wallet account row. The type number and the Android resource ids for its icon and
 * title are fixed in the constructor, while the BTC and fiat amount strings stay null until the
 * setters fill them. The @DrawableRes and @StringRes annotations let lint check that callers pass
 * ids of the right resource kind.
 */
package cn.com.eldaria.hotbit.android.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class WalletAccount {

    public WalletAccount(int accountType, @DrawableRes int icon, @StringRes int title) {
        this.accountType = accountType;
        this.icon = icon;
        this.title = title;
    }

    private  int accountType;
    private  @StringRes int title;//标题
    private @DrawableRes  int icon;
    private String amountBTC;//折合BTC
    private String equalCurrency;// 折合法币

    public int getAccountType() {
        return accountType;
    }

    public String getAmountBTC() {
        return amountBTC;
    }

    public String getEqualCurrency() {
        return equalCurrency;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public void setAmountBTC(String amountBTC) {
        this.amountBTC = amountBTC;
    }

    public void setEqualCurrency(String equalCurrency) {
        this.equalCurrency = equalCurrency;
    }
}
