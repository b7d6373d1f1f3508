// Stand-in for KLineChart (fujianlian): a plain view that keeps its adapter and settings and draws the adapter's bars:
// one candle each (high-low line, open-close body; green when close >= open, else red), scaled between the lowest low
// and the highest high, and a line through the closes when setMainDrawLine(true). No indicators, grid or sub chart.
// setScrollX keeps the chart's own scroll offset and does not scroll the view; the newest bar stays at the right edge.
package com.github.fujianlian.klinechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
    private int chartScrollX;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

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

    /** The chart's own scroll of the bars, kept; the view's content is not moved. */
    @Override
    public void setScrollX(int value) { chartScrollX = value; }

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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) return;
        float low = Float.MAX_VALUE, high = -Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            KLineEntity bar = (KLineEntity) adapter.getItem(i);
            low = Math.min(low, bar.Low);
            high = Math.max(high, bar.High);
        }
        if (high <= low) {
            // All bars at one price: a flat line across the middle.
            low -= 1f;
            high += 1f;
        }
        // The lowest low on the last pixel row inside the view.
        float top = getPaddingTop(), bottom = getHeight() - getPaddingBottom() - 1;
        float scale = (bottom - top) / (high - low);
        // Newest bar at the right edge; a slot is at most 8dp wide.
        float right = getWidth() - getPaddingRight();
        float step = Math.min((right - getPaddingLeft()) / count, 8 * getResources().getDisplayMetrics().density);
        paint.setStrokeWidth(1f);
        float lastX = 0, lastY = 0;
        for (int i = 0; i < count; i++) {
            KLineEntity bar = (KLineEntity) adapter.getItem(i);
            float x = right - step * (count - i - 0.5f);
            paint.setColor(bar.Close >= bar.Open ? Color.GREEN : Color.RED);
            canvas.drawLine(x, bottom - (bar.High - low) * scale, x, bottom - (bar.Low - low) * scale, paint);
            float bodyTop = bottom - (Math.max(bar.Open, bar.Close) - low) * scale;
            float bodyBottom = bottom - (Math.min(bar.Open, bar.Close) - low) * scale;
            canvas.drawRect(x - step * 0.35f, bodyTop, x + step * 0.35f, Math.max(bodyBottom, bodyTop + 1f), paint);
            float y = bottom - (bar.Close - low) * scale;
            if (mainDrawLine && i > 0) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            lastX = x;
            lastY = y;
        }
    }
}
