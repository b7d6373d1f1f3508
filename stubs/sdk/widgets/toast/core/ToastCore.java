// Stand-in for the toast library (widgets.toast): shows a text as an Android Toast in the set style.
// setGlobalTag is the name the app calls to show a text.
package widgets.toast.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import widgets.toast.core.style.ToastStyle;

public final class ToastCore {
    private static Application application;
    private static ToastStyle<?> style;
    private static Toast current;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastCore() {
    }

    public static void init() {
    }

    public static void initialize(Application app, ToastStyle<?> toastStyle) {
        application = app;
        style = toastStyle;
    }

    public static void setView(ToastStyle<?> toastStyle) {
        style = toastStyle;
    }

    public static void setGlobalTag(CharSequence text) {
        if (application == null || text == null || text.length() == 0) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text);
        } else {
            mainHandler.post(() -> show(text));
        }
    }

    @SuppressWarnings("deprecation")
    private static void show(CharSequence text) {
        if (current != null) current.cancel();
        Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        if (style != null) {
            View view = style.createView(application);
            View message = view.findViewById(android.R.id.message);
            if (message instanceof TextView) ((TextView) message).setText(text);
            toast.setView(view);
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
            toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
        }
        current = toast;
        toast.show();
    }
}
