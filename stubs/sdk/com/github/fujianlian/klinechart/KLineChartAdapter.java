// Stand-in for KLineChart (fujianlian): the bar list a chart draws, oldest first.
package com.github.fujianlian.klinechart;

import java.util.ArrayList;
import java.util.List;

public class KLineChartAdapter {
    private final List<KLineEntity> datas = new ArrayList<>();
    private KLineChartView chart;

    void attach(KLineChartView chart) {
        this.chart = chart;
    }

    public int getCount() {
        return datas.size();
    }

    public Object getItem(int position) {
        return datas.get(position);
    }

    public String getDate(int position) {
        return datas.get(position).getDate();
    }

    /** Replaces all bars. */
    public void resetData(List<KLineEntity> data) {
        datas.clear();
        if (data != null) datas.addAll(data);
        notifyDataSetChanged();
    }

    /** Puts older bars in front. */
    public void addHeaderData(List<KLineEntity> data) {
        if (data != null) datas.addAll(0, data);
        notifyDataSetChanged();
    }

    /** Appends newer bars. */
    public void addFooterData(List<KLineEntity> data) {
        if (data != null) datas.addAll(data);
        notifyDataSetChanged();
    }

    /** Appends one newer bar. */
    public void addLast(KLineEntity entity) {
        datas.add(entity);
        notifyDataSetChanged();
    }

    /** Replaces the newest bar. */
    public void changeLast(KLineEntity entity) {
        if (datas.isEmpty()) {
            datas.add(entity);
        } else {
            datas.set(datas.size() - 1, entity);
        }
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (chart != null) chart.invalidate();
    }
}
