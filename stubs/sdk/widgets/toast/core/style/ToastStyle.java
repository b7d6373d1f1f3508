// Stand-in for the toast library (widgets.toast): how a toast's view is made and placed.
package widgets.toast.core.style;

import android.content.Context;
import android.view.View;

public interface ToastStyle<V extends View> {
    V createView(Context context);

    default int getGravity() {
        return ToastStyleDefaults.getGravity(this);
    }

    default int getXOffset() {
        return ToastStyleDefaults.getXOffset(this);
    }

    default int getYOffset() {
        return ToastStyleDefaults.getYOffset(this);
    }

    default float getHorizontalMargin() {
        return ToastStyleDefaults.getHorizontalMargin(this);
    }

    default float getVerticalMargin() {
        return ToastStyleDefaults.getVerticalMargin(this);
    }
}
