/*
 * Binds SelectAreaCodeActivity's search box and list by id and routes taps on the cancel view to
 * its onViewClicked; unbind reverses all of this.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class SelectAreaCodeActivity_ViewBinding implements Unbinder {

    private SelectAreaCodeActivity activity;

    /**
     * Kept so that unbind can detach the click listener set on it.
     */
    private View cancelView;

    @UiThread
    public SelectAreaCodeActivity_ViewBinding(SelectAreaCodeActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SelectAreaCodeActivity_ViewBinding(final SelectAreaCodeActivity activity, View view) {
        this.activity = activity;
        activity.etSearch = Utils.findRequiredViewAsType(view, R.id.toolbar_searchBox, "field 'etSearch'", EditText.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        cancelView = Utils.findRequiredView(view, R.id.tvCancel, "method 'onViewClicked'");
        // ButterKnife's DebouncingOnClickListener filters out rapid repeated taps before calling
        // onViewClicked.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAreaCodeActivity activity = this.activity;
        // A second unbind throws, because the first one cleared the activity reference.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.etSearch = null;
        activity.recyclerView = null;
        // Removing the listener drops its hold on the activity, and the view reference is released
        // with it.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
