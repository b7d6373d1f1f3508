/*
 * Holds one IEO record made of text, int and long fields, each with a plain getter and setter. Two
 * fields relate to the word type: the JSON key "type" fills orderType through @SerializedName,
 * while getType, setType and the one-argument constructor read and write showType instead. The two
 * constructors let code build either an empty instance or one carrying only showType, with every
 * other field at null or 0.
 */
package cn.com.eldaria.hotbit.android.bean;

import com.google.gson.annotations.SerializedName;

public class IeoBean {
    /**
     * Kept as a raw string; nothing here parses it.
     */
    private String bargain_config;
    private int bargain_count;
    private long bargain_etime;
    private long bargain_stime;
    private String bonus;
    private String detail_cn;
    private String detail_en;
    private long display_etime;
    private long display_stime;
    private String href1;
    private int id;
    private String image1;
    private String image2;
    private String image3;
    private String market;
    private long open_time;
    private long order;
    /**
     * Read with getOrderType and written with setOrderType; getType never touches this field.
     */
    @SerializedName("type")
    private int orderType;
    private long sell_etime;
    private long sell_stime;
    private int subtype;
    private int support_bargain;
    /**
     * total_amount and uamount are longs, so only whole numbers can be held here.
     */
    private long total_amount;
    private long uamount;
    /**
     * 0 after the no-argument constructor; set through IeoBean(int) or setType.
     */
    private int showType;

    public String getBargain_config() {
        return bargain_config;
    }

    public int getBargain_count() {
        return bargain_count;
    }

    public long getBargain_etime() {
        return bargain_etime;
    }

    public long getBargain_stime() {
        return bargain_stime;
    }

    public String getBonus() {
        return bonus;
    }

    public String getDetail_cn() {
        return detail_cn;
    }

    public String getDetail_en() {
        return detail_en;
    }

    public long getDisplay_etime() {
        return display_etime;
    }

    public long getDisplay_stime() {
        return display_stime;
    }

    public String getHref1() {
        return href1;
    }

    public int getId() {
        return id;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getMarket() {
        return market;
    }

    public long getOpen_time() {
        return open_time;
    }

    public long getOrder() {
        return order;
    }

    public int getOrderType() {
        return orderType;
    }

    public long getSell_etime() {
        return sell_etime;
    }

    public long getSell_stime() {
        return sell_stime;
    }

    public int getSubtype() {
        return subtype;
    }

    public int getSupport_bargain() {
        return support_bargain;
    }

    public long getTotal_amount() {
        return total_amount;
    }

    /**
     * Returns showType, not orderType: after parsing {"type":3}, getOrderType() is 3 while
     * getType() still shows showType, 0 unless it was set.
     */
    public int getType() {
        return showType;
    }

    public long getUamount() {
        return uamount;
    }

    public void setBargain_config(String bargain_config) {
        this.bargain_config = bargain_config;
    }

    public void setBargain_count(int bargain_count) {
        this.bargain_count = bargain_count;
    }

    public void setBargain_etime(long bargain_etime) {
        this.bargain_etime = bargain_etime;
    }

    public void setBargain_stime(long bargain_stime) {
        this.bargain_stime = bargain_stime;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setDetail_cn(String detail_cn) {
        this.detail_cn = detail_cn;
    }

    public void setDetail_en(String detail_en) {
        this.detail_en = detail_en;
    }

    public void setDisplay_etime(long display_etime) {
        this.display_etime = display_etime;
    }

    public void setDisplay_stime(long display_stime) {
        this.display_stime = display_stime;
    }

    public void setHref1(String href1) {
        this.href1 = href1;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setOpen_time(long open_time) {
        this.open_time = open_time;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setSell_etime(long sell_etime) {
        this.sell_etime = sell_etime;
    }

    public void setSell_stime(long sell_stime) {
        this.sell_stime = sell_stime;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public void setSupport_bargain(int support_bargain) {
        this.support_bargain = support_bargain;
    }

    public void setTotal_amount(long total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * Writes showType, so setType(2) leaves orderType, and the value written under the "type" key,
     * unchanged.
     */
    public void setType(int type) {
        this.showType = type;
    }

    public void setUamount(long uamount) {
        this.uamount = uamount;
    }

    /**
     * Sets only showType; text fields stay null and numeric fields stay 0.
     */
    public IeoBean(int type) {
        this.showType = type;
    }

    /**
     * Leaves every field at its default, null or 0, showType included.
     */
    public IeoBean() {
    }
}
