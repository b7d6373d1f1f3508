/*
 * Colors the status bar on KitKat, where the window can only make the bar translucent. Every entry
 * point first adds the translucent flag. Then it either places a tagged view of status-bar height
 * at the top of the decor view and paints it, or pushes a collapsing toolbar down by that height
 * and sets its scrim colors. The tint method builds on the color method, so the two share every
 * step except the content scrim.
 */
package cn.com.eldaria.hotbit.util2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** KitKat part of StatusBarUtil: the bar is translucent and a colored view of its height lies under it. */
@TargetApi(Build.VERSION_CODES.KITKAT)
class StatusBarKitKatUtil {
    /**
     * Marks the colored view so that findViewWithTag finds it again on later calls, instead of a
     * new view being stacked on each call.
     */
    private static final String TAG_FAKE_STATUS_BAR = "statusBarKitKatView";

    static void setStatusBarColor(Activity activity, int statusColor) {
        // Content can now lay out under the bar, which lets the added view show through the
        // translucent bar.
        setTranslucentStatusBar(activity);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View fake = decorView.findViewWithTag(TAG_FAKE_STATUS_BAR);
        // Only the first call creates the view and later calls just recolor it, so its height is
        // fixed when it is created.
        if (fake == null) {
            fake = new View(activity);
            fake.setTag(TAG_FAKE_STATUS_BAR);
            // The view is added as the last child, so it draws above the earlier children at the
            // top of the decor view. Its height can be 0 when statusBarHeight finds no dimen.
            decorView.addView(fake, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight(activity)));
        }
        fake.setBackgroundColor(statusColor);
        // The first content child fits system windows, so it is padded below the bar instead of
        // sliding under it. The child is null while the content frame is empty, and then this step
        // is skipped.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) content.setFitsSystemWindows(true);
    }

    static void setTranslucentStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    static void setCollapsingToolbarStatusBarColor(Activity activity, AppBarLayout appBarLayout,
                                                   CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, int statusColor) {
        setTranslucentStatusBar(activity);
        collapsingToolbarLayout.setStatusBarScrimColor(statusColor);
        ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
        // Only margin-capable params can take the offset; any other type leaves the toolbar under
        // the translucent bar.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = statusBarHeight(activity);
            // Setting the params again makes the new top margin take effect in the next layout.
            toolbar.setLayoutParams(lp);
        }
    }

    static void setCollapsingToolbarStatusBarTint(Activity activity, AppBarLayout appBarLayout,
                                                  CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, int statusColor) {
        // Tint is the color setup plus the content scrim, so the collapsed toolbar area also takes
        // statusColor.
        setCollapsingToolbarStatusBarColor(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusColor);
        collapsingToolbarLayout.setContentScrimColor(statusColor);
    }

    private static int statusBarHeight(Activity activity) {
        // Looks up the platform dimen by name. An id of 0 means not found, so the height falls
        // back to 0 and the view or margin adds nothing.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
