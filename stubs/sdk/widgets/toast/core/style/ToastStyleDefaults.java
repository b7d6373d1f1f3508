// Stand-in for the toast library (widgets.toast): the default placement of a toast (centred, no offset).
package widgets.toast.core.style;

import android.view.Gravity;

public final class ToastStyleDefaults {
    private ToastStyleDefaults() {
    }

    public static int getGravity(ToastStyle<?> style) {
        return Gravity.CENTER;
    }

    public static int getXOffset(ToastStyle<?> style) {
        return 0;
    }

    public static int getYOffset(ToastStyle<?> style) {
        return 0;
    }

    public static float getHorizontalMargin(ToastStyle<?> style) {
        return 0f;
    }

    public static float getVerticalMargin(ToastStyle<?> style) {
        return 0f;
    }
}
