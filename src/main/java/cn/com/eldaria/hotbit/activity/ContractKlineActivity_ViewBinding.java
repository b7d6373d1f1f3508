/*
 * Binds views from ContractKlineActivity's layout to its fields and wires clicks, in the Butter
 * Knife style. The constructor finds each required view by id under a root view, casts it to the
 * field's type and assigns it to the target. Six clickable views also get a debouncing listener
 * that forwards to target.onViewClicked, and this binding keeps those views in its own fields.
 * unbind reverses this: it nulls the target's fields, detaches the six listeners and drops the
 * kept views, and it may run only once.
 */
package cn.com.eldaria.hotbit.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.KLineMenuView;

import com.github.fujianlian.klinechart.KLineChartView;
import com.google.android.material.tabs.TabLayout;

public class ContractKlineActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private ContractKlineActivity target;

    /**
     * Kept so unbind can remove their listeners; toolbar_back, tv_buy and tv_sell have no target
     * field, so these are the only references to them here.
     */
    private View toolbarTitleView;
    private View tvIndexView;
    private View tvMoreView;
    private View toolbarBackView;
    private View tvBuyView;
    private View tvSellView;

    @UiThread
    public ContractKlineActivity_ViewBinding(ContractKlineActivity target) {
        // Searches the whole window from the decor view, so it must run after the activity's
        // content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractKlineActivity_ViewBinding(final ContractKlineActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer,
                "field 'flContainer'", FrameLayout.class);
        // Scratch variable reused for each view that needs both a field and a click listener.
        View view;
        // Found first and cast second because the same view is also stored and given a listener.
        view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'title' and method 'onViewClicked'");
        target.title = Utils.castView(view, R.id.toolbar_title, "field 'title'", TextView.class);
        toolbarTitleView = view;
        // The debouncing listener lets rapid repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls this one method, so the activity must tell the views apart
                // by v's id.
                target.onViewClicked(v);
            }
        });
        target.tvPriceKline = Utils.findRequiredViewAsType(source, R.id.tv_price,
                "field 'tvPriceKline'", TextView.class);
        target.tvxjPriceKline = Utils.findRequiredViewAsType(source, R.id.tv_xjPrice,
                "field 'tvxjPriceKline'", TextView.class);
        target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume,
                "field 'tvVolume'", TextView.class);
        target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf,
                "field 'tvZf'", TextView.class);
        target.tv24High = Utils.findRequiredViewAsType(source, R.id.tv_24High,
                "field 'tv24High'", TextView.class);
        target.tv24Low = Utils.findRequiredViewAsType(source, R.id.tv_24Low,
                "field 'tv24Low'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab,
                "field 'tabLayout'", TabLayout.class);
        target.llLayoutTab0 = Utils.findRequiredViewAsType(source, R.id.ll_layoutTab0,
                "field 'llLayoutTab0'", LinearLayout.class);
        target.llLayoutTab1 = Utils.findRequiredViewAsType(source, R.id.ll_layoutTab1,
                "field 'llLayoutTab1'", LinearLayout.class);
        target.rvKLine = Utils.findRequiredViewAsType(source, R.id.rv_kLine,
                "field 'rvKLine'", RecyclerView.class);
        target.rvOrderHistory = Utils.findRequiredViewAsType(source, R.id.rv_orderHistory,
                "field 'rvOrderHistory'", RecyclerView.class);
        target.kLineMenuView = Utils.findRequiredViewAsType(source, R.id.kLineMenuView,
                "field 'kLineMenuView'", KLineMenuView.class);
        target.kLineChartView = Utils.findRequiredViewAsType(source, R.id.kLineChartView,
                "field 'kLineChartView'", KLineChartView.class);
        target.klineScrollerView = Utils.findRequiredViewAsType(source, R.id.klineScrollerView,
                "field 'klineScrollerView'", NestedScrollView.class);
        // Same find, cast, keep and listen pattern as the title.
        view = Utils.findRequiredView(source, R.id.tvIndex, "field 'tvIndex' and method 'onViewClicked'");
        target.tvIndex = Utils.castView(view, R.id.tvIndex, "field 'tvIndex'", TextView.class);
        tvIndexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSellQuantity = Utils.findRequiredViewAsType(source, R.id.tvSellQuantity,
                "field 'tvSellQuantity'", TextView.class);
        target.tvBuyQuantity = Utils.findRequiredViewAsType(source, R.id.tvBuyQuantity,
                "field 'tvBuyQuantity'", TextView.class);
        // R.id.tvPrice differs from R.id.tv_price, which was bound to tvPriceKline above; the ids
        // differ only in underscore and case.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice,
                "field 'tvPrice'", TextView.class);
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.headerContainer,
                "field 'headerContainer'", LinearLayout.class);
        target.flKlineChart = Utils.findRequiredViewAsType(source, R.id.flKlineChart,
                "field 'flKlineChart'", FrameLayout.class);
        target.tvSumAmount = Utils.findRequiredViewAsType(source, R.id.tvSumAmount,
                "field 'tvSumAmount'", TextView.class);
        target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity,
                "field 'tv_quantity'", TextView.class);
        target.tvHistoryAmount = Utils.findRequiredViewAsType(source, R.id.tvHistoryAmount,
                "field 'tvHistoryAmount'", TextView.class);
        target.tvTab1Price = Utils.findRequiredViewAsType(source, R.id.tvTab1Price,
                "field 'tvTab1Price'", TextView.class);
        // This view and the next two are bound only for clicks, so the description names a method
        // and no field.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sell, "method 'onViewClicked'");
        tvSellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractKlineActivity target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any use of these fields after unbind throws NullPointerException, and the activity no
        // longer holds the views.
        target.flContainer = null;
        target.title = null;
        target.tvPriceKline = null;
        target.tvxjPriceKline = null;
        target.tvVolume = null;
        target.tvZf = null;
        target.tv24High = null;
        target.tv24Low = null;
        target.tabLayout = null;
        target.llLayoutTab0 = null;
        target.llLayoutTab1 = null;
        target.rvKLine = null;
        target.rvOrderHistory = null;
        target.kLineMenuView = null;
        target.kLineChartView = null;
        target.klineScrollerView = null;
        target.tvIndex = null;
        target.tvMore = null;
        target.tvSellQuantity = null;
        target.tvBuyQuantity = null;
        target.tvPrice = null;
        target.headerContainer = null;
        target.flKlineChart = null;
        target.tvSumAmount = null;
        target.tv_quantity = null;
        target.tvHistoryAmount = null;
        target.tvTab1Price = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable.
        toolbarTitleView.setOnClickListener(null);
        toolbarTitleView = null;
        tvIndexView.setOnClickListener(null);
        tvIndexView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        tvSellView.setOnClickListener(null);
        tvSellView = null;
    }
}
