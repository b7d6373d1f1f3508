/*
 * Keeps typed references to the views of the item_fil_revence_adapter layout. inflate builds the
 * view tree and hands its root to bind. bind looks up five TextViews by ID and passes them, with
 * the root, to the private constructor. The public final fields are set once there and never
 * change afterwards.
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

public final class ItemFilRevenceAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * This is the same LinearLayout object as rootView, because bind passes the root view for both
     * constructor arguments. So container is just a public handle on what getRoot() returns.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView detail;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView orderTotal;
    @NonNull
    public final TextView purchaseAmount;
    @NonNull
    public final TextView time;

    private ItemFilRevenceAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootView2, @NonNull TextView detail, @NonNull TextView name, @NonNull TextView orderTotal, @NonNull TextView purchaseAmount, @NonNull TextView time2) {
        this.rootView = rootView;
        this.container = rootView2;
        this.detail = detail;
        this.name = name;
        this.orderTotal = orderTotal;
        this.purchaseAmount = purchaseAmount;
        this.time = time2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFilRevenceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes are not resolved against any
        // parent, and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilRevenceAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the view is added by hand below. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_fil_revence_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilRevenceAdapterBinding bind(@NonNull View rootView2) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than the missing-view error.
        LinearLayout linearLayout = (LinearLayout) rootView2;
        // i always holds the ID being checked. For example, if tvName is absent the chain stops
        // with i equal to R.id.tvName, and the later lookups never run.
        int i = R.id.tvDetail;
        TextView tvDetail = (TextView) rootView2.findViewById(R.id.tvDetail);
        if (tvDetail != null) {
            i = R.id.tvName;
            TextView tvName = (TextView) rootView2.findViewById(R.id.tvName);
            if (tvName != null) {
                i = R.id.tv_orderTotal;
                TextView tvOderTotal = (TextView) rootView2.findViewById(R.id.tv_orderTotal);
                if (tvOderTotal != null) {
                    i = R.id.tvPurchaseAmount;
                    TextView tvBuyAmount = (TextView) rootView2.findViewById(R.id.tvPurchaseAmount);
                    if (tvBuyAmount != null) {
                        i = R.id.tvTime;
                        TextView tvTime = (TextView) rootView2.findViewById(R.id.tvTime);
                        if (tvTime != null) {
                            return new ItemFilRevenceAdapterBinding((LinearLayout) rootView2, linearLayout, tvDetail, tvName, tvOderTotal, tvBuyAmount, tvTime);
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returns null. getResourceName turns i into the
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
