/*
 * Describes a financial coin: identity fields, an interest string parsed on read, two support
 * flags and a product list. getProductList creates the list lazily, so callers never receive null
 * from it, and items added to the returned list are kept. isSupportTransfer combines the two flags
 * into one answer.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class FinancialCoin {
    private int id;
    private String coin;
    private String symbol;
    private String interest;
    private String interest_bearing_date;
    private boolean is_investment;
    private boolean is_current;
    private List<ProductBean> productList;
    private int sort;
    public String getCoin() {
        return coin;
    }
    public int getId() {
        return id;
    }
    /**
     * Parses the stored string through DataFormatUtil on every call. interest has no setter.
     */
    public double getInterest() {
        return DataFormatUtil.parseDouble(interest);
    }
    public String getInterest_bearing_date() {
        return interest_bearing_date;
    }

    /**
     * Replaces a null list with a new empty ArrayList and stores it, so later calls return that
     * same instance. A list passed to setProductList is returned as is, not copied.
     */
    public List<ProductBean> getProductList() {
        if (productList == null){
            productList = new ArrayList<>();
        }
        return productList;
    }

    public int getSort() {
        return sort;
    }
    public String getSymbol() {
        return symbol;
    }
    public boolean isIs_current() {
        return is_current;
    }

    public boolean isIs_investment() {
        return is_investment;
    }

    /**
     * True if either flag is set; for example, is_investment false and is_current true gives true.
     */
    public boolean isSupportTransfer(){
       return is_investment||is_current;
    }
    public void setCoin(String coin) {
        this.coin = coin;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setInterest_bearing_date(String interest_bearing_date) {
        this.interest_bearing_date = interest_bearing_date;
    }
    public void setIs_current(boolean is_current) {
        this.is_current = is_current;
    }

    public void setIs_investment(boolean is_investment) {
        this.is_investment = is_investment;
    }

    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

}
