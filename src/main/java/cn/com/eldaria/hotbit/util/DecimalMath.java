/*
 * Does double arithmetic through BigDecimal so decimal inputs combine without binary rounding
 * error, then converts the result back to double; division and rounding share one scaled half-up
 * path.
 */
package cn.com.eldaria.hotbit.util;

import java.math.BigDecimal;

public class DecimalMath {

    private static final int DEFAULT_SCALE = 10;

    private DecimalMath() {
        super();
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal string, so add2(0.1, 0.2)
     * gives 0.3 rather than 0.30000000000000004.
     */
    public static double add2(double d1, double d2) {
        return BigDecimal.valueOf(d1).add(BigDecimal.valueOf(d2)).doubleValue();
    }

    public static double subtract2(double b1, double b2) {
        return BigDecimal.valueOf(b1).subtract(BigDecimal.valueOf(b2)).doubleValue();
    }

    public static double multiply2(double d1, double d2) {
        return BigDecimal.valueOf(d1).multiply(BigDecimal.valueOf(d2)).doubleValue();
    }

    public static double divide2(double d1, double d2) throws IllegalAccessException {
        return divideScaled(d1, d2, DEFAULT_SCALE);
    }

    public static double divideScaled(double d1, double d2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP; a zero divisor makes BigDecimal throw
        // ArithmeticException.
        return BigDecimal.valueOf(d1).divide(BigDecimal.valueOf(d2), scale, 4).doubleValue();
    }

    public static boolean isEqual(BigDecimal b1, BigDecimal b2) {
        if (b1 == null || b2 == null) {
            return false;
        }
        // compareTo ignores scale, so 1.0 and 1.00 count as equal here; a null on either side
        // gives false.
        return b1.compareTo(b2) == 0;
    }

    public static double round(double d, int scale) throws IllegalAccessException {
        // Dividing by 1 at the given scale rounds half up: round(2.345, 2) gives 2.35, and a
        // negative scale throws.
        return divideScaled(d, 1, scale);
    }
}
