/*
 * Turns on marquee scrolling in its constructors, so no XML attributes are needed. The text moves
 * only while the view is selected, e.g. after setSelected(true).
 */
package cn.com.eldaria.hotbit.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that scrolls sideways (marquee) while it is selected, e.g. a long notice title.
 */
public class PaoTextView extends AppCompatTextView {

    public PaoTextView(Context context) {
        this(context, null);
    }

    public PaoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the scroll forever.
        setMarqueeRepeatLimit(-1);
    }
}
