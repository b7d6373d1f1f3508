/*
 * Pairs a day value with an interest rate that is stored as a string and returned as a double via
 * DataFormatUtil.parseDouble.
 */
package cn.com.eldaria.hotbit.android.bean.cloudPower;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

public class DailyInterestRate {
    private long day;
    private String interest_rate;

    public long getDay() {
        return day;
    }

    public double getInterest_rate() {
        return DataFormatUtil.parseDouble(interest_rate);
    }

    public void setDay(long day) {
        this.day = day;
    }
}
