/*
 * Binds the item_sd_purchase_record_adapter layout: a LinearLayout root, exposed both through
 * getRoot and as container, with three required TextViews. inflate creates the view and passes it
 * to bind. bind casts the root, finds each TextView by id, and either builds the holder or throws
 * naming the first id missing.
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

public final class ItemSdPurchaseRecordAdapterBinding implements ViewBinding {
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

  private ItemSdPurchaseRecordAdapterBinding(@NonNull LinearLayout rootView,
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
  public static ItemSdPurchaseRecordAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSdPurchaseRecordAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sd_purchase_record_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSdPurchaseRecordAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root instead of looking it up makes container the same view as the root. A
      // root of any other type throws ClassCastException before the TextView lookups.
      LinearLayout container = (LinearLayout) rootView;

      // id is updated before each lookup, so a layout missing tv_amount and tv_time reports
      // tv_amount.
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

      return new ItemSdPurchaseRecordAdapterBinding((LinearLayout) rootView, container, amount,
          symbolAmount, time);
    }
    // Reached only by a break; the message includes the resolved name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
