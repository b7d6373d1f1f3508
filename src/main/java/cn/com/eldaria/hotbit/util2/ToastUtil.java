/*
 * Shows a toast centered on screen: showToast uses the short duration and showToastFor builds,
 * centers and shows it with no offset.
 */
package cn.com.eldaria.hotbit.util2;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String msg) {
        showToastFor(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastFor(Context context, String msg, int duration) {
        Toast AlertToast = Toast.makeText(context, msg, duration);
        AlertToast.setGravity(Gravity.CENTER, 0, 0);
        AlertToast.show();
    }
}
