/*
 * Keeps invest_sum as a string and parses it to double on each read. It has no setter.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

public class FinancialUserData {

    private String invest_sum;

    public double getInvest_sum() {
        return DataFormatUtil.parseDouble(invest_sum);
    }
}
