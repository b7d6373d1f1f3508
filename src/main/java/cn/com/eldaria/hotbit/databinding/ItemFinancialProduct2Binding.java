/*
 * Binds the item_financial_product_2 layout, whose root is a FrameLayout, to typed fields. inflate
 * creates the tree and calls bind, which checks ten child views by ID in a fixed order and builds
 * the instance from them. The fields are assigned once in the private constructor. The first ID
 * found missing aborts binding with an exception that names it.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemFinancialProduct2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout symbolContainer;
    /**
     * This is not a child view. bind passes the root FrameLayout here as well as to rootView, so
     * frameContainer and getRoot() return the same object.
     */
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView coinIcon;
    @NonNull
    public final ImageView iconBg;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView coinName;
    @NonNull
    public final TextView coinSymbol;
    @NonNull
    public final TextView deposit;
    @NonNull
    public final TextView trade;
    /**
     * Holds the view with ID view_bg. It is typed as plain View, so only View methods are
     * available on it without a cast.
     */
    @NonNull
    public final View background;

    private ItemFinancialProduct2Binding(@NonNull FrameLayout rootView2, @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clSymbolContainer, @NonNull FrameLayout flContainer, @NonNull ImageView ivCoinIcon, @NonNull ImageView ivIconBg, @NonNull RecyclerView recyclerView2, @NonNull TextView tvCoinName, @NonNull TextView tvCoinSymbol, @NonNull TextView tvDeposit, @NonNull TextView tvTrade, @NonNull View viewBg) {
        this.rootView = rootView2;
        this.container = clContainer;
        this.symbolContainer = clSymbolContainer;
        this.frameContainer = flContainer;
        this.coinIcon = ivCoinIcon;
        this.iconBg = ivIconBg;
        this.recyclerView = recyclerView2;
        this.coinName = tvCoinName;
        this.coinSymbol = tvCoinSymbol;
        this.deposit = tvDeposit;
        this.trade = tvTrade;
        this.background = viewBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFinancialProduct2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved and the returned root
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinancialProduct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The manual addView below needs a
        // non-null parent whenever the flag is true.
        View root = inflater.inflate(R.layout.item_financial_product_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFinancialProduct2Binding bind(@NonNull View rootView2) {
        // Each step records in i the ID it is about to look up, before the null check. For
        // example, with a layout lacking tvDeposit, i ends as R.id.tvDeposit, and tvTrade and
        // view_bg are never searched.
        int i = R.id.clContainer;
        ConstraintLayout container2 = (ConstraintLayout) rootView2.findViewById(R.id.clContainer);
        if (container2 != null) {
            i = R.id.clSymbolContainer;
            ConstraintLayout symbolContainer2 = (ConstraintLayout) rootView2.findViewById(R.id.clSymbolContainer);
            if (symbolContainer2 != null) {
                // The root is cast to FrameLayout only after both ConstraintLayout lookups
                // succeed. So a missing clContainer is reported as a missing view even when the
                // root has the wrong type.
                FrameLayout frameLayout = (FrameLayout) rootView2;
                i = R.id.ivCoinIcon;
                ImageView coinIcon2 = (ImageView) rootView2.findViewById(R.id.ivCoinIcon);
                if (coinIcon2 != null) {
                    i = R.id.iv_icon_bg;
                    ImageView iconBg2 = (ImageView) rootView2.findViewById(R.id.iv_icon_bg);
                    if (iconBg2 != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView2 = (RecyclerView) rootView2.findViewById(R.id.recyclerView);
                        if (recyclerView2 != null) {
                            i = R.id.tvCoinName;
                            TextView coinName2 = (TextView) rootView2.findViewById(R.id.tvCoinName);
                            if (coinName2 != null) {
                                i = R.id.tvCoinSymbol;
                                TextView coinSymbol2 = (TextView) rootView2.findViewById(R.id.tvCoinSymbol);
                                if (coinSymbol2 != null) {
                                    i = R.id.tvDeposit;
                                    TextView deposit2 = (TextView) rootView2.findViewById(R.id.tvDeposit);
                                    if (deposit2 != null) {
                                        i = R.id.tvTrade;
                                        TextView trade2 = (TextView) rootView2.findViewById(R.id.tvTrade);
                                        if (trade2 != null) {
                                            i = R.id.view_bg;
                                            // There is no cast here because the field type is
                                            // View, so a view of any class with ID view_bg is
                                            // accepted.
                                            View background2 = rootView2.findViewById(R.id.view_bg);
                                            if (background2 != null) {
                                                // frameLayout fills both the rootView2 and
                                                // flContainer parameters, which is why two fields
                                                // share one object.
                                                return new ItemFinancialProduct2Binding(frameLayout, container2, symbolContainer2, frameLayout, coinIcon2, iconBg2, recyclerView2, coinName2, coinSymbol2, deposit2, trade2, background2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the ten lookups returns null. The message carries
        // the full resource name of the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
