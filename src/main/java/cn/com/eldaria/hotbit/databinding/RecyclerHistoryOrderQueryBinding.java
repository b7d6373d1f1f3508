/*
 * Binds one history-order row layout, rooted in a LinearLayout, to typed references for its date,
 * number and price TextViews. Both inflate overloads end in bind, which looks each child up once
 * by ID so callers can fill the row without repeated searches. bind throws before construction if
 * any child is absent, so every field of a built instance is non-null.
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

public final class RecyclerHistoryOrderQueryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView price;

    private RecyclerHistoryOrderQueryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
            @NonNull TextView tvNumber, @NonNull TextView tvPrice) {
        this.root = rootView;
        this.date = tvDate;
        this.number = tvNumber;
        this.price = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerHistoryOrderQueryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no container-specific LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerHistoryOrderQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root for that parent without adding
        // it; attaching is done separately, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_history_order_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerHistoryOrderQueryBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID searched last, so a break reports the first missing child; if
        // tv_number is absent, tv_price is never searched.
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = (TextView) rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            return new RecyclerHistoryOrderQueryBinding((LinearLayout) rootView, tvDate, tvNumber, tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as a NullPointerException that carries the resource name,
        // for example "Missing required view with ID: cn.com.eldaria.hotbit:id/tv_price".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
