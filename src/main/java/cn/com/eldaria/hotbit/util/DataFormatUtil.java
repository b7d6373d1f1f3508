/*
 * Formats numbers as strings with a set count of fraction digits and a chosen rounding mode, using
 * US symbols so the decimal point is always '.'. Most methods funnel into one of the two
 * formatWithPattern overloads, which build a DecimalFormat pattern from a digit character used
 * once for the integer part and once per fraction digit; "0" pads missing fraction digits, "#"
 * drops trailing zeros. The grouped variants insert thousands commas, while formatWithPattern and
 * formatPlain strip commas. The remaining methods parse strings leniently and count fraction
 * digits.
 */
package cn.com.eldaria.hotbit.util;

import android.text.TextUtils;

import cn.com.eldaria.hotbit.util2.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class DataFormatUtil {

    /**
     * 小数位不足补0
     */
    private static final String ZERO_DIGIT = "0";
    /**
     * 小数位不足不补0，末尾无效的0去掉
     */
    private static final String HASH_DIGIT = "#";

    /**
     * Builds ",##0" plus "." and length zeros, so length 2 gives ",##0.00" and 1234567.891 prints
     * as "1,234,567.89"; FLOOR rounds toward negative infinity, so negative values move away from
     * zero, and length 0 yields whole numbers.
     */
    public static String formatGroupedFloor(double num, int length) {
        StringBuilder DECIMAL_TYPE = new StringBuilder(",##0");
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                DECIMAL_TYPE.append(".");
            }
            DECIMAL_TYPE.append(ZERO_DIGIT);
        }
        DecimalFormat decimalFormat = newFormat(DECIMAL_TYPE.toString());
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format(num);
    }

    public static String formatCeil(double num, int length) {
        return formatWithPattern(num, length, ZERO_DIGIT, RoundingMode.CEILING);
    }

    @Deprecated
    public static String formatWithPattern(double num, int precision, String DECIMAL_TYPE, RoundingMode roundingMode) {
        StringBuilder patternBuilder = new StringBuilder(DECIMAL_TYPE);
        for (int i = 0; i < precision; i++) {
            if (i == 0) {
                patternBuilder.append(".");
            }
            patternBuilder.append(DECIMAL_TYPE);
        }
        DecimalFormat decimalFormat = newFormat(patternBuilder.toString());
        decimalFormat.setRoundingMode(roundingMode);
        // Strips any grouping commas so the result can be parsed back as a number.
        return decimalFormat.format(num).replaceAll(",", "");
    }

    public static String formatWithPattern(BigDecimal num, int precision, String DECIMAL_TYPE, RoundingMode roundingMode) {
        StringBuilder patternBuilder = new StringBuilder(DECIMAL_TYPE);
        for (int i = 0; i < precision; i++) {
            if (i == 0) {
                patternBuilder.append(".");
            }
            patternBuilder.append(DECIMAL_TYPE);
        }
        DecimalFormat decimalFormat = newFormat(patternBuilder.toString());
        decimalFormat.setRoundingMode(roundingMode);
        return decimalFormat.format(num).replaceAll(",", "");
    }

    /**
     * 最小单位的值
     */
    public static String getMinUnit(int count) {
        // Returns the smallest step at count fraction digits, e.g. 3 gives "0." + "00" + "1" =
        // "0.001"; a negative count skips the loop and gives "0.1".
        if (count == 0) {
            return "0";
        }
        if (count == 1) {
            return "0.1";
        }
        StringBuilder builder = new StringBuilder("0.");
        for (int i = 0; i < count - 1; i++) {
            builder.append("0");
        }
        builder.append("1");
        return builder.toString();
    }


    /**
     * @Description 不足补零
     */
    @Deprecated
    public static String formatFloor(double value, int type) {
        return formatWithPattern(value, type, ZERO_DIGIT, RoundingMode.FLOOR);
    }

    public static String formatDown(double value, int type) {
        // DOWN truncates toward zero, unlike FLOOR: -1.239 with 2 digits gives "-1.23" here but
        // "-1.24" from formatFloor.
        return formatWithPattern(value, type, ZERO_DIGIT, RoundingMode.DOWN);
    }

    public static String formatFloor(String value, int type) {
        // new BigDecimal throws NumberFormatException on non-numeric text and NullPointerException
        // on null.
        return formatFloor(new BigDecimal(value), type);
    }

    public static String formatFloor(BigDecimal value, int type) {
        return formatWithPattern(value, type, ZERO_DIGIT, RoundingMode.FLOOR);
    }

    /**
     * @Description 小数位有效字符，无效字符去除
     */
    public static String formatFloorNoPad(double value, int type) {
        return formatWithPattern(value, type, HASH_DIGIT, RoundingMode.FLOOR);
    }

    public static String formatTenDigits(String value) {
        return formatNoPad(DecimalUtils.toBigDecimal(value),10);
    }

    public static String formatNoPad(String value, int type) {
        return formatNoPad(DecimalUtils.toBigDecimal(value), type);
    }

    public static String formatNoPad(BigDecimal value, int type) {
        return formatWithPattern(value, type, HASH_DIGIT, RoundingMode.FLOOR);
    }
    public static String formatNoPad(BigDecimal value) {
        return formatNoPad(value,10);
    }
    public static String formatGroupedFloor(String value) {
        return formatGroupedFloor(new BigDecimal(value),10);
    }
    public static String formatGroupedFloor(String value, int type) {
        return formatGroupedFloor(new BigDecimal(value), type);
    }

    public static String formatGroupedFloor(BigDecimal value, int type) {
        // Only a maximum of fraction digits is set, so unlike formatGroupedFloor(double, int)
        // trailing zeros are dropped: "1234.500" with 2 gives "1,234.5".
        NumberFormat decimalFormat = DecimalFormat.getInstance(Locale.US);
        decimalFormat.setMaximumFractionDigits(type);
        decimalFormat.setGroupingUsed(true);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format(value);
    }
    public static String formatGroupedFloor(BigDecimal value) {
        return formatGroupedFloor(value,10);
    }
    /**
     * Fixing Locale.US keeps '.' as the decimal separator and ',' as the grouping sign whatever
     * the device locale, which the comma stripping relies on.
     */
    private static DecimalFormat newFormat(String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    }

    @Deprecated
    public static String formatPlain(double number) {
        // Up to ten fraction digits with trailing zeros dropped, rounded HALF_EVEN,
        // DecimalFormat's default.
        DecimalFormat decimalFormat = newFormat("#.##########");
        return decimalFormat.format(number).replaceAll(",", "");
    }


    public static String formatHalfEven(BigDecimal value, int type) {
        // HALF_EVEN rounds ties to the even neighbour: BigDecimal 2.125 with 2 digits gives
        // "2.12", while 2.135 gives "2.14".
        return formatWithPattern(value, type, ZERO_DIGIT, RoundingMode.HALF_EVEN);
    }
    @Deprecated
    public static String formatHalfEven(double value, int type) {
        return formatWithPattern(value, type, ZERO_DIGIT, RoundingMode.HALF_EVEN);
    }
    public static String formatHalfEvenNoPad(double value, int type) {
        return formatWithPattern(value, type, HASH_DIGIT, RoundingMode.HALF_EVEN);
    }
    public static String formatHalfEvenNoPad(BigDecimal value, int type) {
        return formatWithPattern(value, type,HASH_DIGIT, RoundingMode.HALF_EVEN);
    }

    public static String formatGroupedNoPad(double num, int length) {
        StringBuilder DECIMAL_TYPE = new StringBuilder(",##0");
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                DECIMAL_TYPE.append(".");
            }
            DECIMAL_TYPE.append(HASH_DIGIT);
        }
        DecimalFormat decimalFormat = newFormat(DECIMAL_TYPE.toString());
        // No rounding mode is set, so the default HALF_EVEN applies; pattern ",##0.##" for length
        // 2 prints 1234.5 as "1,234.5".
        return decimalFormat.format(num);
    }
    public static String formatPlain(BigDecimal number) {
        DecimalFormat decimalFormat = newFormat("#.##########");
        return decimalFormat.format(number).replaceAll(",", "");
    }

    public static int countDecimals(double dou) {
        int digitNum = 0;
        // Counts digits after the point in the ten-digit plain form, e.g. 1.25 gives "1.25" and so
        // 2; whole numbers have no point and give 0, and digits past the tenth are rounded away
        // first.
        String amount = formatPlain(dou);
        String[] split = amount.split("\\.");
        if (split.length == 2) {
            digitNum = split[1].length();
        }
        return digitNum;
    }


    public static double parseDouble(String value) {
        // Null or empty input and unparsable text both yield 0, so a caller cannot tell a real 0
        // from a failure.
        double v = 0;
        if (TextUtils.isEmpty(value)) {
            return v;
        }
        try {
            v = Double.parseDouble(value);
        } catch (Exception e) {

        }
        return v;
    }

    public static int countDecimals(String douType) {
        int length = 0;
        if (TextUtils.isEmpty(douType)) {
            return length;
        }
        try {
            double d = Double.parseDouble(douType);
            length = DataFormatUtil.countDecimals(d);
        } catch (Exception e) {
            // Parse failures are logged and give 0.
            LogUtils.e("DataFormatUtil,parseDoubleDecimalLength方法报错了" + e.getMessage());
        }
        return length;
    }

    public static float parseFloat(String value) {
        // Same fallback to 0 as parseDouble.
        float v = 0;
        if (TextUtils.isEmpty(value)) {
            return v;
        }
        try {
            v = Float.parseFloat(value);
        } catch (Exception e) {

        }
        return v;
    }


}
