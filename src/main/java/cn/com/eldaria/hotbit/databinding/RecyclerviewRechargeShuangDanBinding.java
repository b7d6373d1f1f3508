/*
 * Binds one recharge row layout, rooted in a LinearLayout, to its amount, symbolAmount and time
 * TextViews. inflate creates the view from R.layout.recyclerview_recharge_shuang_dan and passes it
 * to bind, which locates the three children by ID and builds the instance only if all are present;
 * otherwise it throws a NullPointerException naming the missing ID.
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

public final class RecyclerviewRechargeShuangDanBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView symbolAmount;

    @NonNull
    public final TextView time;

    private RecyclerviewRechargeShuangDanBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAmount, @NonNull TextView tvSymbolAmount, @NonNull TextView tvTime) {
        this.root = rootView;
        this.amount = tvAmount;
        this.symbolAmount = tvSymbolAmount;
        this.time = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerviewRechargeShuangDanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewRechargeShuangDanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only shapes the root's LayoutParams at inflation; attaching is a
        // separate step taken when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.recyclerview_recharge_shuang_dan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewRechargeShuangDanBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID being searched, so with tv_symbol_amount missing the message names it
        // and tv_time is skipped.
        missingId: {
            id = R.id.tv_amount;
            TextView tvAmount = (TextView) rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_symbol_amount;
            TextView tvSymbolAmount = (TextView) rootView.findViewById(id);
            if (tvSymbolAmount == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast relies on the layout's root being a LinearLayout.
            return new RecyclerviewRechargeShuangDanBinding((LinearLayout) rootView, tvAmount,
                    tvSymbolAmount, tvTime);
        }
        // Resolves the failing integer ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
