/*
 * Binds one assets row layout, rooted in a LinearLayout, to four TextViews: cb, coinName, coinNum
 * and tb. inflate loads R.layout.recyclerview_my_assets and hands the result to bind, which checks
 * each child by ID before building the instance. A missing child ends the call with a
 * NullPointerException, so callers never receive a binding with null fields.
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

public final class RecyclerviewMyAssetsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView cb;

    @NonNull
    public final TextView coinName;

    @NonNull
    public final TextView coinNum;

    @NonNull
    public final TextView tb;

    private RecyclerviewMyAssetsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCb,
            @NonNull TextView tvCoinName, @NonNull TextView tvCoinNum, @NonNull TextView tvTb) {
        this.root = rootView;
        this.cb = tvCb;
        this.coinName = tvCoinName;
        this.coinNum = tvCoinNum;
        this.tb = tvTb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerviewMyAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container LayoutParams are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewMyAssetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled manually after inflation; if it is true and parent is null,
        // addView throws.
        View root = inflater.inflate(R.layout.recyclerview_my_assets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewMyAssetsBinding bind(@NonNull View rootView) {
        int id;
        // Searches tv_cb, tv_coinName, tv_coinNum, then tv_tb; id keeps the last ID tried, so the
        // error names the first one not found, for example tv_coinNum when only it is absent.
        missingId: {
            id = R.id.tv_cb;
            TextView tvCb = (TextView) rootView.findViewById(id);
            if (tvCb == null) {
                break missingId;
            }

            id = R.id.tv_coinName;
            TextView tvCoinName = (TextView) rootView.findViewById(id);
            if (tvCoinName == null) {
                break missingId;
            }

            id = R.id.tv_coinNum;
            TextView tvCoinNum = (TextView) rootView.findViewById(id);
            if (tvCoinNum == null) {
                break missingId;
            }

            id = R.id.tv_tb;
            TextView tvTb = (TextView) rootView.findViewById(id);
            if (tvTb == null) {
                break missingId;
            }

            return new RecyclerviewMyAssetsBinding((LinearLayout) rootView, tvCb, tvCoinName,
                    tvCoinNum, tvTb);
        }
        // Turns the failing integer ID into a readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
