/*
 * Orders list items by the quote in their title: titles containing /USDT first, then /BTC, then
 * /ETH, then the rest. A title containing several of these suffixes lands in the first group
 * checked, and a null title throws at the contains call.
 */
package cn.com.eldaria.hotbit.market.sort;

import cn.com.eldaria.hotbit.android.bean.SimpleListBean;

import java.util.Comparator;

public class SimpleListTitleComparator implements Comparator<SimpleListBean> {

    @Override
    public int compare(SimpleListBean o1, SimpleListBean o2) {

        String a = o1.getTitle();
        String b = o2.getTitle();

        // Titles that share the same quote suffix fall back to reverse alphabetical order.
        if (a.contains("/USDT")) {
            return b.contains("/USDT") ? b.compareTo(a) : -1;
        }
        if (b.contains("/USDT")) {
            return 1;
        }
        if (a.contains("/BTC")) {
            return b.contains("/BTC") ? b.compareTo(a) : -1;
        }
        if (b.contains("/BTC")) {
            return 1;
        }
        if (a.contains("/ETH")) {
            return b.contains("/ETH") ? b.compareTo(a) : -1;
        }
        if (b.contains("/ETH")) {
            return 1;
        }

        //名字z排到a 放到 a-z前 逆序
        return b.compareTo(a);
    }
}
