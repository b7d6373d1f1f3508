/*
 * Centres a left drawable and the text beside it as one block by shifting the whole default
 * drawing to the right; without a left drawable it draws exactly like an AppCompatTextView.
 */
package cn.com.eldaria.hotbit.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView whose left drawable and text are centred together as one block. */
public class CenterTextView extends AppCompatTextView {

    public CenterTextView(Context context) {
        this(context, null);
    }

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // Block width is the whole text measured as one line, plus the drawable's intrinsic
            // width and the drawable padding; e.g. 80 + 24 + 8 = 112px in a 200px content area
            // leaves 88px free and a 44px shift.
            float content = getPaint().measureText(String.valueOf(getText()))
                    + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - content;
            canvas.save();
            // max(0, …) keeps a block wider than the content area from shifting left.
            canvas.translate(Math.max(0, free / 2), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
