/*
 * Wraps the user's interest totals in one nested InterestSum.
 */
package cn.com.eldaria.hotbit.android.bean.cloudPower;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

public class UserData {
    private InterestSum interest_sum;

    public InterestSum getInterest_sum() {
        return interest_sum;
    }

    public void setInterest_sum(InterestSum interest_sum) {
        this.interest_sum = interest_sum;
    }

    /**
     * A non-static inner class, so each instance is tied to its UserData. It keeps its totals as
     * strings, parses them to double on every getter call, and has no setters.
     */
    public class InterestSum {
        private String total_interest;
        private String last_interest;

        public double getLast_interest() {
            return DataFormatUtil.parseDouble(last_interest);
        }

        public double getTotal_interest() {
            return DataFormatUtil.parseDouble(total_interest);
        }
    }
}
