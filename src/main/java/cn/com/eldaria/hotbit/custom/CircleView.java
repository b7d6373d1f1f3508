/*
 * Draws a circle centred in its bounds using a paint that setBackgroundColor feeds, so the colour
 * call repaints the dot instead of the view background.
 */
package cn.com.eldaria.hotbit.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Filled circle (a legend dot or the toolbar's cart dot) in the colour given by
 * {@link #setBackgroundColor(int)}.
 */
public class CircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Does not call super, so the view's own background stays unset. Until this is called, the
     * paint's default black is used.
     */
    @Override
    public void setBackgroundColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the shorter side, e.g. 40×20 px gives radius 10 centred at (20, 10),
        // so the dot always fits.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
