/*
 * Binds one recharge-history row layout, rooted in a LinearLayout, to its codeName, money, state
 * and time TextViews. Both inflate overloads create the view from
 * R.layout.recyclerview_recharge_history and delegate to bind, which also accepts a view created
 * elsewhere. bind resolves each child once and throws a NullPointerException naming the first
 * missing ID, so a returned binding has four non-null TextViews.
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

public final class RecyclerviewRechargeHistoryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView codeName;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView state;

    @NonNull
    public final TextView time;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private RecyclerviewRechargeHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCodeName, @NonNull TextView tvMoney, @NonNull TextView tvState,
            @NonNull TextView tvTime) {
        this.root = rootView;
        this.codeName = tvCodeName;
        this.money = tvMoney;
        this.state = tvState;
        this.time = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerviewRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root proper LayoutParams without being attached; the explicit
        // addView below then attaches only when asked and requires parent to be non-null.
        View root = inflater.inflate(R.layout.recyclerview_recharge_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewRechargeHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go tv_codeName, tv_money, tv_state, tv_time; if tv_state is missing, id is
        // R.id.tv_state when the block breaks and tv_time is not searched.
        missingId: {
            id = R.id.tv_codeName;
            TextView tvCodeName = (TextView) rootView.findViewById(id);
            if (tvCodeName == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = (TextView) rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = (TextView) rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top-level view is not a LinearLayout.
            return new RecyclerviewRechargeHistoryBinding((LinearLayout) rootView, tvCodeName,
                    tvMoney, tvState, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
