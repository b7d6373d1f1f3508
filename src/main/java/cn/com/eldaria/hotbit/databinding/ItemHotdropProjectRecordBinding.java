/*
 * Binds an item_hotdrop_project_record layout: a LinearLayout root holding an amount text view and
 * a date text view. inflate creates the layout and passes its root to bind. bind resolves both
 * children or throws naming the first absent id, so both public fields are set in any binding it
 * returns.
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

public final class ItemHotdropProjectRecordBinding implements ViewBinding {
    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Called only from bind, after both lookups have succeeded.
     */
    private ItemHotdropProjectRecordBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView tvAmount, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotdropProjectRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotdropProjectRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; parent supplies layout parameters only. Attachment goes
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_hotdrop_project_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotdropProjectRecordBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view is reported by name.
        int id;
        missingId:
        {
            id = R.id.tvAmount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            // Checked only after tvAmount is found, so when both views are absent the error names
            // tvAmount.
            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // Requires a LinearLayout root. Another root type throws ClassCastException rather
            // than the missing-view error.
            return new ItemHotdropProjectRecordBinding((LinearLayout) rootView, tvAmount, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
