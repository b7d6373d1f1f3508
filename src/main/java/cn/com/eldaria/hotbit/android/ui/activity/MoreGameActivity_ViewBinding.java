/*
 * Binds MoreGameActivity's toolbar, list and refresh layout fields to views by id, and nulls them
 * again on unbind.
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

public class MoreGameActivity_ViewBinding implements Unbinder {

    private MoreGameActivity activity;

    @UiThread
    public MoreGameActivity_ViewBinding(MoreGameActivity activity) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MoreGameActivity_ViewBinding(MoreGameActivity activity, View view) {
        this.activity = activity;
        // Each lookup fails if the id is missing or the view has another type; the quoted field
        // name goes into that error.
        activity.toolbarText = Utils.findRequiredViewAsType(view, R.id.toolbar_icon, "field 'toolbarText'", Toolbar.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_store, "field 'recyclerView'", RecyclerView.class);
        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.srl_store, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreGameActivity activity = this.activity;
        // Unbinding works once; a second call throws because the activity reference is already
        // null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.toolbarText = null;
        activity.recyclerView = null;
        activity.swipeRefreshLayout = null;
    }
}
