/*
 * Holds an activity result: a qualified flag and a list of RecordsBean rows, each with an amount,
 * a creation time, an ip, a phase number, a remark and a symbol. The amount is stored as text and
 * only converted when getAmount is called, so a malformed amount turns into 0 at read time instead
 * of throwing.
 */
package cn.com.eldaria.hotbit.android.bean;

import android.text.TextUtils;

import java.util.List;

public class ActivityDataBean {
    private boolean qualified;
    /**
     * Null until set; getRecords hands back this same list, not a copy.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public boolean isQualified() {
        return qualified;
    }

    public void setQualified(boolean qualified) {
        this.qualified = qualified;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String amount;
        private String create_time;
        private String ip;
        private int phase;
        private String remark;
        private String symbol;

        /**
         * Returns 0 for a null or empty amount and for any text Double.parseDouble rejects; for
         * example "12.5" gives 12.5 and "abc" gives 0.
         */
        public double getAmount() {
            if (TextUtils.isEmpty(amount)) {
                return 0;
            }
            try {
                return Double.parseDouble(amount);
            } catch (Exception e) {
                // not a number, treated as zero
            }
            return 0;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIp() {
            return ip;
        }

        public int getPhase() {
            return phase;
        }

        public String getRemark() {
            return remark;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setPhase(int phase) {
            this.phase = phase;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
