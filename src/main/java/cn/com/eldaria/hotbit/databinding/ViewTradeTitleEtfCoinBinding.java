/*
 * Binds the view_trade_title_etf_coin layout, which has the same shape and child IDs as the
 * view_trade_title_2 binding: a LinearLayout root holding tvETFPair, tvETFPrice, tvETFRate and
 * tvETFVolume. bind casts the root and reuses it as container, then looks up the four text views
 * in order, throwing a NullPointerException with the resource name of the first missing one.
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

public final class ViewTradeTitleEtfCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Refers to the same LinearLayout as root, since bind never looks it up separately.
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

  private ViewTradeTitleEtfCoinBinding(@NonNull LinearLayout rootView,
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
  public static ViewTradeTitleEtfCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradeTitleEtfCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout params, and addView below performs the
    // attach when asked.
    View root = inflater.inflate(R.layout.view_trade_title_etf_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTradeTitleEtfCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself
      LinearLayout llETFTitleContainer = (LinearLayout) rootView;

      // If tvETFPair is absent the block exits at once with id equal to R.id.tvETFPair, so none of
      // the later lookups run.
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

      // The IDs match those of view_trade_title_2, which is fine because each lookup is scoped to
      // this rootView, but this layout must still declare all four.
      return new ViewTradeTitleEtfCoinBinding((LinearLayout) rootView, llETFTitleContainer, tvETFPair,
          tvETFPrice, tvETFRate, tvETFVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced, so
    // callers that catch by type must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
