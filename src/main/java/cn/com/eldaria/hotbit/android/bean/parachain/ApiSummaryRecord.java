/*
 * Holds one page of records and a total. Each Record carries lock and interest figures as strings,
 * along with ids, pid, uid and created/updated texts, and annotations map the snake_case interest
 * and lock keys onto camel-case fields.
 */
package cn.com.eldaria.hotbit.android.bean.parachain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiSummaryRecord {

    private List<Record> records;
    private int total;

    public List<Record> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public class Record {

        private String created;
        /**
         * id is a String while pid and uid are ints, so a numeric JSON id is kept in its text
         * form, and a quoted pid or uid must parse as an int or Gson throws.
         */
        private String id;
        /**
         * The three interest amounts come from separate keys, and none is computed from the others
         * here, so any consistency between them depends on the server.
         */
        @SerializedName("interest_amount")
        private String interestAmount;
        @SerializedName("interest_issued_amount")
        private String interestIssuedAmount;
        @SerializedName("interest_remain_amount")
        private String interestRemainAmount;
        @SerializedName("interest_symbol")
        private String interestSymbol;
        @SerializedName("lock_amount")
        private String lockAmount;
        @SerializedName("lock_symbol")
        private String lockSymbol;
        private int pid;
        private int uid;
        private String updated;

        public String getCreated() {
            return created;
        }

        public String getId() {
            return id;
        }

        public String getInterestAmount() {
            return interestAmount;
        }

        public String getInterestIssuedAmount() {
            return interestIssuedAmount;
        }

        public String getInterestRemainAmount() {
            return interestRemainAmount;
        }

        public String getInterestSymbol() {
            return interestSymbol;
        }

        public String getLockAmount() {
            return lockAmount;
        }

        public String getLockSymbol() {
            return lockSymbol;
        }

        public int getPid() {
            return pid;
        }

        public int getUid() {
            return uid;
        }

        public String getUpdated() {
            return updated;
        }
    }
}
