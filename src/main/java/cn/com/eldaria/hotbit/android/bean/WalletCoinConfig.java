/*
 * Reads a block confirmation count from the BlockConfirms key; a missing key leaves 0.
 */
package cn.com.eldaria.hotbit.android.bean;

import com.google.gson.annotations.SerializedName;

public class WalletCoinConfig {
    @SerializedName("BlockConfirms")
    private int blockConfirms;

    public int getBlockConfirms() {
        return blockConfirms;
    }
}
