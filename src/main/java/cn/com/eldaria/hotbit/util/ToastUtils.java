/*
 * Routes all toast text through ToastManager.INSTANCE, gated by one static enabled flag, and holds
 * a context set by init for the resource-id variant. init also picks the toast view from the
 * status bar colour and must run before showRes, which otherwise returns silently. Separately,
 * hookToast swaps the Handler inside a platform Toast for SafeToastHandler. On releases before
 * Android 8.0, exceptions raised while that toast is handled are then swallowed.
 */
package cn.com.eldaria.hotbit.util;

import widgets.custom.view.toast.simple.DefaultToastView;
import widgets.custom.view.toast.simple.WhiteToastView;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.toast.ToastManager;

import java.lang.reflect.Field;

public class ToastUtils {
    /**
     * Checked first by every show method and by cancel; setShowToast(false) silences them all.
     */
    private static boolean enabled = true;
    private static Toast toast;

    private ToastUtils() {
        throw new UnsupportedOperationException("不能被实例化");
    }

    public static void setShowToast(boolean isShowToast) {
        enabled = isShowToast;
    }

    /**
     * The reflection handles are looked up once and shared by every later hookToast call.
     */
    private static Field mTNField;
    private static Field handlerField;

    /**
     * 反射替换 Toast 内部 TN 的 Handler，屏蔽其抛出的异常（仅 Android 8.0 以下）
     */
    private static void hookToast(Toast toast) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return;
        // If the lookup fails, the fields stay null, the next try block throws, and that exception
        // is swallowed, leaving the toast unhooked.
        if (mTNField == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            try {
                mTNField = Toast.class.getDeclaredField("mTN");
                mTNField.setAccessible(true);
                handlerField = mTNField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            } catch (Exception ignored) {
            }
        }

        try {
            // Replaces the TN's Handler with a wrapper that still delegates to the original.
            Object tn = mTNField.get(toast);
            Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeToastHandler(handler));
        } catch (Exception ignored) {
        }
    }

    private static class SafeToastHandler extends Handler {

        private Handler target;

        public SafeToastHandler(Handler impl) {
            target = impl;
        }

        /**
         * Handler.dispatchMessage calls handleMessage below, so a failure in the original handler
         * is caught at one level or the other and the message is dropped.
         */
        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                target.handleMessage(msg);
            } catch (Exception ignored) {
            }
        }
    }

    private static Context context;


    public static void init(Context context0) {
        context = context0;
        int color = ContextCompat.getColor(context, R.color.statusBarColor);
        // A pure white status bar colour selects DefaultToastView; any other colour selects
        // WhiteToastView.
        boolean blackOrWhite = color == Color.parseColor("#ffffff");
        ToastManager.INSTANCE.setView(blackOrWhite ? new DefaultToastView() : new WhiteToastView());
    }

    public static void showResWithContext(Context context, @StringRes int msg) {
        // Uses the passed Context rather than the one from init, so it works before init; a null
        // context returns without showing.
        if (!enabled || context == null) return;
        String string = context.getString(msg);
        ToastManager.INSTANCE.setGlobalTag(string);
    }

    public static void showRes(@StringRes int msg) {
        // Relies on the static context from init; before init this returns without showing.
        if (!enabled || context == null) return;
        String string = context.getString(msg);
        ToastManager.INSTANCE.setGlobalTag(string);
    }

    /**
     * The Context argument is ignored; this behaves like showText(String).
     */
    public static void showText(Context context, String msg) {
        if (!enabled) return;
        ToastManager.INSTANCE.setGlobalTag(msg);
    }

    public static void showText(String msg) {
        if (!enabled) return;
        ToastManager.INSTANCE.setGlobalTag(msg);
    }

    public void cancel() {
        if (!enabled) {
            return;
        }
        if (toast != null)
            toast.cancel();
    }


}
