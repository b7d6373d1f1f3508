/*
 * Gives typed access to the five named views of the dialog_c_positon_change_margin layout: an
 * EditText input and amount, cancel, confirm and title TextViews under a ConstraintLayout root.
 * inflate creates the view tree and passes it to bind, and bind can also be used directly on an
 * existing tree. bind checks the IDs in the order etInput, tvAmount, tvCancel, tvConfirm, tvTitle1
 * and either returns a fully populated binding or throws on the first absent one.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogCPositonChangeMarginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView amountView;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView title1View;

    private DialogCPositonChangeMarginBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etInput, @NonNull TextView tvAmount, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvTitle1) {
        this.root = rootView;
        this.input = etInput;
        this.amountView = tvAmount;
        this.cancelView = tvCancel;
        this.confirmView = tvConfirm;
        this.title1View = tvTitle1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCPositonChangeMarginBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without a parent, so the root gets no parent-derived
        // layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCPositonChangeMarginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_c_positon_change_margin, parent, false);
        // Adding after inflation, rather than inflating with attachToRoot true, keeps the returned
        // View as the layout root that bind needs; inflating attached would return the parent
        // instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCPositonChangeMarginBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.etInput;
            // findViewById infers the target type from the assignment, so a view with this ID but
            // of another class throws ClassCastException here instead of breaking out.
            EditText input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView amountView = rootView.findViewById(id);
            if (amountView == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView cancelView = rootView.findViewById(id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView confirmView = rootView.findViewById(id);
            if (confirmView == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView title1View = rootView.findViewById(id);
            if (title1View == null) {
                break missingId;
            }

            return new DialogCPositonChangeMarginBinding((ConstraintLayout) rootView, input,
                    amountView, cancelView, confirmView, title1View);
        }
        // If tvAmount is the first missing view, id still holds R.id.tvAmount, and the message
        // reads "Missing required view with ID: " followed by that name in package:id/tvAmount
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
