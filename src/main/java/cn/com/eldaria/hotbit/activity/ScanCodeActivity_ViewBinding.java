/*
 * Binds ScanCodeActivity's back icon click to onClck through a debouncing listener, searching the
 * window's decor view when no source view is given. unbind removes that listener and throws if
 * called a second time.
 */
package cn.com.eldaria.hotbit.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
    private ScanCodeActivity target;

    /**
     * Kept so unbind can remove its click listener and drop the reference.
     */
    private View backView;

    @UiThread
    public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClck'");
        backView = view;
        // The debouncing listener ignores a second tap that follows too quickly, so onClck is not
        // called twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClck(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
