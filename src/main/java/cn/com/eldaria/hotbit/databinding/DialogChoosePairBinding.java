/*
 * Provides typed access to the dialog_choose_pair layout: two NumberPickerView widgets from the
 * numberpickerview library, a confirm TextView and two title TextViews in a LinearLayout. inflate
 * builds the tree, attaches it to a parent only when asked, and hands it to bind. bind resolves
 * the five IDs in order and either returns a binding whose fields are all non-null or throws for
 * the first missing ID. The IDs numberpicker1 and numberpicker2 are exposed as firstNumberPicker
 * and secondNumberPicker.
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

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import cn.com.eldaria.hotbit.R;

public final class DialogChoosePairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final NumberPickerView firstNumberPicker;

    @NonNull
    public final NumberPickerView secondNumberPicker;

    @NonNull
    public final TextView title1View;

    @NonNull
    public final TextView title2View;

    private DialogChoosePairBinding(@NonNull LinearLayout rootView,
            @NonNull NumberPickerView numberpicker1, @NonNull NumberPickerView numberpicker2,
            @NonNull TextView tvConfirm, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
        this.root = rootView;
        this.firstNumberPicker = numberpicker1;
        this.secondNumberPicker = numberpicker2;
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
    public static DialogChoosePairBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent layout params; the caller must place getRoot
        // somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChoosePairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_choose_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChoosePairBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.numberpicker1;
            // The assignment casts to NumberPickerView, so a view with this ID but of another
            // class throws ClassCastException instead of being reported as missing.
            NumberPickerView numberpicker1 = rootView.findViewById(id);
            if (numberpicker1 == null) {
                break missingId;
            }

            id = R.id.numberpicker2;
            NumberPickerView numberpicker2 = rootView.findViewById(id);
            if (numberpicker2 == null) {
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

            return new DialogChoosePairBinding((LinearLayout) rootView, numberpicker1,
                    numberpicker2, confirmView, title1View, title2View);
        }
        // For example, if only tv_title2 is absent, the first four checks pass, id is
        // R.id.tv_title2 at the break, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
