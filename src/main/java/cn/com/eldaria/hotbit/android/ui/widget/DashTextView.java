/*
 * Draws the text as usual, then strokes a dashed line near the bottom edge that is as long as the
 * text but never runs past the right padding. The line is drawn until setLinkStyle(false) is
 * called.
 */
package cn.com.eldaria.hotbit.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView underlined by a dashed line in the text colour (marks a tappable hint or a picker). */
public class DashTextView extends AppCompatTextView {

    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean linkStyle = true;

    public DashTextView(Context context) {
        this(context, null);
    }

    public DashTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes scale with density: a 1dp stroke and 3dp dashes with 2dp gaps, so at density 2
        // this gives a 2px stroke, 6px dashes and 4px gaps.
        float density = getResources().getDisplayMetrics().density;
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(density);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{3 * density, 2 * density}, 0));
    }

    /** Shows the dashed underline only while the text acts as a link. */
    public void setLinkStyle(boolean linkStyle) {
        this.linkStyle = linkStyle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!linkStyle) return;
        // The colour is read on every draw, so the line follows state changes of the text colour
        // such as pressed or disabled.
        dashPaint.setColor(getCurrentTextColor());
        // Placed one stroke width above the bottom, so the stroke, which is centred on the path,
        // stays inside the view.
        float y = getHeight() - dashPaint.getStrokeWidth();
        path.reset();
        path.moveTo(getPaddingLeft(), y);
        // e.g. text measuring 300px in a 200px content area gives a 200px line starting at the
        // left padding.
        path.lineTo(getPaddingLeft() + Math.min(getPaint().measureText(String.valueOf(getText())),
                getWidth() - getPaddingLeft() - getPaddingRight()), y);
        canvas.drawPath(path, dashPaint);
    }
}
