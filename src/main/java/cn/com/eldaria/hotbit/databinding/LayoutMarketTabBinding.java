/*
 * Binds the market tab layout: a LinearLayout root holding one ImageButton and five TextViews,
 * each exposed as a final field. Both inflate overloads lead into bind. bind looks up each child
 * by ID and either builds the binding or throws, naming the first view it could not find.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class LayoutMarketTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton collectButton;

  @NonNull
  public final TextView etfLabel;

  @NonNull
  public final TextView oneLabel;

  @NonNull
  public final TextView sectorLabel;

  @NonNull
  public final TextView threeLabel;

  @NonNull
  public final TextView twoLabel;

  private LayoutMarketTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivCollect, @NonNull TextView tvETF, @NonNull TextView tvOne,
      @NonNull TextView tvSector, @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.root = rootView;
    this.collectButton = ivCollect;
    this.etfLabel = tvETF;
    this.oneLabel = tvOne;
    this.sectorLabel = tvSector;
    this.threeLabel = tvThree;
    this.twoLabel = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMarketTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters. The view is attached manually
    // below, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_market_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketTabBinding bind(@NonNull View rootView) {
    // i holds the ID of the lookup in progress, so a failed check falls through to the throw with
    // that view's ID. For example, if tvOne is absent, i was set to R.id.tvOne just before the
    // lookup, and the message names tvOne.
    int i;
    ImageButton ivCollect = rootView.findViewById(R.id.ivCollect);
    if (ivCollect != null) {
      i = R.id.tvETF;
      TextView tvETF = rootView.findViewById(R.id.tvETF);
      if (tvETF != null) {
        i = R.id.tvOne;
        TextView tvOne = rootView.findViewById(R.id.tvOne);
        if (tvOne != null) {
          i = R.id.tvSector;
          TextView tvSector = rootView.findViewById(R.id.tvSector);
          if (tvSector != null) {
            i = R.id.tvThree;
            TextView tvThree = rootView.findViewById(R.id.tvThree);
            if (tvThree != null) {
              i = R.id.tvTwo;
              TextView tvTwo = rootView.findViewById(R.id.tvTwo);
              if (tvTwo != null) {
                // The root is cast only after all six children are found. A root that is not a
                // LinearLayout but has every child therefore fails with ClassCastException rather
                // than the missing-view message.
                return new LayoutMarketTabBinding((LinearLayout) rootView, ivCollect, tvETF, tvOne,
                    tvSector, tvThree, tvTwo);
              }
            }
          }
        }
      }
    } else {
      i = R.id.ivCollect;
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // shows a readable view name.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
