/*
 * Binds the dialog_choose_address layout, a LinearLayout root holding a back ImageButton, a
 * RecyclerView and a title TextView. inflate produces the tree and delegates to bind, which finds
 * the three views by ID and returns a holder of fixed references, or throws naming the first view
 * it could not find. The RecyclerView is only located here; this class sets neither its adapter
 * nor its layout manager.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogChooseAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    private DialogChooseAddressBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ibChooseAddressBack, @NonNull RecyclerView rvChooseAddress,
            @NonNull TextView tvChooseAddressTitle) {
        this.root = rootView;
        this.backButton = ibChooseAddressBack;
        this.recyclerView = rvChooseAddress;
        this.titleView = tvChooseAddressTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is detached and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_choose_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseAddressBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // IDs are checked in this fixed order, so when several are absent the error names
            // ib_chooseAddressBack before the others.
            id = R.id.ib_chooseAddressBack;
            ImageButton ibChooseAddressBack = rootView.findViewById(id);
            if (ibChooseAddressBack == null) {
                break missingId;
            }

            id = R.id.rv_chooseAddress;
            RecyclerView rvChooseAddress = rootView.findViewById(id);
            if (rvChooseAddress == null) {
                break missingId;
            }

            id = R.id.tv_chooseAddressTitle;
            TextView tvChooseAddressTitle = rootView.findViewById(id);
            if (tvChooseAddressTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new DialogChooseAddressBinding((LinearLayout) rootView, ibChooseAddressBack,
                    rvChooseAddress, tvChooseAddressTitle);
        }
        // getResourceName turns the numeric id back into its name, for example
        // package:id/rv_chooseAddress when the RecyclerView is missing, so the message can be read
        // without looking up the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
