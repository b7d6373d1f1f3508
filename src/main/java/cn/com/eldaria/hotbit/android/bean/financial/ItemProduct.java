/*
 * Pairs a product id with two name strings. All three are set by the constructor and can be
 * replaced later through setters. No getter applies a default, so null names pass straight through
 * to callers.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

public class ItemProduct {
    private int pid;
    private String name_cn;
    private String name_en;

    public ItemProduct(int pid, String name_cn, String name_en) {
        this.pid = pid;
        this.name_cn = name_cn;
        this.name_en = name_en;
    }
    public String getName_cn() {
        return name_cn;
    }
    public String getName_en() {
        return name_en;
    }

    public int getPid() {
        return pid;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
