/*
 * Binds PolarisProjectsActivity's toolbar, list and refresh layout to views by id, and nulls those
 * fields again on unbind.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class PolarisProjectsActivity_ViewBinding implements Unbinder {

    private PolarisProjectsActivity activity;

    @UiThread
    public PolarisProjectsActivity_ViewBinding(PolarisProjectsActivity activity) {
        // Defaults the lookup root to the activity window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PolarisProjectsActivity_ViewBinding(PolarisProjectsActivity activity, View view) {
        this.activity = activity;
        // Each lookup fails if the id is missing or the view has another type, and the error names
        // the field.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_text, "field 'toolbar'", Toolbar.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_store, "field 'recyclerView'", RecyclerView.class);
        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.srl_store, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PolarisProjectsActivity activity = this.activity;
        // A second unbind throws, since the first one already cleared the activity reference.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.toolbar = null;
        activity.recyclerView = null;
        activity.swipeRefreshLayout = null;

    }
}
