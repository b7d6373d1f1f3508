/*
 * Binds the dialog_choose_one_date layout, a LinearLayout root with one DatePicker and a confirm
 * TextView. inflate creates the tree and calls bind, and bind returns a binding only when both
 * views are found, otherwise throwing for the first missing one.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogChooseOneDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView confirmView;

    /**
     * Found under the layout ID datePicker1, the same ID that the two-picker date dialog uses for
     * its first picker.
     */
    @NonNull
    public final DatePicker datePicker;

    private DialogChooseOneDateBinding(@NonNull LinearLayout rootView,
            @NonNull DatePicker datePicker1, @NonNull TextView tvConfirm) {
        this.root = rootView;
        this.datePicker = datePicker1;
        this.confirmView = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogChooseOneDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseOneDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; attachment is done below through addView
        // when asked.
        View root = inflater.inflate(R.layout.dialog_choose_one_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseOneDateBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Checked before tv_confirm, so if both are missing the error names datePicker1.
            id = R.id.datePicker1;
            DatePicker datePicker1 = rootView.findViewById(id);
            if (datePicker1 == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmView = rootView.findViewById(id);
            if (confirmView == null) {
                break missingId;
            }

            // ClassCastException follows if the root is not a LinearLayout, even when both views
            // were found.
            return new DialogChooseOneDateBinding((LinearLayout) rootView, datePicker1,
                    confirmView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
