/*
 * Binds the view_trade_title_2 layout, a LinearLayout row with four text views. Unlike the other
 * fields, container is not looked up: bind casts the root to a LinearLayout and stores it both as
 * root and as container, so the two fields refer to the same object. The four text views are
 * resolved by their tvETF IDs in a fixed order, and the first one that is missing ends binding
 * with a NullPointerException naming it.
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

public final class ViewTradeTitle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root, so changing its children or layout changes the whole bound view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView pair;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView volume;

  private ViewTradeTitle2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llETFTitleContainer, @NonNull TextView tvETFPair,
      @NonNull TextView tvETFPrice, @NonNull TextView tvETFRate, @NonNull TextView tvETFVolume) {
    this.root = rootView;
    this.container = llETFTitleContainer;
    this.pair = tvETFPair;
    this.price = tvETFPrice;
    this.rate = tvETFRate;
    this.volume = tvETFVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTradeTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradeTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below if requested.
    View root = inflater.inflate(R.layout.view_trade_title_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTradeTitle2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself
      LinearLayout llETFTitleContainer = (LinearLayout) rootView;

      // Each lookup sets id first, so the exception path always reports the ID that failed; the
      // root cast above cannot take that path and throws ClassCastException instead.
      id = R.id.tvETFPair;
      TextView tvETFPair = (TextView) rootView.findViewById(id);
      if (tvETFPair == null) {
        break missingId;
      }

      id = R.id.tvETFPrice;
      TextView tvETFPrice = (TextView) rootView.findViewById(id);
      if (tvETFPrice == null) {
        break missingId;
      }

      id = R.id.tvETFRate;
      TextView tvETFRate = (TextView) rootView.findViewById(id);
      if (tvETFRate == null) {
        break missingId;
      }

      id = R.id.tvETFVolume;
      TextView tvETFVolume = (TextView) rootView.findViewById(id);
      if (tvETFVolume == null) {
        break missingId;
      }

      // rootView and llETFTitleContainer are the same reference, passed once for root and once for
      // container.
      return new ViewTradeTitle2Binding((LinearLayout) rootView, llETFTitleContainer, tvETFPair,
          tvETFPrice, tvETFRate, tvETFVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
