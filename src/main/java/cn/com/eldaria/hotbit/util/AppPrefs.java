/*
 * Wraps Android SharedPreferences for app settings and login data across several named files: a
 * main "shared_prefs" file held by a lazily built singleton, plus "exchangeRate", "riskTip",
 * "activity_record" and "version" files opened through static methods. Static helpers mostly call
 * the singleton's typed getters and put methods, and each put opens an editor and applies one
 * change asynchronously. Per-user settings (gesture, fingerprint, error count, login verify time)
 * use the saved "uid" as a key prefix, so saveUser must have stored the uid before those keys
 * refer to that user. With no uid they fall back to a "0" prefix.
 */
package cn.com.eldaria.hotbit.util;

import android.content.SharedPreferences;

import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.android.bean.account.UserBean;
import cn.com.eldaria.hotbit.common.session.SessionState;

import java.util.Map;

/**
 * 本地SharedPreferences存储工具
 */
public class AppPrefs   {

    /**
     * Opened on first use by getExchangeRatePrefs and getRiskTipPrefs and reused afterwards; the
     * activity_record and version files are reopened on every call.
     */
    private static SharedPreferences exchangeRatePrefs;
    private static SharedPreferences riskTipPrefs;

    /**
     * The main file, opened in private mode (0) when the singleton is built; every instance method
     * reads and writes here.
     */
    private final SharedPreferences prefs = MyApp.getInstance().getSharedPreferences("shared_prefs", 0);


    private AppPrefs() {
    }

    /**
     * getSharedInstance and getInstance return the same object, which the holder class creates
     * only on the first request.
     */
    public static AppPrefs getSharedInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final AppPrefs INSTANCE = new AppPrefs();
    }

    public static AppPrefs getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns the chosen currency code, or "" if none was set. A stored "CNY" is rewritten to
     * "USD" on read, so after one call the file holds "USD" and later reads skip this branch.
     */
    public static String getExchangeRate() {
        String exchangeRate = getExchangeRatePrefs().getString("exchangeRate", "");
        // 不再支持CNY，改为USD
        if ("CNY".equals(exchangeRate)) {
            exchangeRate = "USD";
            setExchangeRate("USD");
        }
        return exchangeRate;
    }

    public static void saveRiskTipTime(String key, long time) {
        SharedPreferences preferences = getRiskTipPrefs();
        // Pruning runs only when the file already holds 11 or more entries, and it runs before the
        // new key is added.
        if (preferences.getAll() != null && preferences.getAll().size() > 10) {
            // 超过10条时清除一天以前的记录
            Map<String, ?> all = preferences.getAll();
            SharedPreferences.Editor editor = preferences.edit();
            // The cutoff is in seconds. With the clock at 1,000,000 s it is 913,600, so an entry
            // saved at 900,000 is removed and one saved at 950,000 is kept. Stored times must be
            // epoch seconds for this comparison to hold.
            long expireTime = System.currentTimeMillis() / 1000L - 86400L;
            for (String s : all.keySet()) {
                // The cast expects every value in this file to be a long, and this class writes
                // only longs here.
                Long savedTime = (Long) all.get(s);
                if (savedTime != null && savedTime < expireTime) {
                    editor.remove(s);
                }
            }
            // The removals and the new entry are written together in a single apply.
            editor.putLong(key, time).apply();
        } else {
            preferences.edit().putLong(key, time).apply();
        }
    }

    public static String getActivityRecord(String flag, String defValue) {
        return MyApp.getInstance().getSharedPreferences("activity_record", 0).getString(flag, defValue);
    }

    public static boolean isActivityRead(String flag, boolean defValue) {
        return MyApp.getInstance().getSharedPreferences("activity_record", 0).getBoolean(flag, defValue);
    }

    /**
     * Reads the float stored under the current currency code, such as the value under "USD". It
     * returns 0.0 when no code is set or no rate was saved for it.
     */
    public static float getCurrentExchangeRateValue() {
        return getExchangeRatePrefs().getFloat(getExchangeRate(), 0.0F);
    }

    public static float getExchangeRateValue(String exchangeSupport) {
        return getExchangeRatePrefs().getFloat(exchangeSupport, 0.0F);
    }

    public static SharedPreferences getExchangeRatePrefs() {
        if (exchangeRatePrefs == null) {
            exchangeRatePrefs = MyApp.getInstance().getSharedPreferences("exchangeRate", 0);
        }
        return exchangeRatePrefs;
    }

    /**
     * The key is the uid followed by a fixed suffix: uid 42 reads "42gestureErrorCountOnLogin".
     * Returns 0 if the count was never set.
     */
    public static int getGestureErrorCount() {
        int uid = getInstance().getInt("uid", 0);
        return getInstance().getInt(uid + "gestureErrorCountOnLogin", 0);
    }

    /**
     * Returns the value exactly as setGestureData stored it, which is the StringEncoder output and
     * not the raw gesture.
     */
    public static String getGestureData() {
        int uid = getInstance().getInt("uid", 0);
        return getInstance().getString2(uid + "gestureData", "");
    }

    public static String getLanguage() {
        return getSharedInstance().getString2("language", "en-US");
    }

    public static int getThemeMode() {
        return getSharedInstance().getInt("themeMode", 1);
    }

    /**
     * Only an exact "zh-CN" setting maps to a Chinese tag; any other language, including the
     * default, gives "en-US".
     */
    public static String getLanguageTag() {
        if ("zh-CN".equals(getLanguage())) {
            return "zh-CN";
        }
        return "en-US";
    }

    /**
     * Uses the same test as getLanguageTag, but the Chinese case maps to "zh-HK".
     */
    public static String getHkLanguageTag() {
        if ("zh-CN".equals(getLanguage())) {
            return "zh-HK";
        }
        return "en-US";
    }

    public static String getLoginVerifyTime() {
        int uid = getInstance().getInt("uid", 0);
        // Returns "2147483647", the text of Integer.MAX_VALUE, when this user has no stored time.
        return getInstance().getString2(uid + "loginVerifyTime", "2147483647");
    }

    private static SharedPreferences getRiskTipPrefs() {
        if (riskTipPrefs == null) {
            riskTipPrefs = MyApp.getInstance().getSharedPreferences("riskTip", 0);
        }
        return riskTipPrefs;
    }

    /**
     * themeMode 2 对应 1，3 对应 2，其余为 -1
     */
    public static int getDelegateNightMode() {
        // With no saved theme, getThemeMode gives 1, so the result is -1.
        int themeMode = getThemeMode();
        if (themeMode == 2) {
            return 1;
        }
        if (themeMode == 3) {
            return 2;
        }
        return -1;
    }

    /**
     * True only when the stored flag is set and SessionState.loggedOut is false; isLoginState
     * checks just one of these.
     */
    public static boolean isLogin() {
        if (getSharedInstance().getBoolean2("isLogin", false)) {
            return !SessionState.loggedOut;
        }
        return false;
    }

    public static SharedPreferences getVersionPrefs() {
        return MyApp.getInstance().getSharedPreferences("version", 0);
    }

    /**
     * With true, only the stored "isLogin" flag counts. With false, only SessionState.loggedOut
     * counts, so the result can be true even when no login was ever saved.
     */
    public static boolean isLoginState(boolean serverLoginState) {
        if (serverLoginState) {
            return getSharedInstance().getBoolean2("isLogin", false);
        }
        return !SessionState.loggedOut;
    }

    public static boolean isOpenFingerprint() {
        int uid = getInstance().getInt("uid", 0);
        return getInstance().getBoolean2(uid + "isOpenFingerprint", false);
    }

    /**
     * 已登录且开启了手势或指纹
     */
    public static boolean isOpenSecurityLock() {
        // Checks only the stored login flag, then tests the current uid's gesture and fingerprint
        // switches.
        if (isLoginState(true)) {
            int uid = getInstance().getInt("uid", 0);
            return getInstance().getBoolean2(uid + "isOpenGesture2", false)
                    || getInstance().getBoolean2(uid + "isOpenFingerprint", false);
        }
        return false;
    }

    public static boolean isOpenGesture() {
        int uid = getInstance().getInt("uid", 0);
        return getInstance().getBoolean2(uid + "isOpenGesture2", false);
    }

    /**
     * True until saveRiskTipTime stores the key, and true again once pruning removes an old entry.
     */
    public static boolean isRiskTipUnshown(String key) {
        return !getRiskTipPrefs().contains(key);
    }

    public static void setExchangeRate(String exchangeValue) {
        getExchangeRatePrefs().edit().putString("exchangeRate", exchangeValue).apply();
    }

    public static void setGestureErrorCount(int count) {
        int uid = getInstance().getInt("uid", 0);
        getInstance().putInt2(uid + "gestureErrorCountOnLogin", count);
    }

    public static void setOpenGesture(boolean isOpenGesture) {
        int uid = getInstance().getInt("uid", 0);
        getInstance().putBoolean2(uid + "isOpenGesture2", isOpenGesture);
    }

    public static void setOpenFingerprint(boolean isOpenFingerprint) {
        int uid = getInstance().getInt("uid", 0);
        getInstance().putBoolean2(uid + "isOpenFingerprint", isOpenFingerprint);
    }

    public static void setLoginVerifyTime(String time) {
        int uid = getInstance().getInt("uid", 0);
        getInstance().putString2(uid + "loginVerifyTime", time);
    }

    public static void putActivityRecord(String flag, String defValue) {
        MyApp.getInstance().getSharedPreferences("activity_record", 0).edit().putString(flag, defValue).apply();
    }

    public static void setActivityRead(String flag, boolean isRead) {
        MyApp.getInstance().getSharedPreferences("activity_record", 0).edit().putBoolean(flag, isRead).apply();
    }

    public static void setGestureData(String gestureData) {
        int uid = getInstance().getInt("uid", 0);
        getInstance().putString2(uid + "gestureData", StringEncoder.encode(gestureData));
    }

    public static void setThemeMode(int themeMode) {
        getSharedInstance().putInt2("themeMode", themeMode);
    }


    public void setHotbitToken(String hotbitToken) {
        prefs.edit().putString("hotbit", hotbitToken).apply();
    }

    public void saveUser(UserBean userBean) {
        // All fields go into one editor and one apply. Setting "isLogin" to true here is what lets
        // isLogin and isLoginState(true) pass.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("uid", userBean.getUid());
        editor.putBoolean("isLogin", true);
        editor.putString("email", userBean.getEmail());
        editor.putString("telephone", userBean.getTelephone());
        editor.putBoolean("isBindEmail", userBean.isIsBindEmail());
        editor.putBoolean("isBindTelephone", userBean.isIsBindTelphone());
        editor.putBoolean("isBindGoogle", userBean.isIsBindGoogle());
        editor.putInt("vipLevel", userBean.getVip_level());
        editor.putInt("kyc_grade", userBean.getKyc_grade());
        editor.putString("anti_phishing_code", userBean.getAnti_phishing_code());
        editor.putString("last_modify_pwd_time", userBean.getLast_modify_pwd_time());// 上次修改密码时间
        editor.putString("deposit_free_fee", userBean.getDeposit_free_fee());// 免手续费充币

        editor.apply();
    }

    /**
     * 用户登出后删除用户信息
     */
    public void clearLoginData() {
        SharedPreferences.Editor edit = prefs.edit();
        // The uid is read before the removals because two of the removed keys are built from it.
        // Other per-uid keys, such as the gesture and fingerprint settings, stay in the file.
        int uid = prefs.getInt("uid", 0);
        edit.remove("isLogin")
                .remove("hotbit")
                .remove("email")
                .remove("telephone")
                .remove("uid")
                .remove("CloudComputerStatus" + uid)
                .remove(uid + "NeedShowFinancialDetails")
                .apply();
    }

    public boolean getBoolean2(String key, boolean defaultV) {
        return prefs.getBoolean(key, defaultV);
    }

    public String getFeeDetail() {
        // Returns "0.5,HTB" when no fee detail has been saved.
        return getInstance().getString2("feeDetail", "0.5,HTB");
    }

    public float getFloat2(String key, float defaultV) {
        return prefs.getFloat(key, defaultV);
    }

    public int getInt(String key, int defaultV) {
        return prefs.getInt(key, defaultV);
    }

    public boolean isHideOtherTransactionPairsEtf() {
        return prefs.getBoolean("isHideOtherTransactionPairsETF", false);
    }

    public boolean isHideOtherTransactionPairs() {
        return prefs.getBoolean("isHideOtherTransactionPairs", false);
    }

    public long getLong(String key, long defaultV) {
        return prefs.getLong(key, defaultV);
    }

    public String getString2(String key, String defaultV) {
        return prefs.getString(key, defaultV);
    }

    public void setHideOtherTransactionPairsEtf(boolean isHide) {
        prefs.edit().putBoolean("isHideOtherTransactionPairsETF", isHide).apply();
    }

    public void putBoolean2(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putFloat2(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public void putInt2(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void setHideOtherTransactionPairs(boolean isHide) {
        prefs.edit().putBoolean("isHideOtherTransactionPairs", isHide).apply();
    }

    public void clearMarketConfig() {
        prefs.edit().remove("configMarkets").remove("configCoins").remove("configWithdraw2").apply();
    }

    public void putLong2(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putString2(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void remove2(String key) {
        prefs.edit().remove(key).apply();
    }

    public void removeAll(String... key) {
        // Removes every given key in one apply; with no keys, an empty apply is made.
        SharedPreferences.Editor edit = prefs.edit();
        for (String s : key) {
            edit.remove(s);
        }
        edit.apply();
    }

    public void clearAll() {
        // Empties only the main file; the exchangeRate, riskTip, activity_record and version files
        // keep their data.
        prefs.edit().clear().apply();
    }
}
