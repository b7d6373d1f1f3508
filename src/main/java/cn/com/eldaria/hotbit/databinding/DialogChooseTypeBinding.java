/*
 * Binds the dialog_choose_type layout, a LinearLayout holding one NumberPickerView and a confirm
 * TextView. inflate builds the tree and passes it to bind, which returns a binding only when both
 * views exist and otherwise throws, naming the first one missing.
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

public final class DialogChooseTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView confirmView;

    /**
     * Found under the layout ID numberpicker.
     */
    @NonNull
    public final NumberPickerView numberPicker;

    private DialogChooseTypeBinding(@NonNull LinearLayout rootView,
            @NonNull NumberPickerView numberpicker, @NonNull TextView tvConfirm) {
        this.root = rootView;
        this.numberPicker = numberpicker;
        this.confirmView = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Forcing attachToRoot false keeps the returned View as the layout's own root, which bind
        // needs for its cast; addView below does any attaching.
        View root = inflater.inflate(R.layout.dialog_choose_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseTypeBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // numberpicker is checked before tv_confirm, so when both are absent the message names
            // numberpicker.
            id = R.id.numberpicker;
            NumberPickerView numberpicker = rootView.findViewById(id);
            if (numberpicker == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmView = rootView.findViewById(id);
            if (confirmView == null) {
                break missingId;
            }

            return new DialogChooseTypeBinding((LinearLayout) rootView, numberpicker, confirmView);
        }
        // Only the missing case reaches this line; a found pair has already returned from inside
        // the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
