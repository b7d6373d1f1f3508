/*
 * Binds FProductIntroduce2Activity's toolbar and list fields to views under a root view, and
 * releases them again on unbind.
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

public class FProductIntroduce2Activity_ViewBinding implements Unbinder {
    private FProductIntroduce2Activity target;

    @UiThread
    public FProductIntroduce2Activity_ViewBinding(FProductIntroduce2Activity target) {
        // Looks views up from the window's decor view, so the activity's content view has to be in
        // place first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FProductIntroduce2Activity_ViewBinding(FProductIntroduce2Activity target, View source) {
        this.target = target;
        
        // A missing id or a view of a different type makes the lookup throw at bind time.
        target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FProductIntroduce2Activity target = this.target;
        // Clearing twice throws. The target reference is dropped before the fields are nulled, so
        // this binding holds nothing afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.toolbarText = null;
        target.recyclerView = null;
    }
}
