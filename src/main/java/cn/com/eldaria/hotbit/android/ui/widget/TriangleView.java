/*
 * Draws a filled triangle with its base along the top edge and its point at the bottom centre,
 * rebuilt from the current size on every draw. Until setColor is called it uses Paint's default
 * black.
 */
package cn.com.eldaria.hotbit.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

/** Small filled triangle (the pointer of a product tag) in the colour given by {@link #setColor(int)}. */
public class TriangleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        // The apex uses w / 2f, so odd widths stay centred; e.g. a 15x8 view gives corners (0,0),
        // (15,0) and (7.5,8).
        path.lineTo(w / 2f, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
