/*
 * Binds the views of the activity_f_purchase_product layout to typed final fields, so callers can
 * reach them without doing their own lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind can also be called directly on a tree that was inflated elsewhere. bind
 * looks up every required id in a fixed order and passes the results to the private constructor.
 * If any id is absent, it stops at the first one and throws a NullPointerException naming that
 * resource, so a binding either holds all of its views or is never created. getRoot returns the
 * outer FrameLayout, which the layout must use as its root.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.google.android.flexbox.FlexboxLayout;

/**
 * It creates and initializes a ViewBinding for the activity_f_purchase_product layout file.
 */
public final class ActivityFPurchaseProductBinding implements ViewBinding {

    /** The FrameLayout of this binding. */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Set from R.id.etAvailable. Like every public view field here, it is assigned once in the
     * constructor and is never null, because bind refuses to build a binding when any view is
     * missing.
     */
    @NonNull
    public final EditText etAvailable;

    @NonNull
    public final FrameLayout flAvailableContainer;

    /**
     * Holds the view found under R.id.flewBoxLayout. The field and the resource id are spelled
     * differently, so look for the id, not the field name, when editing the layout XML.
     */
    @NonNull
    public final FlexboxLayout flexBoxLayout;

    @NonNull
    public final ImageButton ibLeft;

    /**
     * Found under R.id.ll_num_Container. Its mixed casing must match the layout XML exactly, or
     * the lookup returns null and bind throws.
     */
    @NonNull
    public final LinearLayout llNumContainer;

    @NonNull
    public final LinearLayout llRaiseAvailableTitle;

    @NonNull
    public final TextView tvAvailable;

    @NonNull
    public final TextView tvAvailableAll;

    @NonNull
    public final TextView tvAvailableTitle;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvCountDownTitle;

    @NonNull
    public final TextView tvDeadLine;

    @NonNull
    public final TextView tvDeadlineTitle;

    @NonNull
    public final TextView tvMyFinancialAsset;

    @NonNull
    public final TextView tvProductDetail;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvPurchaseAmount;

    @NonNull
    public final TextView tvRaiseAvailable;

    @NonNull
    public final TextView tvRaiseAvailableTitle;

    @NonNull
    public final TextView tvRedeem;

    @NonNull
    public final TextView tvRedeemTitle;

    @NonNull
    public final TextView tvTransfer;

    @NonNull
    public final TextView tvYield;

    @NonNull
    public final TextView tvYield2;

    @NonNull
    public final TextView tvYield2Note;

    @NonNull
    public final TextView tvYieldNote;

    /**
     * Declared as a plain View, so bind does no cast for it and accepts any widget type under
     * R.id.view_head_bg.
     */
    @NonNull
    public final View viewHeadBg;

    /**
     * Typed as LinearLayout, so the widget under R.id.view_type_bg must be a LinearLayout or bind
     * fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout viewTypeBg;

    /**
     * Only bind calls this, and it has already checked every argument for null. The argument order
     * must match the call in bind exactly. Many neighbouring parameters share the TextView type,
     * so a swapped pair would still compile but wire the wrong widget to a field.
     */
    private ActivityFPurchaseProductBinding(@NonNull FrameLayout rootView,
            @NonNull EditText etAvailable, @NonNull FrameLayout flAvailableContainer,
            @NonNull FlexboxLayout flewBoxLayout, @NonNull ImageButton ibLeft,
            @NonNull LinearLayout llNumContainer, @NonNull LinearLayout llRaiseAvailableTitle,
            @NonNull TextView tvAvailable, @NonNull TextView tvAvailableAll,
            @NonNull TextView tvAvailableTitle, @NonNull TextView tvBuy,
            @NonNull TextView tvCountDown, @NonNull TextView tvCountDownTitle,
            @NonNull TextView tvDeadLine, @NonNull TextView tvDeadlineTitle,
            @NonNull TextView tvMyFinancialAsset, @NonNull TextView tvProductDetail,
            @NonNull TextView tvProductName, @NonNull TextView tvPurchaseAmount,
            @NonNull TextView tvRaiseAvailable, @NonNull TextView tvRaiseAvailableTitle,
            @NonNull TextView tvRedeem, @NonNull TextView tvRedeemTitle,
            @NonNull TextView tvTransfer, @NonNull TextView tvYield, @NonNull TextView tvYield2,
            @NonNull TextView tvYield2Note, @NonNull TextView tvYieldNote,
            @NonNull View viewHeadBg, @NonNull LinearLayout viewTypeBg) {
        this.rootLayout = rootView;
        this.etAvailable = etAvailable;
        this.flAvailableContainer = flAvailableContainer;
        // The parameter keeps the id's spelling, flewBoxLayout, while the field it fills is named
        // flexBoxLayout.
        this.flexBoxLayout = flewBoxLayout;
        this.ibLeft = ibLeft;
        this.llNumContainer = llNumContainer;
        this.llRaiseAvailableTitle = llRaiseAvailableTitle;
        this.tvAvailable = tvAvailable;
        this.tvAvailableAll = tvAvailableAll;
        this.tvAvailableTitle = tvAvailableTitle;
        this.tvBuy = tvBuy;
        this.tvCountDown = tvCountDown;
        this.tvCountDownTitle = tvCountDownTitle;
        this.tvDeadLine = tvDeadLine;
        this.tvDeadlineTitle = tvDeadlineTitle;
        this.tvMyFinancialAsset = tvMyFinancialAsset;
        this.tvProductDetail = tvProductDetail;
        this.tvProductName = tvProductName;
        this.tvPurchaseAmount = tvPurchaseAmount;
        this.tvRaiseAvailable = tvRaiseAvailable;
        this.tvRaiseAvailableTitle = tvRaiseAvailableTitle;
        this.tvRedeem = tvRedeem;
        this.tvRedeemTitle = tvRedeemTitle;
        this.tvTransfer = tvTransfer;
        this.tvYield = tvYield;
        this.tvYield2 = tvYield2;
        this.tvYield2Note = tvYield2Note;
        this.tvYieldNote = tvYieldNote;
        this.viewHeadBg = viewHeadBg;
        this.viewTypeBg = viewTypeBg;
    }

    /**
     * Returns the same FrameLayout that was passed to bind. This is the view to hand to
     * setContentView or to add to a container.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is left
     * detached for the caller to attach.
     */
    @NonNull
    public static ActivityFPurchaseProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to create layout
        // params. Attaching is done separately below, so that bind receives the new root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_f_purchase_product, parent, false);
        // When attachToParent is true, the caller must pass a non-null parent, because it is
        // dereferenced directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFPurchaseProductBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // The labelled block is the single exit for failed lookups. Each null result breaks out
        // with id still holding the failing resource, and success returns from inside the block,
        // so the code after it runs only on failure.
        missingId: {
            id = R.id.etAvailable;
            // If a view with this id exists but is not an EditText, the cast throws
            // ClassCastException instead of the missing-view exception.
            EditText etAvailable = (EditText) rootView.findViewById(id);
            if (etAvailable == null) {
                break missingId;
            }

            id = R.id.fl_available_container;
            FrameLayout flAvailableContainer = (FrameLayout) rootView.findViewById(id);
            if (flAvailableContainer == null) {
                break missingId;
            }

            id = R.id.flewBoxLayout;
            FlexboxLayout flexBoxLayout = (FlexboxLayout) rootView.findViewById(id);
            if (flexBoxLayout == null) {
                break missingId;
            }

            id = R.id.ibLeft;
            ImageButton ibLeft = (ImageButton) rootView.findViewById(id);
            if (ibLeft == null) {
                break missingId;
            }

            id = R.id.ll_num_Container;
            LinearLayout llNumContainer = (LinearLayout) rootView.findViewById(id);
            if (llNumContainer == null) {
                break missingId;
            }

            id = R.id.llRaiseAvailableTitle;
            LinearLayout llRaiseAvailableTitle = (LinearLayout) rootView.findViewById(id);
            if (llRaiseAvailableTitle == null) {
                break missingId;
            }

            id = R.id.tvAvailable;
            TextView tvAvailable = (TextView) rootView.findViewById(id);
            if (tvAvailable == null) {
                break missingId;
            }

            id = R.id.tvAvailableAll;
            TextView tvAvailableAll = (TextView) rootView.findViewById(id);
            if (tvAvailableAll == null) {
                break missingId;
            }

            id = R.id.tv_available_title;
            TextView tvAvailableTitle = (TextView) rootView.findViewById(id);
            if (tvAvailableTitle == null) {
                break missingId;
            }

            // For example, if the layout has no tvBuy, the nine views found above are discarded.
            // id still equals R.id.tvBuy when the break fires, so the exception names that
            // resource. Any later missing ids go unreported until this one is added.
            id = R.id.tvBuy;
            TextView tvBuy = (TextView) rootView.findViewById(id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tvCountDown;
            TextView tvCountDown = (TextView) rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tvCountDownTitle;
            TextView tvCountDownTitle = (TextView) rootView.findViewById(id);
            if (tvCountDownTitle == null) {
                break missingId;
            }

            id = R.id.tvDeadLine;
            TextView tvDeadLine = (TextView) rootView.findViewById(id);
            if (tvDeadLine == null) {
                break missingId;
            }

            id = R.id.tvDeadlineTitle;
            TextView tvDeadlineTitle = (TextView) rootView.findViewById(id);
            if (tvDeadlineTitle == null) {
                break missingId;
            }

            id = R.id.tvMyFinancialAsset;
            TextView tvMyFinancialAsset = (TextView) rootView.findViewById(id);
            if (tvMyFinancialAsset == null) {
                break missingId;
            }

            id = R.id.tvProductDetail;
            TextView tvProductDetail = (TextView) rootView.findViewById(id);
            if (tvProductDetail == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            TextView tvProductName = (TextView) rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_purchase_amount;
            TextView tvPurchaseAmount = (TextView) rootView.findViewById(id);
            if (tvPurchaseAmount == null) {
                break missingId;
            }

            id = R.id.tvRaiseAvailable;
            TextView tvRaiseAvailable = (TextView) rootView.findViewById(id);
            if (tvRaiseAvailable == null) {
                break missingId;
            }

            // The id is spelled tv_raiseAvailable_title, while R.id.llRaiseAvailableTitle above
            // uses camel case. Each must match its layout XML spelling exactly.
            id = R.id.tv_raiseAvailable_title;
            TextView tvRaiseAvailableTitle = (TextView) rootView.findViewById(id);
            if (tvRaiseAvailableTitle == null) {
                break missingId;
            }

            id = R.id.tvRedeem;
            TextView tvRedeem = (TextView) rootView.findViewById(id);
            if (tvRedeem == null) {
                break missingId;
            }

            id = R.id.tvRedeemTitle;
            TextView tvRedeemTitle = (TextView) rootView.findViewById(id);
            if (tvRedeemTitle == null) {
                break missingId;
            }

            id = R.id.tvTransfer;
            TextView tvTransfer = (TextView) rootView.findViewById(id);
            if (tvTransfer == null) {
                break missingId;
            }

            id = R.id.tvYield;
            TextView tvYield = (TextView) rootView.findViewById(id);
            if (tvYield == null) {
                break missingId;
            }

            id = R.id.tvYield2;
            TextView tvYield2 = (TextView) rootView.findViewById(id);
            if (tvYield2 == null) {
                break missingId;
            }

            id = R.id.tvYield2Note;
            TextView tvYield2Note = (TextView) rootView.findViewById(id);
            if (tvYield2Note == null) {
                break missingId;
            }

            id = R.id.tvYieldNote;
            TextView tvYieldNote = (TextView) rootView.findViewById(id);
            if (tvYieldNote == null) {
                break missingId;
            }

            id = R.id.view_head_bg;
            // A plain findViewById with no cast, matching the View type of the field.
            View viewHeadBg = rootView.findViewById(id);
            if (viewHeadBg == null) {
                break missingId;
            }

            id = R.id.view_type_bg;
            LinearLayout viewTypeBg = (LinearLayout) rootView.findViewById(id);
            if (viewTypeBg == null) {
                break missingId;
            }

            // The unchecked cast requires the root passed to bind to be a FrameLayout. Any other
            // root type throws ClassCastException, and only after every lookup has succeeded.
            return new ActivityFPurchaseProductBinding((FrameLayout) rootView, etAvailable,
                    flAvailableContainer, flexBoxLayout, ibLeft, llNumContainer,
                    llRaiseAvailableTitle, tvAvailable, tvAvailableAll, tvAvailableTitle, tvBuy,
                    tvCountDown, tvCountDownTitle, tvDeadLine, tvDeadlineTitle, tvMyFinancialAsset,
                    tvProductDetail, tvProductName, tvPurchaseAmount, tvRaiseAvailable,
                    tvRaiseAvailableTitle, tvRedeem, tvRedeemTitle, tvTransfer, tvYield, tvYield2,
                    tvYield2Note, tvYieldNote, viewHeadBg, viewTypeBg);
        }
        // Reached only after a break, so id is the first id in lookup order that was not found.
        // getResourceName turns it into the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a binding with a null field, so callers see the
        // failure at bind time rather than later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
