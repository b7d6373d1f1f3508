/*
 * Parsed maintenance push. result holds the area string and the enabled flag, and getResult is
 * null when the push carried no result, so callers check before reading.
 */
package cn.com.eldaria.hotbit.android.bean.websocket;

/**
 * Wrapper of a maintain.status push: result says which area is under maintenance and whether
 * maintenance is on.
 */
public class MaintainStatus {

    private Bean result;

    public Bean getResult() {
        return result;
    }

    public static class Bean {
        private String area;
        private boolean enabled;

        public String getArea() {
            return area;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
