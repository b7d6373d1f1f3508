/*
 * Groups three lists, for coins, coin chains and VCoinDW entries. Each list is null until its
 * setter runs, so callers should check before iterating.
 */
package cn.com.eldaria.hotbit.android.bean.config;

import java.util.List;

public class VCoinConfig {
    private List<VCoin> vcoin;
    private List<VCoinChain> vcoin_chain;
    private List<VCoinDW> vcoin_dw;

    public List<VCoin> getVcoin() {
        return vcoin;
    }

    public List<VCoinChain> getVcoin_chain() {
        return vcoin_chain;
    }

    public List<VCoinDW> getVcoin_dw() {
        return vcoin_dw;
    }

    public void setVcoin(List<VCoin> vcoin) {
        this.vcoin = vcoin;
    }

    public void setVcoin_chain(List<VCoinChain> vcoin_chain) {
        this.vcoin_chain = vcoin_chain;
    }

    public void setVcoin_dw(List<VCoinDW> vcoin_dw) {
        this.vcoin_dw = vcoin_dw;
    }
}
