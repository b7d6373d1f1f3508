/*
 * Draws a ring-shaped pie chart whose slices sweep in over time, with optional per-slice labels,
 * center text and touch enlargement. setData hands the items to computeAngles, which turns each
 * value into a whole-degree angle stored back on the item. onSizeChanged derives the radius, ring
 * widths and every arc rectangle from the view size, then starts the sweep or shows the full ring
 * at once. onDraw shifts the origin to the center, rotates by the start angle, and draws slices,
 * then labels, then unrotated center text. drawSlices fills cumulativeAngles, which onTouchEvent
 * binary-searches to pick the slice that is drawn enlarged until the finger lifts.
 */
package cn.com.eldaria.hotbit.android.ui.widget.piechart;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import cn.com.eldaria.hotbit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PieChart_View extends View {

    public static final int MODE_HORIZONTAL = 0;
    public static final int MODE_VERTICAL = 1;
    public static final int MODE_ON_PATH = 2;

    /**
     * The list is kept by reference, and computeAngles writes each item's angle back into it, so
     * the caller's items change on setData.
     */
    private List<PieItem> data = new ArrayList<>();

    private int centerX;
    private int centerY;
    /**
     * Comes from the XML attribute and only sizes wrap_content measurement; onSizeChanged replaces
     * it with half the smaller padded side.
     */
    private int radius;
    /**
     * Radius of the hole inside the ring: radius minus strokeWidth. Touches between it and radius
     * count as hits on a slice.
     */
    private float innerRadius;
    /**
     * The stroke is centered on this radius, so a stroke of strokeWidth exactly covers innerRadius
     * to radius.
     */
    private float midRadius;
    private int labelTextSize;
    private int labelColor;
    private int labelMode;
    private int viewWidth;
    private int viewHeight;
    private Paint outerStrokePaint;
    private Paint innerStrokePaint;
    private Paint fillPaint;
    private Paint labelPaint;
    private RectF strokeRect;
    private RectF innerRect;
    private RectF fillRect;
    private RectF labelPathRect;
    private int selectedIndex = -1; // 当前 touch 的索引
    private RectF selectedStrokeRect;
    private RectF selectedInnerRect;
    private RectF selectedLabelPathRect;
    private TimeInterpolator animInterpolator = new AccelerateDecelerateInterpolator(); // 动画插值器
    private long animDuration = 2000; // 动画时长默认2000ms
    /**
     * Current sweep in degrees, from 0 to 360. Slices are clipped to it, labels wait for it, and
     * center text shows only when it equals 360.
     */
    private float animatedAngle;
    /**
     * Running end angle of each slice, relative to the start angle and ascending. It is sized in
     * computeAngles but only filled while drawSlices runs, so touches before the first draw search
     * zeros.
     */
    private float[] cumulativeAngles;
    private boolean touchEnabled;
    private boolean animationEnabled;
    /**
     * Degrees taken off the end of each slice's stroke, leaving a gap before the next slice.
     */
    private float sliceGap;
    private float strokeWidth;
    private float innerStrokeWidth;
    private float sumAngles = 0f;
    private float totalValue = 0f;
    private float startAngle;
    private int highlightColor;
    /**
     * Half the text's ascent-plus-descent height. It is used to center text vertically on a line
     * and to set the outside label ring just beyond the outer edge.
     */
    private float textOffset;
    /**
     * Any nonzero value whose rounded angle comes out at or below 0 degrees is raised to this, so
     * it stays visible.
     */
    private float minSliceAngle = 1f;
    private String centerText;
    private int centerTextColor;
    private int centerTextSize;
    private int centerTextMode;
    /**
     * Reused for each ON_PATH label and reset after drawing, so arcs from earlier labels don't
     * pile up.
     */
    private Path path = new Path();
    private int innerArcColor;
    private int innerArcAlpha;

    public PieChart_View(Context context) {
        this(context, null);
    }

    public PieChart_View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart_View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Angles are computed here, but cumulativeAngles entries stay at zero until the next draw
     * fills them. An empty list keeps the previous angle array.
     */
    public void setData(List<PieItem> mDatas) {
        data = mDatas;
        computeAngles(mDatas);
        invalidate();
    }

    /**
     * 是否需要触摸（响应触摸放大,默认可触摸）
     */
    public PieChart_View setTouchEnabled(boolean isTouchFlag) {
        // Like the other setters, this only stores the value. It returns the view for chaining and
        // takes effect on the next draw, because nothing here calls invalidate.
        this.touchEnabled = isTouchFlag;
        return this;
    }

    /**
     * 是否需要动画（渐变出现动画，默认可显示）
     */
    public PieChart_View setAnimationEnabled(boolean isAnimation) {
        this.animationEnabled = isAnimation;
        return this;
    }

    /**
     * 设置中间文字颜色
     */
    public PieChart_View setCenterTextColor(int color) {
        this.centerTextColor = color;
        return this;
    }

    /**
     * 设置label样式(默认MODE_ON_PATH)
     * MODE_ON_PATH  --> 文字沿着扇形歪着走
     * MODE_HORIZONTAL --> 文字正着水平放
     */
    public PieChart_View setLabelMode(int mode) {
        this.labelMode = mode;
        return this;
    }

    /**
     * 设置中间文字的字体大小(dp)
     */
    public PieChart_View setCenterTextSize(int textSize) {
        // The value is in dp and is stored in pixels, unlike the XML attribute, which is already a
        // dimension.
        this.centerTextSize = dpToPx(textSize);
        return this;
    }

    /**
     * 设置中间文字的显示样式
     * MODE_HORIZONTAL 水平方向
     * MODE_VERTICAL 垂直方向
     */
    public PieChart_View setCenterTextMode(int mode) {
        this.centerTextMode = mode;
        return this;
    }

    /**
     * 设置起始角度
     */
    public PieChart_View setStartAngle(float startAngle) {
        // Normalized once here and again wherever it is used, so -90 is stored as 270.
        this.startAngle = this.normalizeAngle(startAngle);
        return this;
    }

    /**
     * 设置 label 文本颜色
     */
    public PieChart_View setLabelColor(int mLabelColor) {
        this.labelColor = mLabelColor;
        return this;
    }

    /**
     * 设置动画的插值器
     */
    public PieChart_View setAnimInterpolator(TimeInterpolator interpolator) {
        animInterpolator = interpolator;
        return this;
    }

    /**
     * 设置 label 文本大小(dp)
     */
    public PieChart_View setLabelTextSize(int mLabelTextSize) {
        this.labelTextSize = dpToPx(mLabelTextSize);
        return this;
    }

    /**
     * dp 转 px
     */
    protected int dpToPx(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    /**
     * sp 转 px
     */
    protected int spToPx(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, getResources().getDisplayMetrics());
    }

    /**
     * Keeps the XML alpha within Paint's 0..255 range; 300 becomes 255 and -5 becomes 0.
     */
    private int clampAlpha(int alpha) {
        if (alpha < 0) return 0;
        if (alpha > 255) return 255;
        return alpha;
    }

    /**
     * 播放动画
     */
    public PieChart_View playAnimation() {
        // Each call starts a fresh animator from 0, so the chart redraws its sweep from empty.
        startSweepAnimation();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All later drawing uses the view center as origin, matching the rectangles built around
        // (0,0) in onSizeChanged.
        canvas.translate(centerX, centerY);  // make center coordinate

        canvas.save();
        // Slices and labels are laid out from angle 0, so rotating here is what applies the start
        // angle. The later restore keeps center text unrotated.
        canvas.rotate(normalizeAngle(startAngle));
        drawSlices(canvas);
        drawLabels(canvas);
        canvas.restore();

        // An empty center text draws nothing.
        String center = TextUtils.isEmpty(centerText) ? "" : centerText;
        drawCenterText(center, canvas, labelPaint);

    }

    private void drawCenterText(String centerText, Canvas canvas, Paint labelPaint) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(centerTextColor);
        textPaint.setTextSize(centerTextSize);
        // Side of the square inscribed in the hole: with innerRadius 75, sqrt(150*150/2) ≈ 106 px,
        // so lines wrap at 106 px.
        int what = (int) (Math.sqrt(innerRadius * 2 * (innerRadius * 2) / 2));
        StaticLayout sl = new StaticLayout(centerText, textPaint, what, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0f, false);
        // An exact match happens only when the animator reaches its end value or animation is off,
        // so the text appears after the sweep finishes.
        if (animatedAngle == 360f) {
            if (centerTextMode == MODE_HORIZONTAL) {
                canvas.save();
                // Shifting up by half the layout height centers the wrapped block vertically on
                // the origin.
                canvas.translate(0, -sl.getHeight() / 2);
                sl.draw(canvas);
                canvas.restore();
            } else if (centerTextMode == MODE_VERTICAL) {
                drawVerticalText(centerText, canvas, labelPaint);
            }
        }
    }

    /**
     * Draws one character per line, stacked upward from a bottom baseline. It changes the shared
     * label paint, which drawLabel resets before each label.
     */
    private void drawVerticalText(String text, Canvas canvas, Paint paint) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(centerTextColor);
        paint.setTextSize(centerTextSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.ascent;
        char[] chars = text.toCharArray();
        int length = chars.length;
        // Baseline of the last character, chosen to center the stack. With 3 characters the
        // baselines are beginY-2h, beginY-h and beginY, where h is textHeight.
        float beginY = ((length - 1) * textHeight + (fontMetrics.descent - fontMetrics.ascent)) / 2 - fontMetrics.bottom;
        for (int i = 0; i < length; i++) {
            canvas.drawText("" + chars[i], 0, -textHeight * (length - i - 1) + beginY, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width;
        int height;
        //wrap_content
        if (widthMode != MeasureSpec.EXACTLY) {
            if (radius == 0) {
                width = getWidth();
            } else {
                width = radius * 2 + getPaddingLeft() + getPaddingRight();
            }
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        } else {
            width = widthSize;
        }
        //wrap_content
        if (heightMode != MeasureSpec.EXACTLY) {
            if (radius == 0) {
                height = getHeight();
            } else {
                height = radius * 2 + getPaddingTop() + getPaddingBottom();
            }
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        } else {
            height = heightSize;
        }
        // If one side came out 0, it copies the other so the chart still gets a square area.
        setMeasuredDimension(width == 0 ? height : width, height == 0 ? width : height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oi, int oh) {
        super.onSizeChanged(w, h, oi, oh);
        viewWidth = w;
        viewHeight = h;
        // Example: a 400x300 view with no padding gives radius 150. The width default below is
        // then 75, the inner stroke 7.5, midRadius 112.5 and innerRadius 75.
        radius = (int) (Math.min(w - getPaddingLeft() - getPaddingRight(), h
                - getPaddingTop() - getPaddingBottom()) * 1.0f / 2);
        centerX = (w + getPaddingLeft() - getPaddingRight()) / 2;
        centerY = (h + getPaddingTop() - getPaddingBottom()) / 2;
        // Only filled in when still 0, so a width derived from the first size is kept on later
        // size changes.
        if (strokeWidth == 0) {
            strokeWidth = radius * 0.5f;
        }
        if (innerStrokeWidth == 0) {
            innerStrokeWidth = strokeWidth * 0.1f;
        }
        midRadius = radius - strokeWidth / 2;
        strokeRect = new RectF(-midRadius, -midRadius, midRadius, midRadius);
        // Selected rectangles are grown by radius/10 in integer division (15 px for radius 150),
        // which is how a touched slice is drawn enlarged.
        selectedStrokeRect = new RectF(-midRadius - radius / 10, -midRadius
                - radius / 10, midRadius + radius / 10, midRadius + radius / 10);
        innerRadius = radius - strokeWidth;
        fillRect = new RectF(-innerRadius, -innerRadius, innerRadius, innerRadius);
        // The inner decorative stroke sits just outside the hole, centered half its width beyond
        // innerRadius.
        float innerArcRadius = innerRadius + innerStrokeWidth / 2;
        innerRect = new RectF(-innerArcRadius, -innerArcRadius, innerArcRadius,
                innerArcRadius);
        selectedInnerRect = new RectF(-innerArcRadius - radius / 10, -innerArcRadius - radius / 10,
                innerArcRadius + radius / 10, innerArcRadius + radius / 10);
        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        textOffset = -(fontMetrics.ascent + fontMetrics.descent) / 2;
        // Labels that don't fit inside their slice run along this ring, just outside the chart's
        // outer edge.
        labelPathRect = new RectF(-radius - textOffset, -radius - textOffset,
                radius + textOffset, radius + textOffset);
        selectedLabelPathRect = new RectF(-radius - textOffset - radius / 10, -radius - textOffset - radius / 10, radius + textOffset + radius / 10, radius + textOffset + radius / 10);
        // Every size change restarts the sweep when animation is on.
        if (animationEnabled) {
            startSweepAnimation();
        } else {
            animatedAngle = 360;
        }
    }

    /**
     * 标准化角度值：小于 0 时加 360，大于 360 时减 360
     */
    private float normalizeAngle(float startAngle) {
        // Works in one step, so input from -360 to 720 ends in 0..360. For example, -90 becomes
        // 270 and 400 becomes 40.
        if (startAngle < 0) startAngle = 360 + startAngle;
        if (startAngle > 360) startAngle = startAngle - 360;
        return startAngle;
    }

    /**
     * 画扇形的高亮装饰内圈
     */
    private void drawSliceHighlight(Canvas canvas, float sliceStart,
                                    float sliceAngle, int currentIndex) {
        // Color 0, the XML default, turns the highlight wedge off.
        if (highlightColor == 0) {
            return;
        }
        fillPaint.setColor(highlightColor);
        if (selectedIndex == currentIndex) {
            // Drawn as a filled wedge through the center; the selected slice uses the larger
            // rectangle so its wedge grows with the ring.
            canvas.drawArc(selectedInnerRect, sliceStart, sliceAngle, true, fillPaint);
        } else {
            canvas.drawArc(fillRect, sliceStart, sliceAngle, true, fillPaint);
        }
    }

    /**
     * 画一个扇形的 label.
     */
    private void drawLabel(float start, float angle, Canvas canvas,
                           String label, int currentIndex) {
        if (TextUtils.isEmpty(label)) return;
        // The label paint is shared with the vertical center text, so color, size and alignment
        // are reset for every label.
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        if (labelMode == MODE_ON_PATH) {
            float realStartAngle;
            // Equal to angle when the label fits inside the slice. Otherwise it is the span the
            // text needs on the mid ring.
            float realSweepAngle = adjustLabelAngle(angle, label);
            if (selectedIndex == currentIndex) {
                // A fitting label uses the whole slice arc on the ring's middle, and the centered
                // alignment places it at the slice midpoint. A wider label gets its own span,
                // centered on the slice midpoint. Example: slice 30° at start 0 with a 46° label
                // starts at 15-23 = -8°.
                realStartAngle = realSweepAngle == angle ? start
                        : (start + angle / 2 - realSweepAngle / 2);
                path.addArc(realSweepAngle == angle ? selectedStrokeRect
                        : selectedLabelPathRect, realStartAngle, realSweepAngle != angle
                        ? realSweepAngle : angle);
            } else {
                realStartAngle = realSweepAngle == angle ? start
                        : (start + angle / 2 - realSweepAngle / 2);
                path.addArc(realSweepAngle == angle ? strokeRect : labelPathRect,
                        realStartAngle, realSweepAngle != angle ? realSweepAngle : angle);
            }
            canvas.drawTextOnPath(label, path, 0, 0, labelPaint);
            path.reset();
        } else if (labelMode == MODE_HORIZONTAL) {

            float drawR = midRadius;
            float divergentN = textOffset;
            float realSweepAngle = adjustLabelAngle(angle, label);
            // Turned into a screen-frame angle so the quadrant checks below match what the user
            // sees.
            start = normalizeAngle(start + normalizeAngle(startAngle));
            // Labels too wide for the slice move to the outer edge, with alignment chosen so the
            // text extends away from the ring. With y pointing down, 0–180 is the lower half,
            // where a 2*textOffset drop moves the text below the edge. Angles exactly on 0, 90,
            // 180 or 270 keep centered alignment.
            if (realSweepAngle != angle) {
                drawR = radius;
                if (start > 0 && start < 90) {
                    divergentN = (float) (divergentN + divergentN * 1);
                    labelPaint.setTextAlign(Paint.Align.LEFT);
                } else if (start > 90 && start < 180) {
                    divergentN = (float) (divergentN + divergentN * 1);
                    labelPaint.setTextAlign(Paint.Align.RIGHT);
                } else if (start > 180 && start < 270) {
                    divergentN = 0;
                    labelPaint.setTextAlign(Paint.Align.RIGHT);
                } else if (start > 270 && start < 360) {
                    divergentN = 0;
                    labelPaint.setTextAlign(Paint.Align.LEFT);
                }
            }
            if (selectedIndex == currentIndex) {
                // Keeps the label with its slice when the slice is drawn enlarged.
                drawR += radius / 10;
            }
            // Angles are in the screen frame, so the canvas rotation is undone while drawing.
            int x = (int) (drawR * Math.cos(Math.toRadians(start + angle / 2)));
            float y = (int) (drawR * Math.sin(Math.toRadians(start + angle / 2)))
                    + divergentN;
            canvas.save();
            canvas.rotate(-normalizeAngle(startAngle));
            canvas.drawText(label, x, y, labelPaint);
            canvas.restore();
        }
    }

    /**
     * 绘制所有扇区和扇角
     */
    private void drawSlices(Canvas canvas) {
        if (data.size() == 0)
            return;
        // Angles here are relative to the start angle, since the canvas is already rotated.
        float startAngel = 0f;
        float lastValue = 0f;
        for (int i = 0; i < data.size(); i++) {
            PieItem model = data.get(i);
            // 设置划线 Paint 属性
            outerStrokePaint.setColor(model.getColor());
            outerStrokePaint.setStrokeWidth(strokeWidth);
            innerStrokePaint.setStrokeWidth(innerStrokeWidth);
            innerStrokePaint.setColor(innerArcColor);
            innerStrokePaint.setAlpha(clampAlpha(innerArcAlpha));
            float currentValue = model.getPercentage();
            // 更新索引数组
            lastValue += currentValue;
            cumulativeAngles[i] = lastValue;
            // Degrees of sweep left for this slice. Example: sweep 200 with slices 120 and 240
            // draws 120 of the first and 80 of the second.
            float realDrawAngle = animatedAngle - startAngel;
            if (Math.min(currentValue, realDrawAngle) >= 0) {
                // The gap is taken only from the stroke. The highlight wedge below uses the full
                // clipped angle.
                float drawAngle = Math.min(currentValue, realDrawAngle) - sliceGap;
                // 画高亮
                drawSliceHighlight(canvas, startAngel, Math.min(currentValue, realDrawAngle), i);
                // 画扇形
                if (selectedIndex == i) {
                    canvas.drawArc(selectedStrokeRect, startAngel, drawAngle, false, outerStrokePaint);
                    canvas.drawArc(selectedInnerRect, startAngel, drawAngle, false, innerStrokePaint);
                } else {
                    canvas.drawArc(strokeRect, startAngel, drawAngle, false, outerStrokePaint);
                    canvas.drawArc(innerRect, startAngel, drawAngle, false, innerStrokePaint);
                }
            }
            // 画结束之后开始下一次循环
            startAngel += currentValue;
        }
    }

    /**
     * 画所有扇区标签
     */
    private void drawLabels(Canvas canvas) {
        if (data.size() == 0)
            return;
        float lastValue = 0f;
        for (int i = 0; i < data.size(); i++) {
            PieItem model = data.get(i);
            float currentValue = model.getPercentage();
            if (animationEnabled) {
                // The sweep angle at which this label's leading edge is reached, so each label
                // appears as the sweep passes it.
                float show = currentValue / 2 + lastValue - labelAngle(model.getLabel()) / 2;
                if (animatedAngle >= show) {
                    drawLabel(lastValue, model.getPercentage(), canvas, model.getLabel(), i);
                }
            } else {
                drawLabel(lastValue, model.getPercentage(), canvas, model.getLabel(), i);
            }
            lastValue += currentValue;
        }
    }

    /**
     * 如果必要调整角度符合 label 的尺寸
     */
    private float adjustLabelAngle(float angle, String label) {
        float talWidth = measureText(label, labelPaint);
        // Compares the slice's arc length on the mid ring with the text width. If the text doesn't
        // fit, it returns the angle the text spans, using 6.28 as the turn. Example: midRadius 100
        // and width 80 give about 45.9°.
        return (float) Math.toRadians(angle) * midRadius <= measureText(label,
                labelPaint)
                ? (float) (talWidth * 360 / (midRadius * 6.28)) : angle;
    }

    private float labelAngle(String label) {
        float labelWidth = measureText(label, labelPaint);
        return (float) (labelWidth * 360 / (midRadius * 6.28));
    }

    private float measureText(String text, Paint paint) {
        return paint.measureText(text + "");
    }

    /**
     * 读取 xml 属性
     */
    private void readAttributes(Context context,
                                @Nullable AttributeSet attrs, int defStyleAttr) {
        // Values are read by their position in the PieChart_View styleable array, and each default
        // applies when the attribute is absent.
        TypedArray arr = context.obtainStyledAttributes(attrs,
                R.styleable.PieChart_View, defStyleAttr, 0);
        centerText = arr.getString(8);
        centerTextSize = arr.getDimensionPixelOffset(11,
                (int) dpToPx(16));
        centerTextColor = arr.getColor(9, Color.BLACK);
        centerTextMode = arr.getInt(10, 0);
        labelTextSize = arr.getDimensionPixelOffset(17,
                dpToPx(16));
        labelColor = arr.getColor(15,
                Color.BLACK);
        labelMode = arr.getInt(16, MODE_ON_PATH);
        strokeWidth = arr.getDimensionPixelOffset(12, 0);
        radius = arr.getDimensionPixelOffset(7, 0);
        innerStrokeWidth = arr.getDimensionPixelOffset(2, 0);
        innerArcColor = arr.getColor(0, Color.WHITE);
        innerArcAlpha = arr.getInteger(1, 80);
        highlightColor = arr.getColor(4, 0);
        animationEnabled = arr.getBoolean(5, true);
        touchEnabled = arr.getBoolean(6, true);
        startAngle = arr.getInteger(14, 0);
        sliceGap = arr.getFloat(13, 0f);
        animDuration = arr.getInteger(3, 2000);
        arr.recycle();
    }

    private void startSweepAnimation() {
        // Each update stores the swept angle and redraws, so drawing picks up the new clip angle
        // for slices and labels.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(animDuration);
        animator.setInterpolator(animInterpolator);
        animator
                .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        animatedAngle = (Float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
        animator.start();
    }

    private void computeAngles(List<PieItem> mData) {
        if (mData.size() == 0)
            return;
        cumulativeAngles = new float[mData.size()];
        float angle;
        float maxValue = 0;
        // totalValue and sumAngles are fields, so they are reset before summing the new data.
        totalValue = 0f;
        sumAngles = 0f;
        // Always true after the reset above. The loop sums all values and keeps the first-seen
        // largest as maxValue.
        if (totalValue == 0) {
            for (PieItem mDatum : mData) {
                totalValue += mDatum.getValue();
                if (maxValue > mDatum.getValue()) {
                    continue;
                }
                maxValue = mDatum.getValue();
            }
        }
        for (PieItem mDatum : mData) {
            float data = mDatum.getValue();
            // Example: seven equal values give 360/7 ≈ 51.4, rounded to 51 each, for a total of
            // 357.
            angle = Math.round(data / totalValue * 360f);
            if (angle <= minSliceAngle - 1f && data != 0f) {
                angle = minSliceAngle;
            }
            mDatum.setPercentage(angle);
            sumAngles += angle;
        }
        // The rounding error is given to every slice whose value equals the maximum. Example:
        // rounded angles summing to 361 take 1 degree off the largest slice. If two slices share
        // the maximum, only the first is adjusted.
        if (sumAngles != 360f) {
            for (PieItem mDatum : mData) {
                if (mDatum.getValue() == maxValue) {
                    mDatum.setPercentage(mDatum.getPercentage() - (sumAngles - 360f));
                    break;
                }
            }
        }
    }

    private void initPaints() {
        outerStrokePaint = new Paint();
        outerStrokePaint.setStyle(Paint.Style.STROKE);
        outerStrokePaint.setAntiAlias(true);

        innerStrokePaint = new Paint();
        innerStrokePaint.setStyle(Paint.Style.STROKE);
        innerStrokePaint.setAntiAlias(true);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch off or no data, events go to the default View handling.
        if (!touchEnabled || data.size() <= 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Coordinates are taken relative to the middle of the view.
                float touchedX = event.getX() - viewWidth / 2;
                float touchedY = event.getY() - viewHeight / 2;
                /**
                 * 计算触摸点相对圆心的角度（0-360，顺时针）
                 * touchedY < 0 时 atan2 结果为负，所以加一个360度
                 */
                float touchAngle =
                        (
                                touchedX < 0 && touchedY < 0
                                        || touchedX > 0 && touchedY < 0) ? 360 : 0;
                touchAngle += (float) Math.toDegrees(Math.atan2(touchedY, touchedX));
                /**
                 * 减去起始角度，使touchAngle相对于起始角度坐标
                 */
                touchAngle -= normalizeAngle(startAngle);

                if (touchAngle < 0) {
                    touchAngle += 360;
                }
                float centerToTouch = (float) Math.sqrt(touchedX * touchedX + touchedY * touchedY);
                // Only touches on the ring band select anything, while the hole and the outside
                // leave the selection as it was.
                if (centerToTouch < radius && centerToTouch > innerRadius) {
                    // A missing value's insertion point is the first slice whose end passes the
                    // angle. With ends [90,270,360], 225 returns -2, which maps to index 1.
                    selectedIndex = -Arrays.binarySearch(cumulativeAngles, touchAngle) - 1;
                    invalidate();
                }
                // Consuming the down event is what lets the matching ACTION_UP arrive to clear the
                // selection.
                return true;
            case MotionEvent.ACTION_UP:
                selectedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
