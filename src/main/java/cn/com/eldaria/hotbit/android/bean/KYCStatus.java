/*
 * Holds an enabled flag and available and total values kept as strings; unlike the amount getters
 * in the record beans, nothing here converts them to numbers.
 */
package cn.com.eldaria.hotbit.android.bean;

public class KYCStatus {
    private String available;
    private boolean enabled;
    private String total;

    public String getAvailable() {
        return available;
    }

    public String getTotal() {
        return total;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAvailable(String available) {
        this.available = available;
    }
}
