/*
 * Binds the recyclerview_transfer_history_2 layout, a ConstraintLayout root with five required
 * TextViews whose fields carry the same names as their IDs. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up tvAmount, tvAmountTitle, tvCoin, tvCreateTime
 * and tvType in that order and constructs the binding only when all five are present.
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

public final class RecyclerviewTransferHistory2Binding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountTitle;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvType;

    private RecyclerviewTransferHistory2Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle, @NonNull TextView tvCoin,
            @NonNull TextView tvCreateTime, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvAmountTitle = tvAmountTitle;
        this.tvCoin = tvCoin;
        this.tvCreateTime = tvCreateTime;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewTransferHistory2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewTransferHistory2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so root is always the row itself. When attachToParent is true, the
        // row is then added to a parent that must not be null.
        View root = inflater.inflate(R.layout.recyclerview_transfer_history_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewTransferHistory2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step records its ID in id before the lookup, so the break carries the first missing
        // one out of the block. For example, if tvCoin is absent, tvAmount and tvAmountTitle are
        // found, the lookups stop at tvCoin, and tvCreateTime and tvType are never searched.
        missingId: {
            id = R.id.tvAmount;
            TextView tvAmount = rootView.findViewById(R.id.tvAmount);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvAmountTitle;
            TextView tvAmountTitle = rootView.findViewById(R.id.tvAmountTitle);
            if (tvAmountTitle == null) {
                break missingId;
            }

            id = R.id.tvCoin;
            TextView tvCoin = rootView.findViewById(R.id.tvCoin);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tvCreateTime;
            TextView tvCreateTime = rootView.findViewById(R.id.tvCreateTime);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(R.id.tvType);
            if (tvType == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the view given to bind is not a
            // ConstraintLayout.
            return new RecyclerviewTransferHistory2Binding((ConstraintLayout) rootView, tvAmount,
                    tvAmountTitle, tvCoin, tvCreateTime, tvType);
        }
        // Turns the stored int ID into its full resource name for the message. The exception is a
        // NullPointerException even though no null was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
