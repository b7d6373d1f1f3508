// Stand-in for KLineChart (fujianlian): one candle bar as the app fills it.
package com.github.fujianlian.klinechart;

public class KLineEntity {
    /** Bar start time (unix seconds, as text). */
    public String ts;
    /** Bar time as shown on the chart. */
    public String Date;
    public float Open;
    public float High;
    public float Low;
    public float Close;
    /** Close price as the server sent it. */
    public String closeText;
    public float Volume;

    public String getDate() {
        return Date;
    }

    public float getVolume() {
        return Volume;
    }
}
