// Stand-in for the toast library's default style (widgets.custom.view.toast): a dark rounded box with white text.
package widgets.custom.view.toast.simple;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.com.eldaria.hotbit.toast.BaseToastView;

public class DefaultToastView extends BaseToastView {
    private TextView messageView;

    protected int backgroundColor() {
        return 0xCC000000;
    }

    protected int textColor() {
        return Color.WHITE;
    }

    @Override
    protected TextView getMessageView() {
        return messageView;
    }

    @Override
    protected View createContentView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(textColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int h = (int) (24 * density), v = (int) (16 * density);
        textView.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor());
        background.setCornerRadius(10 * density);
        textView.setBackground(background);
        messageView = textView;
        return textView;
    }
}
