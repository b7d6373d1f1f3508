/*
 * Describes a maintenance state: a type code, a maintenance flag and optional title and content.
 * transferType maps a type name to one of the TYPE_ constants and returns -2 for any name it does
 * not know, a value that no declared constant uses. The no-argument and two-argument constructors
 * leave title and content null, and the getters turn that null into an empty string.
 */
package cn.com.eldaria.hotbit.android.bean.event;

public class Maintenance2Event {

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_SPOT = 2;
    public static final int TYPE_IEO = 3;
    public static final int TYPE_INVESTMENT = 4;
    public static final int TYPE_ETF = 6;
    public static final int TYPE_DEPOSIT = 7;
    public static final int TYPE_WITHDRAW = 8;
    public static final int TYPE_MARGIN = 9;
    public static final int TYPE_HOTDROP = 10;
    public static final int TYPE_ASSET = 11; //资产
    public static final int TYPE_MORE = -1; //用type表示多种情况

    private String title,content;
    private boolean isMaintenance;
    /**
     * Stays -1, the value of TYPE_MORE, when the no-argument constructor is used.
     */
    private int type = -1;

    /**
     * Matching is exact and case-sensitive, so "Spot" gives -2, and "global" maps to TYPE_0. A
     * null name throws NullPointerException because a switch on a String calls hashCode. TYPE_1 is
     * never returned from here.
     */
    public static int transferType(String typeName){
        switch (typeName){
            case "global":
                return TYPE_0;
            case "investment":
                return TYPE_INVESTMENT;
            case "spot":
                return TYPE_SPOT;
            case "ieo":
                return TYPE_IEO;
            case "etf":
                return TYPE_ETF;
            case "deposit":
                return TYPE_DEPOSIT;
            case "withdraw":
                return TYPE_WITHDRAW;
            case "margin":
                return TYPE_MARGIN;
            case "hotdrop":
                return TYPE_HOTDROP;
            case "asset":
                return TYPE_ASSET;
            default:
                return -2;
        }
    }

    /**
     * Null becomes an empty string, so callers can display or compare the content without a null
     * check.
     */
    public String getContent() {
        return content==null?"":content;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public int getType() {
        return type;
    }

    public boolean isMaintenance() {
        return isMaintenance;
    }

    public Maintenance2Event() {
    }

    public Maintenance2Event(int type, boolean isMaintenance, String title, String content){
        this.type = type;
        this.isMaintenance = isMaintenance;
        this.title = title;
        this.content = content;
    }

    public Maintenance2Event(int type, boolean isMaintenance){
        this.type = type;
        this.isMaintenance = isMaintenance;
    }
}
