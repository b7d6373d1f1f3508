/*
 * Wraps a row built from the item_symbol_pair_adapter layout, giving typed access to its
 * LinearLayout root and four TextViews. inflate builds the layout and passes the new root to bind,
 * and bind can also be called on an existing view. bind looks up each child by id in a fixed order
 * and creates the instance only when all four are found; otherwise it throws, naming the missing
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

public final class ItemSymbolPairAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind fills it by casting the root itself rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvVolume;

  private ItemSymbolPairAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRate, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymbolPairAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymbolPairAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params, while attachment happens only through
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_symbol_pair_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymbolPairAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // A break skips the return and lands on the throw with id still set to the failed lookup; if
    // tvName and tvPrice exist but tvRate does not, the message names tvRate.
    missingId: {
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = (TextView) rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = (TextView) rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      return new ItemSymbolPairAdapterBinding((LinearLayout) rootView, llLayout, tvName, tvPrice,
          tvRate, tvVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
