/*
 * Holds the favourite pair names; getMarkets returns the field itself, or null when the reply
 * lacked it.
 */
package cn.com.eldaria.hotbit.android.bean.account;

import java.util.List;

/**
 * The user's favourite pairs (GET user/portfolios).
 */
public class PortfoliosBean {
    private List<String> markets;

    public List<String> getMarkets() {
        return markets;
    }
}
