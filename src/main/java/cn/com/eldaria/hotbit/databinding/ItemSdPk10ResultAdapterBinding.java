/*
 * Binds the item_sd_pk_10_result_adapter layout, whose LinearLayout root is also exposed as
 * container, plus three required TextViews. The inflate overloads inflate the layout, attach it on
 * request, and pass it to bind. bind either builds the holder or throws naming the first missing
 * id.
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

import cn.com.eldaria.hotbit.R;

public final class ItemSdPk10ResultAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView symbolAmount;

  @NonNull
  public final TextView time;

  private ItemSdPk10ResultAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAmount,
      @NonNull TextView tvSymbolAmount, @NonNull TextView tvTime) {
    this.root = rootView;
    this.container = llContainer;
    this.amount = tvAmount;
    this.symbolAmount = tvSymbolAmount;
    this.time = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSdPk10ResultAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSdPk10ResultAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView performs the attach only when requested and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.item_sd_pk_10_result_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSdPk10ResultAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, cast before any lookup, so container and getRoot are the
      // same object. A non-LinearLayout root fails here with ClassCastException before any id is
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      // Only these three ids can be reported missing, checked in the order tv_amount,
      // tv_symbol_amount, tv_time.
      id = R.id.tv_amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_symbol_amount;
      TextView symbolAmount = rootView.findViewById(id);
      if (symbolAmount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ItemSdPk10ResultAdapterBinding((LinearLayout) rootView, container, amount,
          symbolAmount, time);
    }
    // getResourceName gives the readable name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
