/*
 * Binds the views of the activity_f_redemption layout to typed final fields. inflate builds the
 * view tree, bind looks up each required id in a fixed order, and the private constructor stores
 * the results. Several widgets come in pairs with two differently spelled ids, for example
 * tvAmount and tv_amount, and each pair fills two separate fields. A missing id makes bind throw a
 * NullPointerException naming the first id not found. The root must be a ConstraintLayout, which
 * getRoot returns.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * It creates and initializes a ViewBinding for the activity_f_redemption layout file.
 */
public final class ActivityFRedemptionBinding implements ViewBinding {

    /** The ConstraintLayout of this binding. */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Found under R.id.f_redem_withdrawTime. tvWithdrawTime comes from R.id.tvWithdrawTime, so the
     * two fields refer to distinct views.
     */
    @NonNull
    public final TextView fRedemWithdrawTime;

    /**
     * The line1 to line5 fields are untyped View lookups, so bind accepts any widget under
     * R.id.line1 through R.id.line5.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvAmount;

    /**
     * Filled from R.id.tv_amount, while tvAmount comes from R.id.tvAmount. The layout must contain
     * both ids, or bind throws.
     */
    @NonNull
    public final TextView tvAmountAlt;

    @NonNull
    public final TextView tvAsset;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvInterest;

    @NonNull
    public final TextView tvInterestAlt;

    /**
     * Unlike the other pairs, this field takes R.id.tv_interestCalculation and its Alt partner
     * takes R.id.tvInterestCalculation. The underscore id does not always belong to the Alt field.
     */
    @NonNull
    public final TextView tvInterestCalculation;

    @NonNull
    public final TextView tvInterestCalculationAlt;

    @NonNull
    public final TextView tvRedemption;

    @NonNull
    public final TextView tvStartInterestTime;

    @NonNull
    public final TextView tvStartInterestTimeAlt;

    @NonNull
    public final TextView tvWithdrawDate;

    @NonNull
    public final TextView tvWithdrawTime;

    /**
     * Only bind calls this, and it has already checked every argument for null. Parameters ending
     * in 1 fill the fields ending in Alt. Because nearly all parameters are TextViews, reordering
     * them here without updating the call in bind would compile but mix up the fields.
     */
    private ActivityFRedemptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView fRedemWithdrawTime, @NonNull View line1, @NonNull View line2,
            @NonNull View line3, @NonNull View line4, @NonNull View line5,
            @NonNull LinearLayout llContainer, @NonNull TextView tvAmount,
            @NonNull TextView tvAmount1, @NonNull TextView tvAsset, @NonNull TextView tvCancel,
            @NonNull TextView tvInterest, @NonNull TextView tvInterest1,
            @NonNull TextView tvInterestCalculation, @NonNull TextView tvInterestCalculation1,
            @NonNull TextView tvRedemption, @NonNull TextView tvStartInterestTime,
            @NonNull TextView tvStartInterestTime1, @NonNull TextView tvWithdrawDate,
            @NonNull TextView tvWithdrawTime) {
        this.rootLayout = rootView;
        this.fRedemWithdrawTime = fRedemWithdrawTime;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.llContainer = llContainer;
        this.tvAmount = tvAmount;
        this.tvAmountAlt = tvAmount1;
        this.tvAsset = tvAsset;
        this.tvCancel = tvCancel;
        this.tvInterest = tvInterest;
        this.tvInterestAlt = tvInterest1;
        this.tvInterestCalculation = tvInterestCalculation;
        this.tvInterestCalculationAlt = tvInterestCalculation1;
        this.tvRedemption = tvRedemption;
        this.tvStartInterestTime = tvStartInterestTime;
        this.tvStartInterestTimeAlt = tvStartInterestTime1;
        this.tvWithdrawDate = tvWithdrawDate;
        this.tvWithdrawTime = tvWithdrawTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that was passed to bind, which is the view to show or
        // attach.
        return rootLayout;
    }

    @NonNull
    public static ActivityFRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFRedemptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. The manual addView below
        // keeps the returned root as the inflated layout, not the parent.
        View root = inflater.inflate(R.layout.activity_f_redemption, parent, false);
        // A true attachToParent requires a non-null parent, because it is used directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFRedemptionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Each failed lookup breaks out of this block with id set to the resource that was not
        // found. Only a complete set of views reaches the return inside.
        missingId: {
            id = R.id.f_redem_withdrawTime;
            TextView fRedemWithdrawTime = (TextView) rootView.findViewById(id);
            if (fRedemWithdrawTime == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = rootView.findViewById(id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line5;
            View line5 = rootView.findViewById(id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = (TextView) rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            // For example, if the layout has tvAmount but not tv_amount, the lookup above succeeds
            // and this one breaks with id equal to R.id.tv_amount. The message then names
            // tv_amount.
            id = R.id.tv_amount;
            TextView tvAmountAlt = (TextView) rootView.findViewById(id);
            if (tvAmountAlt == null) {
                break missingId;
            }

            id = R.id.tvAsset;
            TextView tvAsset = (TextView) rootView.findViewById(id);
            if (tvAsset == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvInterest;
            TextView tvInterest = (TextView) rootView.findViewById(id);
            if (tvInterest == null) {
                break missingId;
            }

            id = R.id.tv_interest;
            TextView tvInterestAlt = (TextView) rootView.findViewById(id);
            if (tvInterestAlt == null) {
                break missingId;
            }

            id = R.id.tv_interestCalculation;
            TextView tvInterestCalculation = (TextView) rootView.findViewById(id);
            if (tvInterestCalculation == null) {
                break missingId;
            }

            // Gives the Alt field for this pair, the reverse of the tvAmount and tvInterest pairs.
            id = R.id.tvInterestCalculation;
            TextView tvInterestCalculationAlt = (TextView) rootView.findViewById(id);
            if (tvInterestCalculationAlt == null) {
                break missingId;
            }

            id = R.id.tvRedemption;
            TextView tvRedemption = (TextView) rootView.findViewById(id);
            if (tvRedemption == null) {
                break missingId;
            }

            id = R.id.tvStartInterestTime;
            TextView tvStartInterestTime = (TextView) rootView.findViewById(id);
            if (tvStartInterestTime == null) {
                break missingId;
            }

            id = R.id.tv_startInterestTime;
            TextView tvStartInterestTimeAlt = (TextView) rootView.findViewById(id);
            if (tvStartInterestTimeAlt == null) {
                break missingId;
            }

            id = R.id.tvWithdrawDate;
            TextView tvWithdrawDate = (TextView) rootView.findViewById(id);
            if (tvWithdrawDate == null) {
                break missingId;
            }

            id = R.id.tvWithdrawTime;
            TextView tvWithdrawTime = (TextView) rootView.findViewById(id);
            if (tvWithdrawTime == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Any other root type fails with
            // ClassCastException after every lookup has passed.
            return new ActivityFRedemptionBinding((ConstraintLayout) rootView, fRedemWithdrawTime,
                    line1, line2, line3, line4, line5, llContainer, tvAmount, tvAmountAlt, tvAsset,
                    tvCancel, tvInterest, tvInterestAlt, tvInterestCalculation,
                    tvInterestCalculationAlt, tvRedemption, tvStartInterestTime,
                    tvStartInterestTimeAlt, tvWithdrawDate, tvWithdrawTime);
        }
        // Runs only after a break, so id names the first missing view in lookup order, formatted
        // by getResourceName as package:type/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
