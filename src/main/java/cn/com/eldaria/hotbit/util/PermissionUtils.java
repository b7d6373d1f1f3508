/*
 * Requests Android runtime permissions and then checks named AppOps, reporting the outcome through
 * one PermissionCallback with three results: granted, denied, or an AppOps denial.
 * requestPermissions keeps the callback and the op names in static fields. The Activity must
 * forward its onRequestPermissionsResult into the matching static method so the flow can finish. A
 * second request made before the first returns replaces the stored callback. The two dialog
 * methods send the user to system settings and do not touch that state.
 */
package cn.com.eldaria.hotbit.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.com.eldaria.hotbit.android.ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Request code passed to the system and checked on return; results carrying any other code are
     * ignored.
     */
    private static final int REQUEST_CODE = 1;
    private static PermissionCallback callback;
    private static String[] pendingOps;
    int pendingState;

    public static void requestPermissions(Activity activity,
                                          String[] ops,
                                          String[] permissions,
                                          PermissionCallback cb) {
        // 6.0 以下直接允许
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 the static callback and ops are left unset, so
            // onRequestPermissionsResult has nothing to report for this request.
            cb.onGranted();
            return;
        }

        // Stored before any check because isOpDenied reports through the static callback, not
        // through cb.
        callback = cb;
        pendingOps = ops;

        // Only permissions not yet granted are asked for; if none are missing, no system prompt
        // appears.
        List<String> needRequest = new ArrayList<>();

        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p)
                    != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(p);
            }
        }

        if (needRequest.size() == 0) {
            // 权限均已授予，再检查 AppOps 是否被拒绝
            if (!isOpDenied(activity, ops)) {
                // 若这时被特殊权限禁掉回调onOpsDenied
                cb.onGranted();
            }
        } else {
            // The outcome arrives later through the Activity's onRequestPermissionsResult, which
            // must forward here so REQUEST_CODE can be matched.
            ActivityCompat.requestPermissions(
                    activity,
                    needRequest.toArray(new String[0]),
                    REQUEST_CODE
            );
        }
    }

    public static void showSettingsDialog(Activity activity, String message) {
        String title, confirm, cancel;
        // The language comes from AppPrefs; any value other than zh-CN gets the English labels.
        if ("zh-CN".equals(AppPrefs.getLanguage())) {
            title = "提示";
            confirm = "确定";
            cancel = "取消";
        } else {
            title = "Tip";
            confirm = "Confirm";
            cancel = "quit";
        }
        MessageDialog confirmDialog = MessageDialog.newInstance(title, message, confirm, cancel, true);
        confirmDialog.show(activity.getFragmentManager(), "");
        confirmDialog.setListeners(new MessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

                // Opens this app's own details page in system settings; no cancel listener is set.
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                );

                Uri uri = Uri.fromParts(
                        "package",
                        activity.getPackageName(),
                        null
                );

                intent.setData(uri);

                activity.startActivity(intent);
            }
        }, null);
    }

    /**
     * 检查 AppOps 是否拒绝
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean isOpDenied(Activity activity, String[] ops) {
        AppOpsManager appOpsManager =
                (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);

        // Without the service nothing can be checked, so the ops count as allowed.
        if (appOpsManager == null) {
            return false;
        }

        for (String op : ops) {

            // Checks each op for the calling uid and this package; checkOpNoThrow returns a mode
            // instead of throwing.
            int result = appOpsManager.checkOpNoThrow(
                    op,
                    Binder.getCallingUid(),
                    activity.getPackageName()
            );

            // IGNORED or ERRORED counts as denied. The first such op fires onOpsDenied once and
            // ends the loop, while MODE_ALLOWED or MODE_DEFAULT lets the loop go on.
            if (result == AppOpsManager.MODE_IGNORED
                    || result == AppOpsManager.MODE_ERRORED) {

                callback.onOpsDenied();

                return true;
            }
        }

        return false;
    }

    public static void showManageAppsDialog(Activity activity, String message) {
        String title, confirm, cancel;
        if ("zh-CN".equals(AppPrefs.getLanguage())) {
            title = "提示";
            confirm = "确定";
            cancel = "取消";
        } else {
            title = "Tip";
            confirm = "Confirm";
            cancel = "quit";
        }
        MessageDialog confirmDialog = MessageDialog.newInstance(title, message, confirm, cancel, true);
        confirmDialog.show(activity.getFragmentManager(), "");
        confirmDialog.setListeners(new MessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Opens the system list of all applications rather than this app's own page; the
                // cancel listener does nothing.
                Intent intent = new Intent(
                        Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS
                );
                activity.startActivity(intent);
            }
        }, new MessageDialog.CancelListener() {
            @Override
            public void cancel() {

            }
        });

    }

    public interface PermissionCallback {

        void onGranted();

        void onDenied();

        void onOpsDenied();
    }

    public static void onRequestPermissionsResult(
            Activity activity,
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        if (requestCode != REQUEST_CODE) {
            return;
        }

        // An empty result array, which the system delivers when a request is interrupted, reports
        // nothing to the callback.
        if (grantResults.length > 0) {

            for (int result : grantResults) {

                // Any single denial reports onDenied once and skips the AppOps check; for example,
                // results {GRANTED, DENIED} give onDenied only.
                if (result == PackageManager.PERMISSION_DENIED) {

                    if (callback != null) {
                        callback.onDenied();
                    }
                    return;
                }
            }

            // Uses the ops saved by requestPermissions; if none are denied, onGranted runs,
            // otherwise isOpDenied has already called onOpsDenied.
            if (callback != null) {

                // 运行时权限已授予，再检查 AppOps 是否被拒绝
                if (!isOpDenied(activity, pendingOps)) {
                    callback.onGranted();
                }
            }
        }
    }
}
