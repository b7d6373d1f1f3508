/*
 * Loading view that draws five dots in a row, with one dot bouncing at a time. BaseLoad's endless
 * restart animation supplies values from 0 to 1, which are folded into a rise and fall that peaks
 * at 0.5. Each repeat advances cycleCount, moving the bounce to the next dot and wrapping after
 * the last. onMeasure caches the view size that onDraw lays the dots out in.
 */
package cn.com.eldaria.hotbit.custom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

@Deprecated
public class JumpLoading extends BaseLoad {

    private float viewWidth = 0.0F;
    private float viewHeight = 0.0F;
    private Paint paint;
    private float dotRadius = 6.0F;
    private int dotCount = 5;
    private float bounceOffset = 0.0F;
    /**
     * Counts completed loops; cycleCount % dotCount selects the bouncing dot.
     */
    private int cycleCount = 0;

    public JumpLoading(Context context) {
        super(context);
    }

    public JumpLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JumpLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected int getRepeatCount() {
        // -1 is ValueAnimator.INFINITE, so the loop runs until stopAnimation.
        return -1;
    }

    protected int getRepeatMode() {
        // Mode 1 makes BaseLoad choose RESTART, so each cycle starts again from 0.
        return 1;
    }

    protected void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-1);
    }

    protected void onAnimationPrepare() {
    }

    protected void onLoopRepeat(Animator animation) {
        ++this.cycleCount;
    }

    protected void onAnimatedValueChanged(ValueAnimator valueAnimator) {
        // Folds the value into a triangle: 0.3 stays 0.3, while 0.7 becomes 0.3, so the height
        // peaks at 0.5 in mid-cycle.
        this.bounceOffset = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        if ((double) this.bounceOffset > 0.5D) {
            this.bounceOffset = 1.0F - this.bounceOffset;
        }

        this.invalidate();
    }

    /**
     * Resets the bounce so the first dot is at rest after stopping; the 0 return makes BaseLoad
     * cancel a second time.
     */
    protected int resetLoopState() {
        this.bounceOffset = 0.0F;
        this.cycleCount = 0;
        return 0;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float jumpWidth = this.viewWidth / (float) this.dotCount;

        for (int i = 0; i < this.dotCount; ++i) {
            // The bouncing dot rises from a baseline at two thirds of the height; with a height of
            // 90, it rests at y = 60 and reaches y = 30 at an offset of 0.5. With a width of 100,
            // the dot centers fall at x = 10, 30, 50, 70 and 90.
            if (i == this.cycleCount % this.dotCount) {
                canvas.drawCircle((float) i * jumpWidth + (float) ((double) jumpWidth / 2.0D), this.viewHeight * 2.0F / 3.0F - this.viewHeight * 2.0F / 3.0F * this.bounceOffset, this.dotRadius, this.paint);
            } else {
                canvas.drawCircle((float) i * jumpWidth + (float) ((double) jumpWidth / 2.0D), this.viewHeight * 2.0F / 3.0F, this.dotRadius, this.paint);
            }
        }

    }

    /**
     * Caches the measured size, because onDraw lays out dots from these fields rather than from
     * getWidth and getHeight.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = (float) this.getMeasuredWidth();
        this.viewHeight = (float) this.getMeasuredHeight();
    }

    public void setViewColor(int color) {
        this.paint.setColor(color);
        this.postInvalidate();
    }
}
