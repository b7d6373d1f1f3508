/*
 * One page of account records: a total count and a list of Bean entries, where getList returns a
 * new empty list instead of null.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class cTradeAccount {

    private long total;
    private List<Bean> list;

    public List<Bean> getList() {
        return list == null ? new ArrayList<>(0) : list;
    }

    public long getTotal() {
        return total;
    }

    /**
     * Bean is an inner rather than a static class, so building one with new needs an enclosing
     * cTradeAccount; the int constructor sets only showType.
     */
    public class Bean {

        private BigDecimal amount, walletBalance;
        private long insertTime;
        private int moneyType, showType;
        private String currency;

        public BigDecimal getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public int getMoneyType() {
            return moneyType;
        }

        public int getShowType() {
            return showType;
        }

        public BigDecimal getWalletBalance() {
            return walletBalance;
        }
        public Bean(){}
        public Bean(int type){
            showType=type;

        }
    }
}
