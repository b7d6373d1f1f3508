/*
 * Holds current cloud-power positions: a total count and a list of Record rows. Each Record keeps
 * its amount and interest figures as strings. Each getter parses its figure with
 * DataFormatUtil.parseDouble on every call, so nothing is cached and the fields stay text.
 */
package cn.com.eldaria.hotbit.android.bean.cloudPower;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

import java.util.List;

public class PositionRecords {
    private int total;
    private List<Record> records;

    /**
     * Only power_name has a setter. The amount and interest fields have no setters here and are
     * exposed only as parsed doubles.
     */
    public static class Record {
        private String power_name;
        private String amount;//当前持仓
        private String released_interest;
        private String unreleased_interest;
        private String total_interest;
        private String last_interest;
        private int showType;
        /**
         * showType is set only here and has no setter.
         */
        public Record(int showType) {
            this.showType = showType;
        }

        /**
         * Parses the string on each call and leaves the stored string unchanged.
         */
        public double getAmount() {
            return DataFormatUtil.parseDouble(amount);
        }

        public double getLast_interest() {
            return DataFormatUtil.parseDouble(last_interest);
        }

        public String getPower_name() {
            return power_name;
        }

        public double getReleased_interest() {
            return DataFormatUtil.parseDouble(released_interest);
        }

        public int getShowType() {
            return showType;
        }

        public double getTotal_interest() {
            return DataFormatUtil.parseDouble(total_interest);
        }

        public double getUnreleased_interest() {
            return DataFormatUtil.parseDouble(unreleased_interest);
        }

        public void setPower_name(String power_name) {
            this.power_name = power_name;
        }
    }

    public List<Record> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
