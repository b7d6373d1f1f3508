/*
 * Connects FRedemptionActivity's annotated view fields and its click handler to the inflated
 * layout, and undoes the links on unbind. The one-argument constructor searches the window's decor
 * view. The two-argument one looks up each required view by id and stores it in the matching
 * field. It routes clicks on the cancel and redemption views to onViewClicked through debouncing
 * listeners.
 */
package cn.com.eldaria.hotbit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class FRedemptionActivity_ViewBinding implements Unbinder {
    private FRedemptionActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View cancelView;
    private View redemptionView;

    @UiThread
    public FRedemptionActivity_ViewBinding(FRedemptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FRedemptionActivity_ViewBinding(final FRedemptionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the id is missing or has
        // another type, so the layout must hold all of these views.
        target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", Toolbar.class);
        target.tvStartInterestTime = Utils.findRequiredViewAsType(source, R.id.tvStartInterestTime, "field 'tvStartInterestTime'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvWithdrawTime = Utils.findRequiredViewAsType(source, R.id.tvWithdrawTime, "field 'tvWithdrawTime'", TextView.class);
        target.tvInterestCalculation = Utils.findRequiredViewAsType(source, R.id.tvInterestCalculation, "field 'tvInterestCalculation'", TextView.class);
        target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tvInterest, "field 'tvInterest'", TextView.class);
        target.tvAsset = Utils.findRequiredViewAsType(source, R.id.tvAsset, "field 'tvAsset'", TextView.class);
        target.tvWithdrawDate = Utils.findRequiredViewAsType(source, R.id.tvWithdrawDate, "field 'tvWithdrawDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
        cancelView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly, so a fast double tap
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRedemption, "method 'onViewClicked'");
        redemptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FRedemptionActivity target = this.target;
        // unbind works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarText = null;
        target.tvStartInterestTime = null;
        target.tvAmount = null;
        target.tvWithdrawTime = null;
        target.tvInterestCalculation = null;
        target.tvInterest = null;
        target.tvAsset = null;
        target.tvWithdrawDate = null;

        // Removing the listeners stops the views from holding on to the activity through the click
        // handlers.
        cancelView.setOnClickListener(null);
        cancelView = null;
        redemptionView.setOnClickListener(null);
        redemptionView = null;
    }
}
