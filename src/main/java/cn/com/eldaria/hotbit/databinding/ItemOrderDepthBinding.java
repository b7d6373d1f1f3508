/*
 * Wraps one inflated item_order_depth row and hands out typed references to its price and quantity
 * text and its two background views, so callers avoid repeated lookups. Both inflate overloads end
 * in bind. bind resolves each child once by id and either builds the immutable holder or throws,
 * naming the first id it could not find. The root must be a ConstraintLayout, and it is exposed
 * twice: through getRoot and through the layout field.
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

public final class ItemOrderDepthBinding implements ViewBinding {
  /**
   * This is the same object as layout, since bind passes the one cast root for both; it stays
   * private so the ViewBinding contract reaches it only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final View bg;

  @NonNull
  public final View copyBg;

  private ItemOrderDepthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView price, @NonNull TextView quantity,
      @NonNull View bg, @NonNull View copyBg) {
    this.rootView = rootView;
    this.layout = layout;
    this.price = price;
    this.quantity = quantity;
    this.bg = bg;
    this.copyBg = copyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDepthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDepthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here because attachToRoot is false;
    // attaching is a separate step below, so one call serves both cases.
    View root = inflater.inflate(R.layout.item_order_depth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDepthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself doubles as the layout field, so a root of any other view type fails this
      // cast with ClassCastException before any child is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;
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

      id = R.id.viewBg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.viewCopyBg;
      View copyBg = rootView.findViewById(id);
      if (copyBg == null) {
        break missingId;
      }

      return new ItemOrderDepthBinding((ConstraintLayout) rootView, layout, price, quantity, bg,
          copyBg);
    }
    // Turns the numeric id into its full resource name, so a missing tvQuantity is reported in the
    // package:id/tvQuantity form rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
