/*
 * Turns one int of packed flags into ten booleans, one per area (global, asset, spot, ieo,
 * investment, margin, hotdrop, etf, deposit, withdraw), and lets callers override any of them by
 * name or through setters. The constructor reads each flag with FlagBits.isBitSet using its own
 * power of two, from 2 up to 1024, so no two flags share an argument. Later calls to
 * resetTypeStatus or a setter replace the decoded value and nothing re-reads data, so the object
 * reflects the last write to each flag.
 */
package cn.com.eldaria.hotbit.android.bean;

import cn.com.eldaria.hotbit.util.FlagBits;

public class MaintainNew {
    private boolean global;
    private boolean asset;
    private boolean spot;
    private boolean ieo;
    private boolean investment;
    private boolean margin;
    private boolean hotdrop;
    private boolean etf;
    private boolean withdraw;
    private boolean deposit;

    /**
     * deposit takes 512 and withdraw takes 1024, an order different from the field declarations;
     * swapping the two arguments would swap the two flags.
     */
    public MaintainNew(int data) {
        this.global = FlagBits.isBitSet(data, 2);
        this.asset = FlagBits.isBitSet(data, 4);
        this.spot = FlagBits.isBitSet(data, 8);
        this.ieo = FlagBits.isBitSet(data, 16);
        this.investment = FlagBits.isBitSet(data, 32);
        this.margin = FlagBits.isBitSet(data, 64);
        this.hotdrop = FlagBits.isBitSet(data, 128);
        this.etf = FlagBits.isBitSet(data, 256);
        this.deposit = FlagBits.isBitSet(data, 512);
        this.withdraw = FlagBits.isBitSet(data, 1024);
    }

    public boolean isAsset() {
        return asset;
    }

    public boolean isDeposit() {
        return deposit;
    }

    public boolean isEtf() {
        return etf;
    }

    public boolean isGlobal() {
        return global;
    }

    public boolean isHotdrop() {
        return hotdrop;
    }

    public boolean isIeo() {
        return ieo;
    }

    public boolean isInvestment() {
        return investment;
    }

    public boolean isMargin() {
        return margin;
    }

    public boolean isSpot() {
        return spot;
    }

    /**
     * True only when spot and etf are both set; isSpotOrETF below is true when either one is.
     */
    public boolean isSpotAndETF() {
        return spot && etf;
    }
    public boolean isSpotOrETF() {
        return spot || etf;
    }
    public boolean isWithdraw() {
        return withdraw;
    }

    /**
     * type must match one of the ten lowercase names exactly; any other string, such as "Spot",
     * leaves every flag unchanged, and a null type throws NullPointerException from the string
     * switch.
     */
    public void resetTypeStatus(String type, boolean isMaintenance) {
        switch (type) {
            case "spot":
                spot = isMaintenance;
                break;
            case "investment":
                investment = isMaintenance;
                break;
            case "etf":
                etf = isMaintenance;
                break;
            case "deposit":
                deposit = isMaintenance;
                break;
            case "asset":
                asset = isMaintenance;
                break;
            case "withdraw":
                withdraw = isMaintenance;
                break;
            case "hotdrop":
                hotdrop = isMaintenance;
                break;
            case "ieo":
                ieo = isMaintenance;
                break;
            case "margin":
                margin = isMaintenance;
                break;
            case "global":
                global = isMaintenance;
                break;
            default:
                break;
        }
    }

    /**
     * The setters write the same fields as resetTypeStatus, so either path overrides what the
     * constructor decoded.
     */
    public void setAsset(boolean asset) {
        this.asset = asset;
    }

    public void setDeposit(boolean deposit) {
        this.deposit = deposit;
    }

    public void setEtf(boolean etf) {
        this.etf = etf;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }

    public void setHotdrop(boolean hotdrop) {
        this.hotdrop = hotdrop;
    }

    public void setIeo(boolean ieo) {
        this.ieo = ieo;
    }

    public void setInvestment(boolean investment) {
        this.investment = investment;
    }

    public void setMargin(boolean margin) {
        this.margin = margin;
    }

    public void setSpot(boolean spot) {
        this.spot = spot;
    }

    public void setWithdraw(boolean withdraw) {
        this.withdraw = withdraw;
    }
}
