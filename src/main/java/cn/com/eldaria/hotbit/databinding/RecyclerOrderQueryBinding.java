/*
 * Binds one order-query row layout, rooted in a LinearLayout, to eight TextViews for cancel, data,
 * degreeCompletion, pair, price, quantity, total and type. inflate builds the view from
 * R.layout.recycler_order_query and passes it to bind; bind can also wrap a view inflated
 * elsewhere. Each child is found once, in a fixed order, and any miss aborts with a
 * NullPointerException naming that ID, so no field of a built instance is null.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class RecyclerOrderQueryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView data;

    @NonNull
    public final TextView degreeCompletion;

    @NonNull
    public final TextView pair;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView quantity;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView type;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private RecyclerOrderQueryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvData, @NonNull TextView tvDegreeCompletion,
            @NonNull TextView tvPair, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
            @NonNull TextView tvTotal, @NonNull TextView tvType) {
        this.root = rootView;
        this.cancel = tvCancel;
        this.data = tvData;
        this.degreeCompletion = tvDegreeCompletion;
        this.pair = tvPair;
        this.price = tvPrice;
        this.quantity = tvQuantity;
        this.total = tvTotal;
        this.type = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerOrderQueryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached row with no parent and no LayoutParams from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerOrderQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams of the parent's
        // type; the later addView is the only attach step and needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_order_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerOrderQueryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit for misses: each failed lookup breaks out with
        // id still set to the ID just searched. For example, if tv_pair is absent, the three
        // earlier lookups succeed, the break leaves id as R.id.tv_pair, and tv_price through
        // tv_type are never searched.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_data;
            TextView tvData = (TextView) rootView.findViewById(id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tv_degreeCompletion;
            TextView tvDegreeCompletion = (TextView) rootView.findViewById(id);
            if (tvDegreeCompletion == null) {
                break missingId;
            }

            id = R.id.tv_pair;
            TextView tvPair = (TextView) rootView.findViewById(id);
            if (tvPair == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = (TextView) rootView.findViewById(id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = (TextView) rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = (TextView) rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order, since all eight are
            // TextViews and a swap would still compile.
            return new RecyclerOrderQueryBinding((LinearLayout) rootView, tvCancel, tvData,
                    tvDegreeCompletion, tvPair, tvPrice, tvQuantity, tvTotal, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
