/*
 * Exposes the item_financial_product_item layout through typed fields on a ConstraintLayout root.
 * inflate creates the tree and passes it to bind, which requires nine TextViews by ID in a fixed
 * order. bind then hands them to the private constructor, whose argument order decides which view
 * lands in which field. A missing ID ends binding with an exception naming it, and the root is
 * exposed both privately and as container.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemFinancialProductItemBinding implements ViewBinding {
    @NonNull
    public final TextView annualizedReturn;
    @NonNull
    public final TextView annualizedReturn2;
    /**
     * Refers to the root ConstraintLayout itself, the same object getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView detail;
    /**
     * Holds the view with ID tv_min_purchase. The similarly named tvMinPurchase view goes to
     * minPurchaseAlt instead.
     */
    @NonNull
    public final TextView minPurchase;
    @NonNull
    public final TextView minPurchaseAlt;
    @NonNull
    public final TextView name;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the view with ID tv_redemption_method, while redemptionMethodAlt holds
     * tvRedemptionMethod. The constructor argument order, not bind's local variable names, decides
     * which is which.
     */
    @NonNull
    public final TextView redemptionMethod;
    @NonNull
    public final TextView redemptionMethodAlt;
    @NonNull
    public final TextView spec;

    private ItemFinancialProductItemBinding(@NonNull ConstraintLayout rootView2, @NonNull ConstraintLayout clItemContainer, @NonNull TextView tvAnnualizedReturn, @NonNull TextView tvAnnualizedReturn2, @NonNull TextView tvDetail, @NonNull TextView tvMinPurchase, @NonNull TextView tvMinPurchaseAlt, @NonNull TextView tvName, @NonNull TextView tvRedemptionMethod, @NonNull TextView tvRedemptionMethodAlt, @NonNull TextView tvSpec) {
        this.rootView = rootView2;
        this.container = clItemContainer;
        this.annualizedReturn = tvAnnualizedReturn;
        this.annualizedReturn2 = tvAnnualizedReturn2;
        this.detail = tvDetail;
        this.minPurchase = tvMinPurchase;
        this.minPurchaseAlt = tvMinPurchaseAlt;
        this.name = tvName;
        this.redemptionMethod = tvRedemptionMethod;
        this.redemptionMethodAlt = tvRedemptionMethodAlt;
        this.spec = tvSpec;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFinancialProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinancialProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. The addView below requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_financial_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFinancialProductItemBinding bind(@NonNull View rootView2) {
        // i tracks the ID under test, and it starts at the first one checked.
        int i = R.id.tvAnnualizedReturn;
        // The root is cast before the lookups, so a root of another type fails with
        // ClassCastException first.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView2;
        TextView annualizedReturn2 = (TextView) rootView2.findViewById(R.id.tvAnnualizedReturn);
        if (annualizedReturn2 != null) {
            i = R.id.tvAnnualizedReturn2;
            TextView annualizedReturn22 = (TextView) rootView2.findViewById(R.id.tvAnnualizedReturn2);
            if (annualizedReturn22 != null) {
                i = R.id.tvDetail;
                TextView detail2 = (TextView) rootView2.findViewById(R.id.tvDetail);
                if (detail2 != null) {
                    // Two distinct IDs, tv_min_purchase and tvMinPurchase, are both required. A
                    // layout holding only one of them fails on the other.
                    i = R.id.tv_min_purchase;
                    TextView minPurchase2 = (TextView) rootView2.findViewById(R.id.tv_min_purchase);
                    if (minPurchase2 != null) {
                        i = R.id.tvMinPurchase;
                        TextView minPurchase1 = (TextView) rootView2.findViewById(R.id.tvMinPurchase);
                        if (minPurchase1 != null) {
                            i = R.id.tvName;
                            TextView name2 = (TextView) rootView2.findViewById(R.id.tvName);
                            if (name2 != null) {
                                // The same pairing applies here: tv_redemption_method and
                                // tvRedemptionMethod are separate views, and both must be present.
                                i = R.id.tv_redemption_method;
                                TextView redemptionMethodAlt2 = (TextView) rootView2.findViewById(R.id.tv_redemption_method);
                                if (redemptionMethodAlt2 != null) {
                                    i = R.id.tvRedemptionMethod;
                                    TextView redemptionMethod2 = (TextView) rootView2.findViewById(R.id.tvRedemptionMethod);
                                    if (redemptionMethod2 != null) {
                                        i = R.id.tvSpec;
                                        TextView spec2 = (TextView) rootView2.findViewById(R.id.tvSpec);
                                        if (spec2 != null) {
                                            // The argument order maps locals to fields:
                                            // minPurchase2 becomes minPurchase, minPurchase1
                                            // becomes minPurchaseAlt, redemptionMethodAlt2 becomes
                                            // redemptionMethod, and redemptionMethod2 becomes
                                            // redemptionMethodAlt.
                                            return new ItemFinancialProductItemBinding((ConstraintLayout) rootView2, constraintLayout, annualizedReturn2, annualizedReturn22, detail2, minPurchase2, minPurchase1, name2, redemptionMethodAlt2, redemptionMethod2, spec2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The exception names the resource ID held in
        // i at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
