/*
 * Colors the status bar and switches its icons between light and dark, choosing the method by API
 * level. On Lollipop and later it sets the window's own status bar color; on KitKat it makes the
 * status bar translucent and puts a view of status-bar height, tagged with fakeStatusBarViewId,
 * into the decor view, reusing that view on later calls. Several public entry points only dispatch
 * by API level to StatusBarLollipopUtil or StatusBarKitKatUtil. Icon color goes through
 * WindowInsetsControllerCompat or the system UI flag, and below Marshmallow
 * setTranslucentStatusBarColor tries MIUI and then Meizu window fields through reflection.
 */
package cn.com.eldaria.hotbit.util2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    /**
     * Resource ids let later calls find the views this class inserts instead of adding duplicates.
     */
    private static final int fakeStatusBarViewId = R.id.statusbarutil_fake_status_bar_view;
    private static final int translucentViewId = R.id.statusbarutil_translucent_view;

    public static void setLightStatusBar(Activity activity, boolean isLightStatusBar) {
        // Prefers the compat insets controller and writes only when the current appearance
        // differs. With no controller, Marshmallow and later set or clear just the
        // light-status-bar bit and keep the other visibility bits; older versions are left as they
        // are.
        WindowInsetsControllerCompat windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(activity.getWindow().getDecorView());
        if (windowInsetsControllerCompat != null) {
            if (windowInsetsControllerCompat.isAppearanceLightStatusBars() != isLightStatusBar) {
                windowInsetsControllerCompat.setAppearanceLightStatusBars(isLightStatusBar);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (isLightStatusBar) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 设置魅族状态栏深色图标
     */
    static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean darkmode) {
        // Reads the flag bit from a static field and the flag word from this window's
        // LayoutParams, both by reflection, sets or clears the bit, and applies it with
        // setAttributes. On a device without these fields the exception is printed and false is
        // returned, letting callers try another path.
        boolean result = false;
        Window window = activity.getWindow();
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkmode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置状态栏字体图标颜色
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        // setExtraFlags(value, mask) changes only the bits in mask, so passing the dark flag as
        // mask with the flag or 0 as value turns dark icons on or off without touching other extra
        // flags. Returns false when the class, field or method is absent.
        boolean result = false;
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static View createFakeStatusBarView(Activity activity, @ColorInt int color, int statusBarAlpha) {
        View fakeStatusBarView = new View(activity);
        // Height is the system status bar dimension so the view covers exactly the bar; the id
        // lets setStatusBarColorWithAlpha find it again.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        fakeStatusBarView.setLayoutParams(linearParams);
        fakeStatusBarView.setBackgroundColor(blendColorAlpha(color, statusBarAlpha));
        fakeStatusBarView.setId(fakeStatusBarViewId);
        return fakeStatusBarView;
    }

    private static int getStatusBarHeight(Context context) {
        // Looks the dimension up by name in the android package; if it is not found the id is 0
        // and getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    static int dpToPx(Context context, float dp) {
        // The cast truncates: at density 1.5, 10dp gives 15px but 1dp gives 1px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    static void setContentTopPadding(Activity activity, int padding) {
        ViewGroup content = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        // Sets the top padding and resets left, right and bottom padding to 0.
        content.setPadding(0, padding, 0, 0);
    }

    /**
     * Only direct children of the content view that are ViewGroups change; fitsSystemWindows makes
     * them pad for the status bar, and clipToPadding keeps their content out of that padding.
     */
    private static void setChildrenFitsSystemWindows(Activity activity) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        int count = contentView.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = contentView.getChildAt(i);
            if (childView instanceof ViewGroup) {
                ((ViewGroup) childView).setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    private static int blendColorAlpha(@ColorInt int colorFrom, int alpha) {
        // Alpha 0 returns the color untouched, keeping its own alpha byte.
        if (alpha == 0)
            return colorFrom;
        // Each RGB channel is scaled by 1 - alpha/255 and rounded, darkening toward black, and the
        // result is fully opaque whatever the input alpha. Red 0xFFFF0000 with alpha 51 gives a =
        // 0.8 and R = (int)(255 * 0.8 + 0.5) = 204, so 0xFFCC0000.
        float a = 1 - alpha / 255f;
        int fgR = (colorFrom >> 16) & 0xff;
        int fgG = (colorFrom >> 8) & 0xff;
        int fgB = colorFrom & 0xff;

        return (int) (fgB * a + 0.5) | ((int) (fgG * a + 0.5) << 8) |
                ((int) (fgR * a + 0.5) << 16) | (0xff << 24);
    }

    public static void setStatusBarColorCompat(Activity activity, int statusColor) {
        // Lollipop and later go to StatusBarLollipopUtil, KitKat to StatusBarKitKatUtil, and older
        // versions stay unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) StatusBarLollipopUtil.setStatusBarColor(activity, statusColor);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) StatusBarKitKatUtil.setStatusBarColor(activity, statusColor);
    }

    public static void setCollapsingToolbarStatusBarColor(@NonNull Activity activity, AppBarLayout appBarLayout,
                                                          CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, @ColorInt int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) StatusBarLollipopUtil.setCollapsingToolbarStatusBarColor(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusColor);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) StatusBarKitKatUtil.setCollapsingToolbarStatusBarColor(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusColor);
    }

    public static void setStatusBarColorWithAlpha(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 255) int statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // translucent status cleared, so both flag changes come first.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(blendColorAlpha(color, statusBarAlpha));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // A fake view from an earlier call is shown again and recolored, so repeated calls
            // never stack views.
            View fakeView = decorView.findViewById(fakeStatusBarViewId);
            if (fakeView != null) {
                if (fakeView.getVisibility() == View.GONE) fakeView.setVisibility(View.VISIBLE);
                fakeView.setBackgroundColor(blendColorAlpha(color, statusBarAlpha));
            } else decorView.addView(createFakeStatusBarView(activity, color, statusBarAlpha));
            // Content children then pad for the bar so they are not drawn under the fake view.
            setChildrenFitsSystemWindows(activity);
        }
    }

    public static void setCollapsingToolbarStatusBarTint(Activity activity, AppBarLayout appBarLayout,
                                                         CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, int statusBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) StatusBarLollipopUtil.setCollapsingToolbarStatusBarTint(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusBarColor);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) StatusBarKitKatUtil.setCollapsingToolbarStatusBarTint(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusBarColor);
    }

    public static void setTranslucentStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces all flags: it turns on dark status bar icons and
                // lets content lay out behind the bar, over a transparent window background.
                activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                activity.getWindow().setStatusBarColor(color);
                // The content view's first child is made to fit system windows and insets are
                // requested again, so it is padded below the bar; with no child this is skipped.
                View rootView = ((ViewGroup) activity.getWindow().findViewById(android.R.id.content)).getChildAt(0);
                if (rootView != null) {
                    rootView.setFitsSystemWindows(true);
                    ViewCompat.requestApplyInsets(rootView);
                }
            } else {
                // With ||, Meizu is tried only if MIUI fails, and the color is set only when one
                // vendor call succeeded.
                if (setMiuiStatusBarDarkMode(activity, true) || setMeizuStatusBarDarkIcon(activity, true)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) activity.getWindow().setStatusBarColor(color);
                    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) StatusBarUtil.setStatusBarColorCompat(activity, color);
                }
            }
        }
    }

    //通用方法

    public static void setTranslucentStatusBar(Activity activity) {
        // Passes hidden = false.
        setStatusBarBackgroundHidden(activity, false);
    }

    public static void setStatusBarBackgroundHidden(Activity activity, boolean hidden) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) StatusBarLollipopUtil.setTranslucentStatusBar(activity, hidden);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) StatusBarKitKatUtil.setTranslucentStatusBar(activity);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTranslucentFlags(Activity activity) {
        // On Lollipop and later the status bar turns transparent through the color API and the
        // navigation bar turns translucent; on KitKat only the translucent status flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
