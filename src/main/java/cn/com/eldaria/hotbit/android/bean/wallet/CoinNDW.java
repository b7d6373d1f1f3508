/*
 * Holds two ints, two strings and a third int that Gson fills from the JSON key "3d". It packs
 * them into a string key and into int arrays.
 */
package cn.com.eldaria.hotbit.android.bean.wallet;

import com.google.gson.annotations.SerializedName;

public class CoinNDW {
    public static final String SEPARATOR = "_=_";

    private int d;
    private int w;
    private String c;
    private String n;
    @SerializedName("3d")
    private int web3d;

    public String getC() {
        return c;
    }

    public int getD() {
        return d;
    }

    /**
     * Joins n and c with SEPARATOR. For example, n "A" and c "B" give "A_=_B", and a null part
     * prints as "null".
     */
    public String getKey() {
        return n + SEPARATOR + c;
    }

    public String getN() {
        return n;
    }

    public int[] getValue() {
        return new int[]{d, w};
    }

    /**
     * Returns the same two values as getValue with web3d added as a third element. Each call
     * builds a new array.
     */
    public int[] getValue2() {
        return new int[]{d, w, web3d};
    }

    public int getW() {
        return w;
    }

    public int getWeb3d() {
        return web3d;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setD(int d) {
        this.d = d;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setWeb3d(int web3d) {
        this.web3d = web3d;
    }
}
