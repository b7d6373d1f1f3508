/*
 * Wraps one inflated item_home_more_adpater layout and exposes its icon and name views as fields
 * that are resolved once. Callers either inflate the layout through inflate, which hands the new
 * root to bind, or pass an existing root straight to bind. Either way, bind checks each required
 * child before the object is built, so a returned binding never holds a null view.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemHomeMoreAdpaterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    private ItemHomeMoreAdpaterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
                                       @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMoreAdpaterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMoreAdpaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for it. Attaching
        // is always left to the explicit addView below, so a true attachToParent with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.item_home_more_adpater, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMoreAdpaterBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view is reported by name.
        int id;
        missingId:
        {
            id = R.id.ivIcon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. Any other root type throws
            // ClassCastException here instead of returning.
            return new ItemHomeMoreAdpaterBinding((LinearLayout) rootView, ivIcon, tvName);
        }
        // Reached only through a break, when id holds the resource id of the first view not found.
        // getResourceName turns that id into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
