/*
 * Binds the transfer-asset screen's layout views onto fields of a TransferAssetActivity and
 * connects eleven clickable views to that activity. The constructor looks up each required view by
 * id and casts it to the field's widget type. Each clickable view gets a debouncing listener that
 * forwards to the activity's single onViewClicked(View) handler, so that handler must tell the
 * views apart by id. Every view given a listener is also kept here so unbind() can detach it
 * later. The binding is one-shot: construct it after the layout is in place, and call unbind()
 * once when the screen is torn down, because a second call throws.
 */
package cn.com.eldaria.hotbit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

/**
 * Transfer Asset Page Control Binding class
 */
public class TransferAssetActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind() sets it to null, which is how a repeated
     * unbind is detected.
     */
    private TransferAssetActivity target;

    /**
     * Views that received a click listener, kept so unbind() can remove it; the last five have no
     * matching field on the activity, so these are the only references through which their
     * listeners can be cleared.
     */
    private View viewIbRight;
    private View viewFlTransfer;
    private View viewIvFromArrow;
    private View viewIvToArrow;
    private View viewTvConfirm;
    private View viewTvGoFinancial;
    private View viewIbLeft;
    private View viewSelectCoinContainer;
    private View viewTvAll;
    private View viewFromBtn;
    private View viewToBtn;

    @UiThread
    public TransferAssetActivity_ViewBinding(TransferAssetActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set; otherwise the first required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id below is searched; only views inside it can be
     * bound.
     */
    @UiThread
    public TransferAssetActivity_ViewBinding(final TransferAssetActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field or method if
        // the id is absent under source, and the cast throws if the view is a different widget
        // type, so a layout change that drops or retypes one of these views fails here at bind
        // time rather than later as a null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Clickable fields are found and cast in two steps so the same View object can be stored
        // on the activity and also kept in viewIbRight for listener removal.
        View view = Utils.findRequiredView(source, R.id.ibRight, "field 'ibRight' and method 'onViewClicked'");
        target.ibRight = Utils.castView(view, R.id.ibRight, "field 'ibRight'", ImageButton.class);
        viewIbRight = view;
        // The debouncing wrapper drops rapid repeated taps before forwarding; every listener in
        // this class passes the tapped view to the same onViewClicked, which must branch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.flTransfer, "field 'flTransfer' and method 'onViewClicked'");
        target.flTransfer = Utils.castView(view, R.id.flTransfer, "field 'flTransfer'", FrameLayout.class);
        viewFlTransfer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The field tvFrom is bound to id tv_from, so the names differ and renaming either side
        // needs a matching edit here.
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvFromAccount = Utils.findRequiredViewAsType(source, R.id.tvFromAccount, "field 'tvFromAccount'", TextView.class);
        target.tvToAccount = Utils.findRequiredViewAsType(source, R.id.tvToAccount, "field 'tvToAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivFromArrow, "field 'ivFromArrow' and method 'onViewClicked'");
        target.ivFromArrow = Utils.castView(view, R.id.ivFromArrow, "field 'ivFromArrow'", ImageView.class);
        viewIvFromArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivToArrow, "field 'ivToArrow' and method 'onViewClicked'");
        target.ivToArrow = Utils.castView(view, R.id.ivToArrow, "field 'ivToArrow'", ImageView.class);
        viewIvToArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSelectCoin = Utils.findRequiredViewAsType(source, R.id.tvSelectCoin, "field 'tvSelectCoin'", TextView.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
        target.tvShowSymbol = Utils.findRequiredViewAsType(source, R.id.tvShowSymbol, "field 'tvShowSymbol'", TextView.class);
        target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tvAvailable, "field 'tvAvailable'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvFromAccountAvailable = Utils.findRequiredViewAsType(source, R.id.tvFromAccountAvailable, "field 'tvFromAccountAvailable'", TextView.class);
        target.tvToAccountAvailable = Utils.findRequiredViewAsType(source, R.id.tvToAccountAvailable, "field 'tvToAccountAvailable'", TextView.class);
        target.ivIconLogo = Utils.findRequiredViewAsType(source, R.id.ivIconLogo, "field 'ivIconLogo'", ImageView.class);
        target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvGoFinancial, "field 'tvGoFinancial' and method 'onViewClicked'");
        target.tvGoFinancial = Utils.castView(view, R.id.tvGoFinancial, "field 'tvGoFinancial'", TextView.class);
        viewTvGoFinancial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here on, views only get a click handler and no field on the activity, which is why
        // the description string mentions only the method.
        view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onViewClicked'");
        viewIbLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.clSelectCoinContainer, "method 'onViewClicked'");
        viewSelectCoinContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAll, "method 'onViewClicked'");
        viewTvAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewFromBtn, "method 'onViewClicked'");
        viewFromBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewToBtn, "method 'onViewClicked'");
        viewToBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Reverses the constructor; meant to be called once when the activity's views are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        TransferAssetActivity target = this.target;
        // Reads target into a local and nulls the field before clearing, so a second call hits
        // this check and throws instead of running the clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views, so any later use of
        // them in the activity fails with a NullPointerException instead of touching a detached
        // view.
        target.tvTitle = null;
        target.ibRight = null;
        target.flTransfer = null;
        target.tvFrom = null;
        target.tvFromAccount = null;
        target.tvToAccount = null;
        target.ivFromArrow = null;
        target.ivToArrow = null;
        target.tvSelectCoin = null;
        target.etNumber = null;
        target.tvShowSymbol = null;
        target.tvAvailable = null;
        target.tvConfirm = null;
        target.tvFromAccountAvailable = null;
        target.tvToAccountAvailable = null;
        target.ivIconLogo = null;
        target.tvSymbol = null;
        target.tvName = null;
        target.tvGoFinancial = null;

        // Each listener is an anonymous class that captures target, so removing it breaks the
        // view-to-activity reference; none of these views can be null here, because the
        // constructor throws before storing a missing one.
        viewIbRight.setOnClickListener(null);
        viewIbRight = null;
        viewFlTransfer.setOnClickListener(null);
        viewFlTransfer = null;
        viewIvFromArrow.setOnClickListener(null);
        viewIvFromArrow = null;
        viewIvToArrow.setOnClickListener(null);
        viewIvToArrow = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewTvGoFinancial.setOnClickListener(null);
        viewTvGoFinancial = null;
        viewIbLeft.setOnClickListener(null);
        viewIbLeft = null;
        viewSelectCoinContainer.setOnClickListener(null);
        viewSelectCoinContainer = null;
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewFromBtn.setOnClickListener(null);
        viewFromBtn = null;
        viewToBtn.setOnClickListener(null);
        viewToBtn = null;
    }
}
