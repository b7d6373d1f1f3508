// Stand-in for KLineChart (fujianlian): the indicator drawn over the main chart.
package com.github.fujianlian.klinechart.draw;

public enum Status {
    MA, BOLL, NONE
}
