/*
 * Holds typed handles to the item_financial_product_item_2 layout. inflate builds its
 * ConstraintLayout tree and passes the root to bind, which finds seven child views by ID in order
 * and feeds them to the private constructor. The root itself is also exposed as container. Any
 * missing child stops binding with an exception that names its ID.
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

public final class ItemFinancialProductItem2Binding implements ViewBinding {
    @NonNull
    public final TextView annualizedReturn;
    @NonNull
    public final TextView annualizedReturn2;
    /**
     * This is the same ConstraintLayout as rootView, because bind passes the root for both
     * clItemContainer and rootView2.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView minPurchase;
    @NonNull
    public final TextView name;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the view with ID view_bottom, typed as plain View so that any view class is accepted
     * there.
     */
    @NonNull
    public final View bottom;
    @NonNull
    public final TextView yield2Note;
    @NonNull
    public final TextView yieldNote;

    private ItemFinancialProductItem2Binding(@NonNull ConstraintLayout rootView2, @NonNull ConstraintLayout clItemContainer, @NonNull TextView tvAnnualizedReturn, @NonNull TextView tvAnnualizedReturn2, @NonNull TextView tvMinPurchase, @NonNull TextView tvName, @NonNull TextView tvYield2Note, @NonNull TextView tvYieldNote, @NonNull View viewBottom) {
        this.rootView = rootView2;
        this.container = clItemContainer;
        this.annualizedReturn = tvAnnualizedReturn;
        this.annualizedReturn2 = tvAnnualizedReturn2;
        this.minPurchase = tvMinPurchase;
        this.name = tvName;
        this.yield2Note = tvYield2Note;
        this.yieldNote = tvYieldNote;
        this.bottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFinancialProductItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinancialProductItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached by hand rather than by the inflater. Calling with attachToParent
        // true and a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_financial_product_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFinancialProductItem2Binding bind(@NonNull View rootView2) {
        // i is seeded with the first ID, so if tvAnnualizedReturn is the one missing, the
        // exception already names it without another assignment.
        int i = R.id.tvAnnualizedReturn;
        // The root is cast before any lookup, so a non-ConstraintLayout root throws
        // ClassCastException instead of the missing-view exception.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView2;
        TextView annualizedReturn2 = (TextView) rootView2.findViewById(R.id.tvAnnualizedReturn);
        if (annualizedReturn2 != null) {
            i = R.id.tvAnnualizedReturn2;
            TextView annualizedReturn22 = (TextView) rootView2.findViewById(R.id.tvAnnualizedReturn2);
            if (annualizedReturn22 != null) {
                i = R.id.tvMinPurchase;
                TextView minPurchase2 = (TextView) rootView2.findViewById(R.id.tvMinPurchase);
                if (minPurchase2 != null) {
                    i = R.id.tvName;
                    TextView name2 = (TextView) rootView2.findViewById(R.id.tvName);
                    if (name2 != null) {
                        i = R.id.tvYield2Note;
                        TextView yield2Note2 = (TextView) rootView2.findViewById(R.id.tvYield2Note);
                        if (yield2Note2 != null) {
                            i = R.id.tvYieldNote;
                            TextView yieldNote2 = (TextView) rootView2.findViewById(R.id.tvYieldNote);
                            if (yieldNote2 != null) {
                                i = R.id.view_bottom;
                                View bottom2 = rootView2.findViewById(R.id.view_bottom);
                                if (bottom2 != null) {
                                    // The root is cast a second time here. It and constraintLayout
                                    // are the same object: one is stored privately as rootView and
                                    // the other is exposed as container.
                                    return new ItemFinancialProductItem2Binding((ConstraintLayout) rootView2, constraintLayout, annualizedReturn2, annualizedReturn22, minPurchase2, name2, yield2Note2, yieldNote2, bottom2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup leads here. For example, if view_bottom alone is absent, i is
        // R.id.view_bottom and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
