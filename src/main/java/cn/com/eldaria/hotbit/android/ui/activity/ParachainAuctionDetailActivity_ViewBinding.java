/*
 * Binds the auction detail screen's views to fields on ParachainAuctionDetailActivity and routes
 * seven clickable views to its single onClick method. The constructor looks up each id under a
 * root view, writes the matches into the activity's fields and keeps each click source in a
 * private field. unbind() reverses this: it nulls the activity's view fields, detaches every
 * listener and drops its own references. The binding is meant to be used once: construct it, use
 * the screen, then unbind exactly once.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class ParachainAuctionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which doubles as the "already unbound" flag checked on a second
     * call.
     */
    private ParachainAuctionDetailActivity target;

    /**
     * Click sources kept only so unbind() can clear their listeners. viewTvLock is the same object
     * as the activity's tvLock field, but ibLeft and the other four have no activity field.
     */
    private View viewTvLock;
    private View viewIbLeft;
    private View viewFlOfficeWebsite;
    private View viewFlWhiteBook;
    private View viewFlRuleDetail;
    private View viewTvDeposit;
    private View viewTvRecords;

    @UiThread
    public ParachainAuctionDetailActivity_ViewBinding(ParachainAuctionDetailActivity target) {
        // Uses the window's decor view as the root, so every id below is searched in the whole
        // activity view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParachainAuctionDetailActivity_ViewBinding(final ParachainAuctionDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. Every listed id must therefore exist in the activity's layout with a
        // matching type.
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", FrameLayout.class);
        target.tvContentNote = Utils.findRequiredViewAsType(source, R.id.tvContentNote, "field 'tvContentNote'", TextView.class);
        target.tv_vote_symbol = Utils.findRequiredViewAsType(source, R.id.tv_vote_symbol, "field 'tv_vote_symbol'", TextView.class);
        target.tv_reward_symbol = Utils.findRequiredViewAsType(source, R.id.tv_reward_symbol, "field 'tv_reward_symbol'", TextView.class);
        target.tv_lock_period = Utils.findRequiredViewAsType(source, R.id.tv_lock_period, "field 'tv_lock_period'", TextView.class);
        target.tv_lock_sum_symbol = Utils.findRequiredViewAsType(source, R.id.tv_lock_sum_symbol, "field 'tv_lock_sum_symbol'", TextView.class);
        target.tv_lock_sum_symbol_title = Utils.findRequiredViewAsType(source, R.id.tv_lock_sum_symbol_title, "field 'tv_lock_sum_symbol_title'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvAsset = Utils.findRequiredViewAsType(source, R.id.tvAsset, "field 'tvAsset'", TextView.class);
        target.et_from_number = Utils.findRequiredViewAsType(source, R.id.et_from_number, "field 'et_from_number'", EditText.class);
        target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
        target.tvMyLock = Utils.findRequiredViewAsType(source, R.id.tvMyLock, "field 'tvMyLock'", TextView.class);
        // tvLock is both a field and a click target. It is looked up once as a plain View, then
        // cast for the field and stored in viewTvLock for later unbinding.
        view = Utils.findRequiredView(source, R.id.tvLock, "field 'tvLock' and method 'onClick'");
        target.tvLock = Utils.castView(view, R.id.tvLock, "field 'tvLock'", TextView.class);
        viewTvLock = view;
        // Each listener forwards to the same target.onClick, so the activity must tell views apart
        // itself, for example by id. DebouncingOnClickListener swallows a rapid repeat tap instead
        // of calling doClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.flewBoxLayout = Utils.findRequiredViewAsType(source, R.id.flewBoxLayout, "field 'flewBoxLayout'", LinearLayout.class);
        // Bound only as a click source. The activity gets no field for it, so the only reference
        // kept is viewIbLeft.
        view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
        viewIbLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flOfficeWebsite, "method 'onClick'");
        viewFlOfficeWebsite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flWhiteBook, "method 'onClick'");
        viewFlWhiteBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flRuleDetail, "method 'onClick'");
        viewFlRuleDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDeposit, "method 'onClick'");
        viewTvDeposit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRecords, "method 'onClick'");
        viewTvRecords = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ParachainAuctionDetailActivity target = this.target;
        // A second unbind() ends here with an exception rather than silently passing. The binding
        // cannot be reused after this point.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so any later unbind() call hits the check above.
        this.target = null;

        // After this, activity code that reads these fields sees null. Callers that may run late
        // must null-check.
        target.layoutLoading = null;
        target.tvContentNote = null;
        target.tv_vote_symbol = null;
        target.tv_reward_symbol = null;
        target.tv_lock_period = null;
        target.tv_lock_sum_symbol = null;
        target.tv_lock_sum_symbol_title = null;
        target.tvTitle = null;
        target.tvAsset = null;
        target.et_from_number = null;
        target.cl_bottom = null;
        target.tvMyLock = null;
        target.tvLock = null;
        target.flewBoxLayout = null;

        // Removing the listeners breaks the link from each view to an anonymous class that
        // captures target.
        viewTvLock.setOnClickListener(null);
        viewTvLock = null;
        viewIbLeft.setOnClickListener(null);
        viewIbLeft = null;
        viewFlOfficeWebsite.setOnClickListener(null);
        viewFlOfficeWebsite = null;
        viewFlWhiteBook.setOnClickListener(null);
        viewFlWhiteBook = null;
        viewFlRuleDetail.setOnClickListener(null);
        viewFlRuleDetail = null;
        viewTvDeposit.setOnClickListener(null);
        viewTvDeposit = null;
        viewTvRecords.setOnClickListener(null);
        viewTvRecords = null;
    }
}
