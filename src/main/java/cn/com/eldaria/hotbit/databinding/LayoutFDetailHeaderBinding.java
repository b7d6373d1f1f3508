/*
 * Gives typed access to the views of the layout_f_detail_header layout: two images, two text
 * views, a container found by id, and the root. inflate creates the layout and defers to bind,
 * which looks up the children one by one and throws at the first missing id. characteristic is
 * never looked up: bind reuses the root for it, so getRoot and the characteristic field always
 * return the same LinearLayout.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class LayoutFDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout characteristic;

  @NonNull
  public final LinearLayout highContainer;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivIconBg;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinSymbol;

  /**
   * Only bind calls this constructor. It passes the root first and the two containers after the
   * images, an order that differs from the field declarations.
   */
  private LayoutFDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoinIcon, @NonNull ImageView ivIconBg,
      @NonNull LinearLayout llCharacteristic, @NonNull LinearLayout llHighContainer,
      @NonNull TextView tvCoinName, @NonNull TextView tvCoinSymbol) {
    this.rootView = rootView;
    this.characteristic = llCharacteristic;
    this.highContainer = llHighContainer;
    this.ivCoinIcon = ivCoinIcon;
    this.ivIconBg = ivIconBg;
    this.tvCoinName = tvCoinName;
    this.tvCoinSymbol = tvCoinSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_f_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.ivCoinIcon;
      ImageView ivCoinIcon = rootView.findViewById(id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_bg;
      ImageView ivIconBg = rootView.findViewById(id);
      if (ivIconBg == null) {
        break missingId;
      }

      // The root layout doubles as the characteristic container.
      LinearLayout characteristic = (LinearLayout) rootView;

      // The cast of the root runs before this lookup. A root that is not a LinearLayout therefore
      // fails with a ClassCastException, not with the missing-view message.
      id = R.id.llHighContainer;
      LinearLayout highContainer = rootView.findViewById(id);
      if (highContainer == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = rootView.findViewById(id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvCoinSymbol;
      TextView tvCoinSymbol = rootView.findViewById(id);
      if (tvCoinSymbol == null) {
        break missingId;
      }

      // characteristic fills both the root and the llCharacteristic parameter.
      return new LayoutFDetailHeaderBinding(characteristic, ivCoinIcon, ivIconBg,
          characteristic, highContainer, tvCoinName, tvCoinSymbol);
    }
    // For example, if both images resolve but llHighContainer is missing, id is
    // R.id.llHighContainer here, and neither text view has been searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
