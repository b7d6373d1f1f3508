/*
 * Stateless static helpers; each call asks the system service or the resources anew. The number
 * helpers come in double and String forms: the String form parses with DataFormatUtil.parseDouble
 * and then takes the double path. Several names are aliases of one another, such as dp2px,
 * isAppInstalled, formatNumber and formatDecimal.
 */
package cn.com.eldaria.hotbit.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.com.eldaria.hotbit.util.AppUtils;
import cn.com.eldaria.hotbit.util.DataFormatUtil;

/**
 * Shared helpers of the screens: clipboard, keyboard, screen sizes, app info and number formats.
 * The number formats forward to DataFormatUtil (Locale.US, no grouping unless named so).
 */
public class CommonUtils {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held; without a ClipboardManager nothing happens.
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns "" when there is no manager, no clip or a clip with no items, so callers never
        // get null.
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) return "";
        CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
        // getText() is null for an item that carries no text, such as a URI clip, and that case
        // also gives "".
        return text == null ? "" : text.toString();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so a view that is not attached hides nothing.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the delete icon while the input has text; tapping it clears the input.
     */
    public static void validateInputWithDelete(String input, EditText editText, View deleteIcon) {
        // Visibility follows the text passed in, not the contents of editText, so pass the current
        // text on every change.
        deleteIcon.setVisibility(TextUtils.isEmpty(input) ? View.GONE : View.VISIBLE);
        // Each call replaces the click listener; if a text watcher calls this method, clearing the
        // text hides the icon again.
        deleteIcon.setOnClickListener(v -> editText.setText(""));
    }

    public static int dpToPx(Context context, float dp) {
        // The float result is truncated; for example, 3 dp at density 1.5 is 4.5 px and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dp2px(Context context, float dp) {
        // Alias of dpToPx.
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        // Reads the current display metrics, which follow the screen orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimen by name; returns 0 when the platform
        // has none.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getVersionName(Context context) {
        try {
            // Asks for the app's own package with no flags; versionName is null if the manifest
            // sets none.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Not expected for the app's own package, but the checked exception must be handled.
            return "";
        }
    }

    public static String getAppName(Context context) {
        // The label shown to the user, resolved through the PackageManager.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return AppUtils.isPackageInstalled(context, packageName);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // Same check as isPackageInstalled.
        return AppUtils.isPackageInstalled(context, packageName);
    }

    /** Plain number without grouping or trailing zeros, e.g. 1234.5 -> "1234.5". */
    public static String formatDoubleNoComma(double value) {
        return DataFormatUtil.formatPlain(value);
    }

    public static String formatDoubleNoComma(String value) {
        // Parses the text first, then formats it the same way as the double form.
        return formatDoubleNoComma(DataFormatUtil.parseDouble(value));
    }

    public static String formatNumber(double value) {
        // Same output as formatDoubleNoComma(double).
        return DataFormatUtil.formatPlain(value);
    }

    /** Exactly {@code precision} decimals, rounded half-even. */
    public static String formatFixedNumber(double value, int precision) {
        return DataFormatUtil.formatHalfEven(value, precision);
    }

    /** Exactly {@code precision} decimals, rounded down, no grouping. */
    public static String formatPlainNumber(double value, int precision) {
        // For example, 1.239 with precision 2 gives "1.23".
        return DataFormatUtil.formatFloor(value, precision);
    }

    public static String formatPlainNumber(String value, int precision) {
        return formatPlainNumber(DataFormatUtil.parseDouble(value), precision);
    }

    /** At most {@code precision} decimals, rounded down, trailing zeros dropped. */
    public static String formatNumberTrimmed(double value, int precision) {
        // For example, 1.2 with precision 4 gives "1.2", where formatPlainNumber would give
        // "1.2000".
        return DataFormatUtil.formatFloorNoPad(value, precision);
    }

    public static String formatNumberTrimmed(String value, int precision) {
        return formatNumberTrimmed(DataFormatUtil.parseDouble(value), precision);
    }

    /** Grouped with commas, {@code precision} decimals, rounded down. */
    public static String formatNumberWithSeparator(double value, int precision) {
        // For example, 1234567.891 with precision 2 gives "1,234,567.89".
        return DataFormatUtil.formatGroupedFloor(value, precision);
    }

    public static String formatDecimal(double value, int precision) {
        // Same rounding and output as formatPlainNumber.
        return DataFormatUtil.formatFloor(value, precision);
    }

    public static String formatDecimal(String value, int precision) {
        return formatDecimal(DataFormatUtil.parseDouble(value), precision);
    }

    /** The smallest unit for a precision, as the depth requests send it: 2 -> "0.01". */
    public static String formatIntCount(int precision) {
        return DataFormatUtil.getMinUnit(precision);
    }

    public static int getDouTypeCode(String value) {
        // The String and double overloads are handled by separate DataFormatUtil.countDecimals
        // overloads, so each gets its own conversion.
        return DataFormatUtil.countDecimals(value);
    }

    public static int getDouTypeCode(double value) {
        return DataFormatUtil.countDecimals(value);
    }

    /** Unix seconds to text in the given format. */
    public static String formatTimestamp(String unixSeconds, String format) {
        return DateUtils.formatUnixSeconds(unixSeconds, format);
    }

    public static String formatTimestamp(long unixSeconds, String format) {
        // Converted to text so that both overloads take the same DateUtils path.
        return DateUtils.formatUnixSeconds(String.valueOf(unixSeconds), format);
    }
}
