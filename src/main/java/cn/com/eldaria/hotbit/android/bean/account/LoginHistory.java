/*
 * Wraps a list of login log entries. Each entry exposes Fkey3, Fkey4 and FCreateTime as raw
 * strings with no parsing.
 */
package cn.com.eldaria.hotbit.android.bean.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginHistory {

    /**
     * The JSON key is capitalised, so SerializedName maps it to this lower-case field.
     */
    @SerializedName("Logs")
    private List<LogsEntity> logs;

    public List<LogsEntity> getLogs() {
        return logs;
    }

    public static class LogsEntity {
        private String Fkey3;
        private String Fkey4;
        private String FCreateTime;

        public String getFCreateTime() {
            return FCreateTime;
        }

        public String getFkey3() {
            return Fkey3;
        }

        public String getFkey4() {
            return Fkey4;
        }
    }
}
