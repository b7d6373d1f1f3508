/*
 * View binding for the address management layout, exposing a ToolbarCommon2Binding for the
 * included toolbar and a recycler view. inflate creates the layout without attaching it, adds it
 * to the parent only on request, and then calls bind. bind finds the two required views in order
 * and throws a NullPointerException naming the first id it could not find.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * getRoot returns the root LinearLayout, while the two child views are public final fields.
 */
public final class ActivityAddressManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarCommon2Binding layoutToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAddressManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarCommon2Binding layoutToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached by the inflater, so the returned
    // root is what bind receives.
    View root = inflater.inflate(R.layout.activity_address_management, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressManagementBinding bind(@NonNull View rootView) {
    // leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Creates the nested toolbar binding right after the include is found, before the recycler
      // view is checked.
      ToolbarCommon2Binding binding_layoutToolbar = ToolbarCommon2Binding.bind(layoutToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Built only after both lookups succeed; a root that is not a LinearLayout fails the cast.
      return new ActivityAddressManagementBinding((LinearLayout) rootView, binding_layoutToolbar,
          recyclerView);
    }
    // Maps the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
