/*
 * Finds the name of the current process by trying three sources in turn. First the public
 * Application API on Android P and later, then a reflective call into ActivityThread, and finally
 * a scan of the ActivityManager's running processes matched by pid. Each step returns null on
 * failure, and null or empty counts as a miss. So the first non-empty name wins, and null means
 * all three failed.
 */
package cn.com.eldaria.hotbit.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.List;

public class ProcessUtils {
    @Nullable
    public static String getProcessName(@NonNull Context context) {
        String processName = getProcessNameFromApplication();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getCurrentProcessName(); // Reflection
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        // Last resort; this may also return null.
        return getProcessNameFromManager(context);
    }

    public static String getProcessNameFromManager(@NonNull Context context) {
        // Any exception from the system service is swallowed, and the method falls through to
        // null.
        try {
            // The entry whose pid equals this process's pid is the current one; the list is
            // null-checked because getRunningAppProcesses can return null.
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
                if (processInfoList != null) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                        if (processInfo.pid == pid) {
                            return processInfo.processName;
                        }
                    }
                }
            }
        } catch (Exception ignore) {}
        return null;
    }

    /**
     * Android P 以下无公开 API，通过反射 ActivityThread 获取
     */
    public static String getCurrentProcessName() {
        String name = null;
        try {
            // Loads ActivityThread without running its static initialiser and calls its static
            // currentProcessName with a null receiver; a non-String result leaves name null.
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            Object invoke = method.invoke(null);
            if (invoke instanceof String) {
                name = (String) invoke;
            }
        } catch (Throwable e) {
            // Throwable is caught, so reflection errors such as a missing method only print a
            // stack trace and yield null.
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Android P 提供直接获取进程name API
     */
    public static String getProcessNameFromApplication() {
        // Before API 28 this returns null, so the caller moves on to reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }
}
