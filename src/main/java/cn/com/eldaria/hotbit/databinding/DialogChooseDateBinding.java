/*
 * Holds typed references into the dialog_choose_date layout: two DatePickers, a confirm TextView
 * and two title TextViews under a LinearLayout root. inflate builds the tree, attaches it to a
 * parent only when asked, and passes it to bind. bind looks the five views up in order and either
 * constructs the binding or throws for the first ID it cannot resolve. Field names differ from the
 * layout IDs: firstDatePicker and secondDatePicker hold datePicker1 and datePicker2.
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

public final class DialogChooseDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final DatePicker firstDatePicker;

    @NonNull
    public final DatePicker secondDatePicker;

    @NonNull
    public final TextView title1View;

    @NonNull
    public final TextView title2View;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order:
     * datePicker1, datePicker2, tv_confirm, tv_title1, tv_title2.
     */
    private DialogChooseDateBinding(@NonNull LinearLayout rootView,
            @NonNull DatePicker datePicker1, @NonNull DatePicker datePicker2,
            @NonNull TextView tvConfirm, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
        this.root = rootView;
        this.firstDatePicker = datePicker1;
        this.secondDatePicker = datePicker2;
        this.confirmView = tvConfirm;
        this.title1View = tvTitle1;
        this.title2View = tvTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_choose_date, parent, false);
        // attachToParent true needs a non-null parent; the one-argument inflate always pairs a
        // null parent with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseDateBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.datePicker1;
            // findViewById searches the root and its descendants, so if the layout held two views
            // with ID datePicker1, whichever it reaches first is bound.
            DatePicker datePicker1 = rootView.findViewById(id);
            if (datePicker1 == null) {
                break missingId;
            }

            id = R.id.datePicker2;
            DatePicker datePicker2 = rootView.findViewById(id);
            if (datePicker2 == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmView = rootView.findViewById(id);
            if (confirmView == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView title1View = rootView.findViewById(id);
            if (title1View == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView title2View = rootView.findViewById(id);
            if (title2View == null) {
                break missingId;
            }

            return new DialogChooseDateBinding((LinearLayout) rootView, datePicker1, datePicker2,
                    confirmView, title1View, title2View);
        }
        // With datePicker2 missing but datePicker1 present, the block breaks at the second check
        // and the message names datePicker2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
