// Stand-in for KLineChart (fujianlian): price labels with the precision the app sets.
package com.github.fujianlian.klinechart.formatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ValueFormatter {
    /** Decimal places of price labels. */
    public static int precision = 2;

    public String format(float value) {
        return new BigDecimal(Float.toString(value)).setScale(Math.max(0, precision), RoundingMode.DOWN).toPlainString();
    }
}
