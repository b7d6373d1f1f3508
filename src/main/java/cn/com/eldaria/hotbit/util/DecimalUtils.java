/*
 * Does arithmetic on numeric strings with BigDecimal and returns either a BigDecimal or a plain
 * string. The strings are formatted in Locale.US with no grouping, at most 32 fraction digits,
 * rounding toward negative infinity. Each operation first checks its inputs with isNumber, and any
 * null, blank or unparsable input yields zero ("0" or BigDecimal 0) instead of an exception.
 * Division by zero also yields zero.
 */
package cn.com.eldaria.hotbit.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Decimal transformation & compute utils
 *
 */
public class DecimalUtils {

    /**
     * Public and mutable: changing it alters the scale of every divide call. The default keeps 10
     * fraction digits.
     */
    public static int                       divideScale   = 10;

    private static NumberFormat createFormat(RoundingMode type, int maxPre) {
        return DecimalUtils.buildFormat(type, maxPre, false);
    }

    /**
     * "1.5" and "2.25" give "3.75"; trailing zeros are not printed.
     */
    public static String addFormatted(String a, String b) {
        if ((isInvalid(a)) || (isInvalid(b))) {
            return "0";
        } else {
            BigDecimal first = new BigDecimal(a);
            BigDecimal second = new BigDecimal(b);
            BigDecimal add = first.add(second);
            return DecimalUtils.getDefaultFormat().format(add);
        }
    }

    public static BigDecimal add3(String a, String b) {
        if ((isInvalid(a)) || (isInvalid(b))) {
            return new BigDecimal("0");
        } else {
            BigDecimal first = new BigDecimal(a);
            BigDecimal second = new BigDecimal(b);
            return first.add(second);
        }
    }

    /**
     * 比较大小
     * 返回值：
     * int     -1 表示小于，0 是等于，1 是大于；任一参数不是数字时返回 0。
     */
    public static int compare(String a, String b) {
        // An unparsable input returns 0, the same result as equal values, so callers cannot tell
        // the two cases apart.
        if ((isInvalid(a)) || (isInvalid(b))) {
            return 0;
        } else {
            BigDecimal first = new BigDecimal(a);
            BigDecimal second = new BigDecimal(b);
            return first.compareTo(second);
        }
    }

    public static String divideFormatted(String a, String b) {
        if ((isInvalid(a)) || (isInvalid(b))) {
            return "0";
        } else {
            BigDecimal first = new BigDecimal(a);
            BigDecimal second = new BigDecimal(b);
            if (second.compareTo(new BigDecimal("0")) == 0) {
                return "0";
            } else {
                // "1" / "4" yields 0.2500000000 at scale 10, printed as "0.25". "-1" / "3" floors
                // to -0.3333333334.
                BigDecimal divide = first.divide(second, divideScale, BigDecimal.ROUND_FLOOR);
                return DecimalUtils.getDefaultFormat().format(divide);
            }
        }
    }

    /**
     * 相除
     */
    public static BigDecimal divide(String a, String b) {
        if ((isInvalid(a)) || (isInvalid(b))) {
            return new BigDecimal("0");
        } else {
            BigDecimal first = new BigDecimal(a);
            BigDecimal second = new BigDecimal(b);
            if (second.compareTo(new BigDecimal("0")) == 0) {
                return new BigDecimal("0");
            } else {
                // Uses the same floor rounding, so "1" / "3" gives 0.3333333333.
                return first.divide(second, divideScale, BigDecimal.ROUND_FLOOR);
            }
        }
    }

    // 返回商和余数
    public static BigDecimal[] divideAndRemainder(String a, String b) {
        if ((isInvalid(a)) || (isInvalid(b))) {
            // Invalid input or a zero divisor returns an array holding two nulls, not zeros.
            // Otherwise "7" and "2" give [3, 1].
            return new BigDecimal[2];
        } else {
            BigDecimal first = new BigDecimal(a);
            BigDecimal second = new BigDecimal(b);
            if (second.compareTo(new BigDecimal("0")) == 0) {
                return new BigDecimal[2];
            } else {

                return first.divideAndRemainder(second);
            }
        }
    }

    /**
     * 相除
     */
    public static BigDecimal divide(BigDecimal a, BigDecimal b) {
        // Null checks take the place of the string checks; scale and rounding match the String
        // overload.
        if ((a == null) || (b == null)) {
            return new BigDecimal("0");
        } else {
            if (b.compareTo(new BigDecimal("0")) == 0) {
                return new BigDecimal("0");
            } else {
                return a.divide(b, divideScale, BigDecimal.ROUND_FLOOR);
            }
        }
    }

    /**
     * 不分组，最多32位小数
     * <p>
     * 舍入模式 向负无穷方向舍入。
     */
    private static NumberFormat getDefaultFormat() {
        // Builds a new NumberFormat on every call instead of sharing one.
        return DecimalUtils.createFormat(RoundingMode.FLOOR, 32);
    }

    private static NumberFormat buildFormat(RoundingMode type, int maxPre, boolean isGroup) {
        NumberFormat instance = NumberFormat.getInstance(Locale.US);
        instance.setMaximumFractionDigits(maxPre);
        instance.setRoundingMode(type);
        instance.setGroupingUsed(isGroup);
        return instance;
    }

    public static boolean isInvalid(String value) {
        return !DecimalUtils.isNumber(value);
    }

    /**
     * 判断是否是数字字符串
     */
    public static boolean isNumber(String amount) {
        if (amount != null && !amount.trim().equals("")) {
            // 严格
            if (amount.matches("\\d+(\\.\\d+)?")) {
                return true;
            }
            // 非严格 可包含负号
            try {
                new BigDecimal(amount);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static BigDecimal multiply3(String a, String b) {
        if ((isInvalid(a)) || (isInvalid(b))) {
            return new BigDecimal("0");
        } else {
            // The product is exact with no rounding, and its scale is the sum of the input scales:
            // "1.5" times "2.25" gives 3.375.
            return new BigDecimal(a).multiply(new BigDecimal(b));
        }
    }

    public static String multiplyFormatted(String a, String b) {
        if ((isInvalid(a)) || (isInvalid(b))) {
            return "0";
        } else {

            BigDecimal first = new BigDecimal(a);
            BigDecimal second = new BigDecimal(b);
            BigDecimal add = first.multiply(second);

            return DecimalUtils.getDefaultFormat().format(add);
        }
    }

    public static BigDecimal toBigDecimal(String s) {
        // Falls back to zero the same way the arithmetic methods do.
        if (isInvalid(s)) {
            return new BigDecimal("0");
        } else {
            return new BigDecimal(s);
        }
    }

    public static String subtractFormatted(String a, String b) {
        if ((isInvalid(a)) || (isInvalid(b))) {
            return "0";
        } else {
            BigDecimal first = new BigDecimal(a);
            BigDecimal second = new BigDecimal(b);
            BigDecimal subtract = first.subtract(second);
            return DecimalUtils.getDefaultFormat().format(subtract);
        }
    }

    public static BigDecimal subtract3(String a, String b) {
        if ((isInvalid(a)) || (isInvalid(b))) {
            return new BigDecimal("0");
        } else {
            BigDecimal first = new BigDecimal(a);
            BigDecimal second = new BigDecimal(b);
            return first.subtract(second);
        }
    }

}
