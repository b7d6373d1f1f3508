// Stand-in for KLineChart (fujianlian): formats the time axis.
package com.github.fujianlian.klinechart.formatter;

import java.util.Date;

public interface IDateTimeFormatter {
    String format(Date date);
}
