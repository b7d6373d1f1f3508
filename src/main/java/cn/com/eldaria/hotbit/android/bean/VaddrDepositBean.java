/*
 * Holds a deposit address and its chain symbol as plain strings; each stays null until a setter or
 * parsed data fills it.
 */
package cn.com.eldaria.hotbit.android.bean;

public class VaddrDepositBean {

    private String address;

    public String getAddress() {
        return address;
    }

    public String getChain_symbol() {
        return chain_symbol;
    }

    private String chain_symbol;
    public void setAddress(String address){this.address=address; }
    public void setChain_symbol(String chain_symbol){this.chain_symbol=chain_symbol;}
}
