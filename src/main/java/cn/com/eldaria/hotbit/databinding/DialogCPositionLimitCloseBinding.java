/*
 * Wraps the dialog_c_position_limit_close layout, whose root is a ConstraintLayout, in an object
 * that holds direct references to its price EditText, its cancel and confirm TextViews and two
 * title TextViews. Callers get one either through inflate, which builds the view tree and then
 * hands it to bind, or by calling bind on a tree inflated elsewhere. bind resolves every required
 * ID before it constructs the object, so a returned binding never carries a null view.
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

/**
 * Each view reference is set once in the constructor and points into the tree returned by getRoot.
 */
public final class DialogCPositionLimitCloseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final EditText priceInput;

    @NonNull
    public final TextView title1View;

    @NonNull
    public final TextView title2View;

    /**
     * Private, so bind is the only way to construct one, and bind calls it only after all five
     * lookups have succeeded.
     */
    private DialogCPositionLimitCloseBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etInputPrice, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvtitle1, @NonNull TextView tvtitle2) {
        this.root = rootView;
        this.priceInput = etInputPrice;
        this.cancelView = tvCancel;
        this.confirmView = tvConfirm;
        this.title1View = tvtitle1;
        this.title2View = tvtitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCPositionLimitCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCPositionLimitCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot false lets the inflater build layout params
        // from the parent without attaching the view; attachment, if wanted, happens in the next
        // step, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_c_position_limit_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCPositionLimitCloseBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.etInputPrice;
            EditText priceInput = rootView.findViewById(id);
            if (priceInput == null) {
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

            id = R.id.tvtitle1;
            TextView title1View = rootView.findViewById(id);
            if (title1View == null) {
                break missingId;
            }

            id = R.id.tvtitle2;
            TextView title2View = rootView.findViewById(id);
            if (title2View == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a ConstraintLayout,
            // even when every ID was found.
            return new DialogCPositionLimitCloseBinding((ConstraintLayout) rootView, priceInput,
                    cancelView, confirmView, title1View, title2View);
        }
        // Reached only through a break, so id names the missing view; for example, if tvConfirm is
        // absent, id equals R.id.tvConfirm and the message ends with its full resource name in
        // package:id/tvConfirm form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
