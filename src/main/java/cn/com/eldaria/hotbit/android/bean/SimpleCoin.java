/*
 * Light coin record of symbol, icon address, an int sort value and name. Four constructors fill
 * different subsets. Any field a constructor skips stays null, or 0 for sort, until its setter
 * runs.
 */
package cn.com.eldaria.hotbit.android.bean;

public class SimpleCoin {

    private String symbol;
    private String iconAddress;
    private int sort;
    private String name;

    public SimpleCoin(String symbol, String iconAddress, int sort, String name) {
        this.symbol = symbol;
        this.iconAddress = iconAddress;
        this.sort = sort;
        this.name = name;
    }

    public String getIconAddress() {
        return iconAddress;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setIconAddress(String iconAddress) {
        this.iconAddress = iconAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Leaves symbol null and sort 0, so code reading getSymbol on coins built this way must handle
     * null.
     */
    public SimpleCoin(String iconAddress, String name) {
        this.iconAddress = iconAddress;
        this.name = name;
    }

    public SimpleCoin(String symbol, String iconAddress, int sort) {
        this.symbol = symbol;
        this.iconAddress = iconAddress;
        this.sort = sort;
    }

    /**
     * Sets only symbol and sort; icon address and name stay null.
     */
    public SimpleCoin(String symbol, int sort) {
        this.symbol = symbol;
        this.sort = sort;
    }
}
