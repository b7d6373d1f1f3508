/*
 * Binds FILIntroduceActivity's toolbar and list fields to views found under a root view, and
 * clears them again on unbind.
 */
package cn.com.eldaria.hotbit.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class FILIntroduceActivity_ViewBinding implements Unbinder {
    private FILIntroduceActivity target;

    @UiThread
    public FILIntroduceActivity_ViewBinding(FILIntroduceActivity target) {
        // Uses the window's decor view as root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FILIntroduceActivity_ViewBinding(FILIntroduceActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found or the view has a different type.
        target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FILIntroduceActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarText = null;
        target.recyclerView = null;
    }
}
