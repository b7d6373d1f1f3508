/*
 * Gives typed access to the ten child views of one item_order_query_adapter row under a
 * ConstraintLayout root. inflate creates the row without attaching it, optionally adds it to the
 * parent, and then hands it to bind. bind resolves each id in order and stops at the first that is
 * missing. It reuses several id constants that ItemOrderHistoryAdapterBinding also looks up, such
 * as tv_data, tv_pair and tvProgressBg. Amount and price each have a snake_case view and a
 * camelCase Alt view.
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

public final class ItemOrderQueryAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Comes from tvAmount, which is distinct from the tv_amount id behind amount.
   */
  @NonNull
  public final TextView amountAlt;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView degreeCompletion;

  @NonNull
  public final TextView pair;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceAlt;

  /**
   * Typed as View, not TextView, even though its id is tvProgressBg.
   */
  @NonNull
  public final View progressBg;

  @NonNull
  public final TextView type;

  private ItemOrderQueryAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView amountAlt, @NonNull TextView cancel,
      @NonNull TextView data, @NonNull TextView degreeCompletion, @NonNull TextView pair,
      @NonNull TextView price, @NonNull TextView priceAlt, @NonNull View progressBg,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountAlt = amountAlt;
    this.cancel = cancel;
    this.data = data;
    this.degreeCompletion = degreeCompletion;
    this.pair = pair;
    this.price = price;
    this.priceAlt = priceAlt;
    this.progressBg = progressBg;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderQueryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderQueryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned value is the row root itself, not the parent,
    // which is what bind needs to search.
    View root = inflater.inflate(R.layout.item_order_query_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderQueryAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so a break always leaves the id of the
      // view that was not found; with tv_amount present and tvAmount missing, the message names
      // tvAmount.
      id = R.id.tv_amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amountAlt = rootView.findViewById(id);
      if (amountAlt == null) {
        break missingId;
      }

      // cancel is looked up as a TextView like the other text fields.
      id = R.id.tv_cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      id = R.id.tv_degreeCompletion;
      TextView degreeCompletion = rootView.findViewById(id);
      if (degreeCompletion == null) {
        break missingId;
      }

      id = R.id.tv_pair;
      TextView pair = rootView.findViewById(id);
      if (pair == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceAlt = rootView.findViewById(id);
      if (priceAlt == null) {
        break missingId;
      }

      id = R.id.tvProgressBg;
      View progressBg = rootView.findViewById(id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The root cast happens only here, after all ten lookups, so a root of the wrong type
      // surfaces as ClassCastException rather than the missing-view message.
      return new ItemOrderQueryAdapterBinding((ConstraintLayout) rootView, amount, amountAlt,
          cancel, data, degreeCompletion, pair, price, priceAlt, progressBg, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
