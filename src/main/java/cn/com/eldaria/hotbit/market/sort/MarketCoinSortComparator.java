/*
 * Orders market coins with nulls first, then coins with a nonzero sort value in ascending order,
 * then unranked ones. Among unranked coins an up flag of "1" leads and defaultRange descending
 * breaks ties. Unlike CoinSortComparator, nulls come first and the up flag matters only among
 * unranked coins.
 */
package cn.com.eldaria.hotbit.market.sort;

import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin;

import java.util.Comparator;

public class MarketCoinSortComparator implements Comparator<MarketCoin> {

    @Override
    public int compare(MarketCoin o1, MarketCoin o2) {

        if (o1 == null || o2 == null) {
            if (o1 == null && o2 == null) return 0;
            else if (o1 == null) return -1;
            return 1;
        }

        if (o1.getSort() == 0 && o2.getSort() == 0) {
            String a = o1.getUp();
            String b = o2.getUp();
            if ("1".equals(a) && !"1".equals(b)) {
                return -1;
            } else if (!"1".equals(a) && "1".equals(b)) {
                return 1;
            }

            return Double.compare(o2.getDefaultRange(), o1.getDefaultRange());

        } else if (o1.getSort() == 0) {
            return 1;
        } else if (o2.getSort() == 0) {
            return -1;
        }

        return Integer.compare(o1.getSort(), o2.getSort());
    }
}
