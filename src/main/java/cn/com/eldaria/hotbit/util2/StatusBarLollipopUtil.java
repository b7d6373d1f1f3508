/*
 * Colors the status bar on Lollipop and later through the window's own status bar color. Both
 * modes clear the translucent flag and add the flag that lets the window draw system bar
 * backgrounds, which setStatusBarColor needs. The translucent mode also lays content out behind
 * the bar. The collapsing toolbar methods build on that mode with a transparent bar and let
 * fitsSystemWindows on the app bar and collapsing layout take the inset, so the status bar scrim
 * paints the bar area.
 */
package cn.com.eldaria.hotbit.util2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** Lollipop and later part of StatusBarUtil: the window paints the status bar color itself. */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class StatusBarLollipopUtil {

    static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }

    static void setTranslucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // OR-ing keeps the flags already set. LAYOUT_FULLSCREEN lets content draw under the bar,
        // and LAYOUT_STABLE keeps the insets steady.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // true gives a fully transparent bar; false uses the fixed value 0x40000000 instead.
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x40000000);
    }

    static void setCollapsingToolbarStatusBarColor(Activity activity, AppBarLayout appBarLayout,
                                                   CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, int statusColor) {
        setTranslucentStatusBar(activity, true);
        // Content now draws under the bar, so these two take the inset and the collapsing layout
        // can paint its scrim in the bar area.
        appBarLayout.setFitsSystemWindows(true);
        collapsingToolbarLayout.setFitsSystemWindows(true);
        collapsingToolbarLayout.setStatusBarScrimColor(statusColor);
        // The toolbar does not take the inset itself, so it is not pushed down a second time
        // inside the collapsing layout.
        toolbar.setFitsSystemWindows(false);
    }

    static void setCollapsingToolbarStatusBarTint(Activity activity, AppBarLayout appBarLayout,
                                                  CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, int statusColor) {
        setCollapsingToolbarStatusBarColor(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusColor);
        // Adds the content scrim, so the collapsed toolbar area takes the same color as the bar.
        collapsingToolbarLayout.setContentScrimColor(statusColor);
    }
}
