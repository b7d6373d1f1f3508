/*
 * Inflates several layouts through their generated view-binding classes with AppTheme applied and
 * checks that bound fields, including those of included layouts, are non-null. A failed inflate or
 * a missing bound view shows up here without starting any activity.
 */
package cn.com.eldaria.hotbit.res;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.databinding.ActivityMainBinding;
import cn.com.eldaria.hotbit.databinding.DialogAntiPhishingCodeBinding;
import cn.com.eldaria.hotbit.databinding.FragmentHomeBinding;
import cn.com.eldaria.hotbit.databinding.ItemHeadHomeBinding;

/** The resource tree inflates through the binding classes: every view they bind is found with its type. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {
    /**
     * Wrapping the application in AppTheme lets theme attributes in the layouts resolve during
     * inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void activityLayoutBindsItsIncludedDrawer() {
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        assertNotNull(main.layoutAccount.getRoot());
        // assertSame shows the binding's included root is the very view found by id in the
        // inflated tree, not a separate inflation.
        assertSame(main.layoutAccount.getRoot(), main.getRoot().findViewById(R.id.layoutAccount));
    }

    @Test
    public void fragmentListItemAndDialogLayoutsBind() {
        assertNotNull(FragmentHomeBinding.inflate(inflater).includedLoading.getRoot());
        assertNotNull(ItemHeadHomeBinding.inflate(inflater).banner);
        assertNotNull(DialogAntiPhishingCodeBinding.inflate(inflater).llCreateContainer);
    }
}
