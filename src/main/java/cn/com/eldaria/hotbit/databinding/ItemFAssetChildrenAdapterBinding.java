/*
 * Wraps a view inflated from the item_f_asset_children_adapter layout and exposes its required
 * children as typed, final fields, so callers avoid repeated lookups. Both inflate overloads
 * inflate that layout and hand the root to bind; bind can also be called directly on a root that
 * is already inflated. bind checks each child id in a fixed order and either builds the holder or
 * throws, naming the first id it could not find. The root view also serves as clContainer.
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

public final class ItemFAssetChildrenAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clContainer is the same object as rootView, because bind casts the root once and passes it for
   * both.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clDetailContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final View viewBg;

  private ItemFAssetChildrenAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clDetailContainer,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle, @NonNull TextView tvCreateTime,
      @NonNull TextView tvName, @NonNull TextView tvNameTitle, @NonNull TextView tvType,
      @NonNull TextView tvTypeTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clDetailContainer = clDetailContainer;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFAssetChildrenAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFAssetChildrenAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the add happens below, and only when asked.
    View root = inflater.inflate(R.layout.item_f_asset_children_adapter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFAssetChildrenAdapterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException before any child id is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Lookups stop at the first missing view, so only that id is reported, even if later ids are
      // also missing.
      id = R.id.clDetailContainer;
      ConstraintLayout clDetailContainer = rootView.findViewById(R.id.clDetailContainer);
      if (clDetailContainer == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(R.id.tvAmount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = rootView.findViewById(R.id.tvAmountTitle);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(R.id.tvCreateTime);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = rootView.findViewById(R.id.tvNameTitle);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(R.id.tvType);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = rootView.findViewById(R.id.tvTypeTitle);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // This is reached only after all nine child lookups succeed, so no field of the result is
      // null.
      return new ItemFAssetChildrenAdapterBinding((ConstraintLayout) rootView, clContainer,
          clDetailContainer, tvAmount, tvAmountTitle, tvCreateTime, tvName, tvNameTitle, tvType,
          tvTypeTitle, viewBg);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with this exception rather than a null field, so callers never
    // receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
