/*
 * Gives typed access to one item_parachain_product_adapter card: a logo image and seven text views
 * under a ConstraintLayout root, which is also exposed as clContainer. inflate creates the card
 * with the parent's layout params but detached, attaches it on request, and then calls bind. bind
 * casts the root first, then resolves each child by id in a fixed order, returning the holder or
 * throwing with the first missing id's resource name. The fields are final, so a holder is fixed
 * to one card's views.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemParachainProductAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private root, because bind assigns the one cast root to both.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvLockSumAmount;

  @NonNull
  public final TextView tvLockSumAmountTitle;

  @NonNull
  public final TextView tvLockTime;

  @NonNull
  public final TextView tvLockTimeTitle;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvState;

  private ItemParachainProductAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivLogo, @NonNull TextView tvJoin,
      @NonNull TextView tvLockSumAmount, @NonNull TextView tvLockSumAmountTitle,
      @NonNull TextView tvLockTime, @NonNull TextView tvLockTimeTitle,
      @NonNull TextView tvProductTitle, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivLogo = ivLogo;
    this.tvJoin = tvJoin;
    this.tvLockSumAmount = tvLockSumAmount;
    this.tvLockSumAmountTitle = tvLockSumAmountTitle;
    this.tvLockTime = tvLockTime;
    this.tvLockTimeTitle = tvLockTimeTitle;
    this.tvProductTitle = tvProductTitle;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParachainProductAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParachainProductAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the card parent-derived layout params without
    // adding it; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_parachain_product_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParachainProductAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child id exists.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvLockSumAmount;
      TextView tvLockSumAmount = rootView.findViewById(id);
      if (tvLockSumAmount == null) {
        break missingId;
      }

      id = R.id.tvLockSumAmountTitle;
      TextView tvLockSumAmountTitle = rootView.findViewById(id);
      if (tvLockSumAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvLockTime;
      TextView tvLockTime = rootView.findViewById(id);
      if (tvLockTime == null) {
        break missingId;
      }

      // This is the only snake_case id in the lookup sequence; the field name tvLockTimeTitle does
      // not match it, so renaming the id in the layout means changing this line as well.
      id = R.id.tv_lock_time_title;
      TextView tvLockTimeTitle = rootView.findViewById(id);
      if (tvLockTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only after all eight child lookups return non-null views.
      return new ItemParachainProductAdapterBinding((ConstraintLayout) rootView, clContainer, ivLogo,
          tvJoin, tvLockSumAmount, tvLockSumAmountTitle, tvLockTime, tvLockTimeTitle,
          tvProductTitle, tvState);
    }
    // Produces a name in the package:id/entry form; for example, if only tvState is absent, the
    // message ends in id/tvState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
