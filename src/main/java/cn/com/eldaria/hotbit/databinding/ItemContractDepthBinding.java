/*
 * Binds the item_contract_depth layout: two TextViews and two plain Views located under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind checks each
 * child in order and builds the binding only if all are present. The container field is the root
 * view itself, so container and getRoot return the same object.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemContractDepthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewCopyBg;

  private ItemContractDepthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView price, @NonNull TextView quantity,
      @NonNull View viewBg, @NonNull View viewCopyBg) {
    this.rootView = rootView;
    this.container = container;
    this.price = price;
    this.quantity = quantity;
    this.viewBg = viewBg;
    this.viewCopyBg = viewCopyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractDepthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractDepthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contract_depth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractDepthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-id NullPointerException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Field names differ from the ids here: price is read from tvPrice and quantity from
      // tvQuantity. A change to either id in the layout must be matched in these lookups.
      id = R.id.tvPrice;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      // viewBg and viewCopyBg are looked up as plain View, so a widget of any type with these ids
      // satisfies the binding.
      id = R.id.viewBg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewCopyBg;
      View viewCopyBg = rootView.findViewById(id);
      if (viewCopyBg == null) {
        break missingId;
      }

      return new ItemContractDepthBinding((ConstraintLayout) rootView, container, price, quantity,
          viewBg, viewCopyBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
