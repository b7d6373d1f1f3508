/*
 * Connects RebatedRecordsActivity to its layout by looking up each view by id and storing it in
 * the matching activity field. The two date fields and the three tabs also get a debouncing click
 * listener that calls onViewClicked. Those five views are kept here so unbind can detach their
 * listeners after clearing the activity's fields. A binding can be unbound once; a second unbind
 * throws.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.DashTextView;

public class RebatedRecordsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses null to detect a second call.
     */
    private RebatedRecordsActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View viewStartTime;
    private View viewCoin;
    private View viewEndTime;
    private View viewAll;
    private View viewEtf;

    @UiThread
    public RebatedRecordsActivity_ViewBinding(RebatedRecordsActivity target) {
        // Binds against the activity's decor view, so the lookups search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RebatedRecordsActivity_ViewBinding(final RebatedRecordsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an error naming the given field and method when the id is not found
        // in source, so a layout missing any of these ids fails here rather than later.
        target.lineView = Utils.findRequiredView(source, R.id.Line_view, "field 'lineView'");
        target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
        // castView checks the found view against DashTextView and names the field if the type does
        // not match.
        target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", DashTextView.class);
        viewStartTime = view;
        // Each bound click goes through onViewClicked, which chooses its action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", DashTextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
        viewAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvETF, "field 'tvETF' and method 'onViewClicked'");
        target.tvETF = Utils.castView(view, R.id.tvETF, "field 'tvETF'", TextView.class);
        viewEtf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCoin, "field 'tvCoin' and method 'onViewClicked'");
        target.tvCoin = Utils.castView(view, R.id.tvCoin, "field 'tvCoin'", TextView.class);
        viewCoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are bound without listeners.
        target.llTabContain = Utils.findRequiredViewAsType(source, R.id.ll_tab_contain, "field 'llTabContain'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebatedRecordsActivity target = this.target;
        // Throws on a second call because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.lineView = null;
        target.toolbarText = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvAmount = null;
        target.tvAll = null;
        target.tvETF = null;
        target.tvCoin = null;
        target.llTabContain = null;
        target.recyclerView = null;

        // Removing the listeners stops them, since each holds target, from calling onViewClicked
        // after unbind.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewAll.setOnClickListener(null);
        viewAll = null;
        viewEtf.setOnClickListener(null);
        viewEtf = null;
        viewCoin.setOnClickListener(null);
        viewCoin = null;
    }
}
