// Stand-in for KLineChart (fujianlian): a plain view that keeps its adapter and settings; it draws no chart.
package com.github.fujianlian.klinechart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.fujianlian.klinechart.draw.Status;
import com.github.fujianlian.klinechart.formatter.IDateTimeFormatter;

public class KLineChartView extends View {
    /** Called when the user drags to the oldest bar and more history can be loaded. */
    public interface KChartRefreshListener {
        void onLoadMoreBegin(KLineChartView chart);
    }

    private KLineChartAdapter adapter;
    private IDateTimeFormatter dateTimeFormatter;
    private KChartRefreshListener refreshListener;
    private Status mainDrawType = Status.MA;
    private boolean mainDrawLine;
    private int childDraw = -1;
    private int gridRows;
    private int gridColumns;
    private int gridLineColor;
    private int selectedYLineColor;
    private float selectedYLineWidth;
    private boolean loading;
    private boolean loadMoreEnd;
    private boolean longPress;

    public KLineChartView(Context context) {
        super(context);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(KLineChartAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.attach(this);
    }

    public KLineChartAdapter getAdapter() {
        return adapter;
    }

    public void setDateTimeFormatter(IDateTimeFormatter formatter) {
        this.dateTimeFormatter = formatter;
    }

    public IDateTimeFormatter getDateTimeFormatter() {
        return dateTimeFormatter;
    }

    public void setRefreshListener(KChartRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setGridRows(int rows) { gridRows = rows; }
    public void setGridColumns(int columns) { gridColumns = columns; }
    public void setGridLineColor(int color) { gridLineColor = color; }
    public void setSelectedYLineColor(int color) { selectedYLineColor = color; }
    public void setSelectedYLineWidth(float width) { selectedYLineWidth = width; }

    /** true: time-share line; false: candles. */
    public void setMainDrawLine(boolean line) { mainDrawLine = line; }

    public void changeMainDrawType(Status status) { mainDrawType = status; }
    public Status getMainDrawType() { return mainDrawType; }

    /** 0..3: the sub chart shown below the main one. */
    public void setChildDraw(int position) { childDraw = position; }
    public void hideChildDraw() { childDraw = -1; }
    public int getChildDraw() { return childDraw; }

    public boolean isLongPress() { return longPress; }

    public int getChartWidth() { return getWidth(); }

    public void justShowLoading() { loading = true; }
    public void refreshComplete() { loading = false; }
    public void refreshEnd() { loading = false; }
    public boolean isLoading() { return loading; }

    public void startAnimation() { invalidate(); }

    /** No older history: dragging left no longer asks for more. */
    public void setLoadMoreEnd() { loadMoreEnd = true; }
    public void resetLoadMoreEnd() { loadMoreEnd = false; }

    /** Reached the oldest bar: asks the listener for more unless the end was set. */
    public void onLeftSide() {
        if (!loadMoreEnd && refreshListener != null) refreshListener.onLoadMoreBegin(this);
    }
}
