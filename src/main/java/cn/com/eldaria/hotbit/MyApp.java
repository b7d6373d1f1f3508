/*
 * Runs per-process startup: onCreate stores the singleton, reads the current process name and
 * compares it with decoded names to pick one of three setup paths. The first restores night mode
 * and preference values, installs the crash guard and starts analytics, scanning, WorkManager,
 * crash reporting, toasts and a lifecycle monitor. The second starts push, and the third gives
 * WebView its own data directory suffix. A process matching none of these gets only the singleton.
 */
package cn.com.eldaria.hotbit;

import encoded.strings.decoder.StringDecoder;

import android.os.Build;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;
import androidx.work.WorkManager;

import cn.com.eldaria.hotbit.asset.summary.ConfigFlags;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.common.link.image.ApiUrls;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util.ProcessUtils;
import cn.com.eldaria.hotbit.base.util.crash.CrashCallback;
import cn.com.eldaria.hotbit.base.util.crash.CrashGuard;
import cn.com.eldaria.hotbit.toast.ToastManager;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class MyApp extends MultiDexApplication {
    private static MyApp instance;
    private WorkManager workManager;

    private void initCrashHandler() {
        try {
            CrashGuard.install(this, new CrashCallback() {
                @Override
                protected void onStart() {
                }

                @Override
                protected void onCaught(Throwable e) {
                    // Recoverable exceptions are only reported; the app keeps running.
                    CrashReport.postCatchedException(new Throwable(StringDecoder.decode(-250412711404644L), e));
                }

                @Override
                protected void onFatal(Throwable throwable) {
                    super.onFatal(throwable);
                    CrashReport.postCatchedException(new Throwable(StringDecoder.decode(-250537265456228L), throwable));
                    // The report is posted before the process is killed, and System.exit(0)
                    // follows as a second stop.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                protected void onThreadError(Thread thread, Throwable throwable) {
                    CrashReport.postCatchedException(new Throwable(StringDecoder.decode(-250258092581988L), throwable));
                }
            });
        } catch (Exception e) {
            // A failure to install the guard is reported instead of aborting onCreate.
            CrashReport.postCatchedException(new Throwable(StringDecoder.decode(-254918132098148L), e));
        }
    }

    /**
     * Returns null until onCreate has run in this process.
     */
    public static MyApp getInstance() {
        return instance;
    }

    public WorkManager getWorkManager() {
        // Created on first request unless onCreate's first branch already set it.
        if (workManager == null) {
            workManager = WorkManager.getInstance(this);
        }
        return workManager;
    }

    /**
     * A plain in-memory flag, false at start, set and read only through the accessors below.
     */
    private boolean webViewAtStackTop;

    public boolean isWebViewAtStackTop() {
        return webViewAtStackTop;
    }

    public void setWebViewAtStackTop(boolean webViewAtStackTop) {
        this.webViewAtStackTop = webViewAtStackTop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any branch, so getInstance works in every process.
        instance = this;
        // Decoded in every process although only the first branch uses it.
        String channel = StringDecoder.decode(-246534355936356L);
        String processName = ProcessUtils.getProcessName(this);
        if (StringDecoder.decode(-246465636459620L).equals(processName)) {
            AppCompatDelegate.setDefaultNightMode(AppPrefs.getDelegateNightMode());
            MarketUtils.cachedLabel = AppPrefs.getInstance().getString2(StringDecoder.decode(-254608894452836L),
                    StringDecoder.decode(-254596009550948L));
            MarketUtils.enabled = AppPrefs.isOpenSecurityLock();
            LogUtils.setDebug(AppBuildConfig.DEBUG);
            initCrashHandler();
            TCAgent.LOG_ON = AppBuildConfig.DEBUG;
            TCAgent.init(this, StringDecoder.decode(-254591714583652L), channel);
            ZXingLibrary.initDisplayOpinion(this);

            if (workManager == null) {
                workManager = WorkManager.getInstance(this);
            }
            // The test-environment flag also serves as the crash SDK's debug switch.
            CrashReport.initCrashReport(getApplicationContext(), StringDecoder.decode(-254690498831460L), ApiUrls.useTestEnv);

            //Toast
            ToastManager.INSTANCE.initialize(this);
            ToastUtils.init(this);

            // Registered only in this process, so activities in other processes are not seen by
            // the monitor.
            registerActivityLifecycleCallbacks(new AppForegroundMonitor());
        } else if (StringDecoder.decode(-246701859660900L).equals(processName)) {
            //极光推送
            JPushInterface.setDebugMode(AppBuildConfig.DEBUG);
            JPushInterface.init(this);
        } else if (StringDecoder.decode(-246590190511204L).equals(processName)) {
            // separate WebView data directory for this process
            if (Build.VERSION.SDK_INT >= 28) {
                if (ConfigFlags.dirty) {
                    WebView.setDataDirectorySuffix(StringDecoder.decode(-246731924431972L));
                } else {
                    WebView.setDataDirectorySuffix(StringDecoder.decode(-254664729027684L));
                }
            }
        }
    }
}
