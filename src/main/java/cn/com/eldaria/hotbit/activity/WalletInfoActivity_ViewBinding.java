/*
 * Binds the wallet-info screen's layout views onto fields of a WalletInfoActivity and connects
 * five clickable views to that activity's shared onViewClicked(View) handler. Construction looks
 * up and casts every required view and fails at once if one is missing or of another type.
 * unbind() reverses this once, clearing the activity's fields and detaching the listeners, and
 * throws if called again.
 */
package cn.com.eldaria.hotbit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

/**
 * Wallet Page Control Binding class
 */
public class WalletInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null to mark the binding as cleared.
     */
    private WalletInfoActivity target;

    /**
     * Views that received a listener, held so unbind() can remove it; viewIbLeft is the only one
     * that is not also stored on the activity.
     */
    private View viewTvWallet1;
    private View viewTvWallet2;
    private View viewTvExchange;
    private View viewIvAssetShow;
    private View viewIbLeft;

    @UiThread
    public WalletInfoActivity_ViewBinding(WalletInfoActivity target) {
        // Searches from the window's decor view, so this constructor only works after the
        // activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletInfoActivity_ViewBinding(final WalletInfoActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.ivTitleIcon, "field 'ivTitleIcon'", ImageView.class);
        target.tvWalletAssets = Utils.findRequiredViewAsType(source, R.id.tv_walletAssets, "field 'tvWalletAssets'", TextView.class);
        // Here field names do not follow the ids (tvIsHdieAssetUSDT is bound to tv_usdt,
        // tvAvailable to tv_Available), so a rename in the layout must be mirrored on these lines.
        target.tvIsHdieAssetUSDT = Utils.findRequiredViewAsType(source, R.id.tv_usdt, "field 'tvIsHdieAssetUSDT'", TextView.class);
        target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_Available, "field 'tvAvailable'", TextView.class);
        target.tvFrozen = Utils.findRequiredViewAsType(source, R.id.tv_Frozen, "field 'tvFrozen'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_wallet1, "field 'tvWallet1' and method 'onViewClicked'");
        target.tvWallet1 = Utils.castView(view, R.id.tv_wallet1, "field 'tvWallet1'", TextView.class);
        viewTvWallet1 = view;
        // This listener and the four below all forward the tapped view to one handler, so
        // onViewClicked must branch on the view id to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet2, "field 'tvWallet2' and method 'onViewClicked'");
        target.tvWallet2 = Utils.castView(view, R.id.tv_wallet2, "field 'tvWallet2'", TextView.class);
        viewTvWallet2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
        target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        viewTvExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAssetShow, "field 'ivAssetShow' and method 'onViewClicked'");
        target.ivAssetShow = Utils.castView(view, R.id.ivAssetShow, "field 'ivAssetShow'", ImageView.class);
        viewIvAssetShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // llContainer is only stored as a field; it gets no listener and so has no entry among the
        // held views.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        // ibLeft gets only a click handler, with no field on the activity, so viewIbLeft is the
        // sole reference through which unbind() can reach it.
        view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onViewClicked'");
        viewIbLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletInfoActivity target = this.target;
        // The field is nulled right after this check, so only the first call clears anything and
        // any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views; later access to these fields in the
        // activity throws a NullPointerException.
        target.tvTitle = null;
        target.ivTitleIcon = null;
        target.tvWalletAssets = null;
        target.tvIsHdieAssetUSDT = null;
        target.tvAvailable = null;
        target.tvFrozen = null;
        target.tvWallet1 = null;
        target.tvWallet2 = null;
        target.tvExchange = null;
        target.ivAssetShow = null;
        target.llContainer = null;

        // Removing each listener releases the target it captured; none of these views can be null
        // here, because a missing view would have made the constructor throw.
        viewTvWallet1.setOnClickListener(null);
        viewTvWallet1 = null;
        viewTvWallet2.setOnClickListener(null);
        viewTvWallet2 = null;
        viewTvExchange.setOnClickListener(null);
        viewTvExchange = null;
        viewIvAssetShow.setOnClickListener(null);
        viewIvAssetShow = null;
        viewIbLeft.setOnClickListener(null);
        viewIbLeft = null;
    }
}
