/*
 * Binds a layout whose FrameLayout root holds an ImageView and a TextView; the root is also
 * exposed as characteristicLayout. bind requires ivSymbolIcon and then tvSymbol. It throws naming
 * whichever is missing first, and both inflate overloads finish through it.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class LayoutParachainReleaseAssetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same object as root, because bind casts the root view and passes it for both.
   */
  @NonNull
  public final FrameLayout characteristicLayout;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final ImageView symbolIcon;

  /**
   * Parameter order differs from field order: the icon comes second and the container third, so
   * arguments must follow this signature, not the field list.
   */
  private LayoutParachainReleaseAssetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSymbolIcon, @NonNull FrameLayout llCharacteristic,
      @NonNull TextView tvSymbol) {
    this.root = rootView;
    this.characteristicLayout = llCharacteristic;
    this.symbolText = tvSymbol;
    this.symbolIcon = ivSymbolIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutParachainReleaseAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParachainReleaseAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_parachain_release_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParachainReleaseAssetBinding bind(@NonNull View rootView) {
    int i;
    ImageView ivSymbolIcon = rootView.findViewById(R.id.ivSymbolIcon);
    if (ivSymbolIcon != null) {
      // The root is cast only once the icon is found. A missing icon therefore reports the missing
      // view, not a ClassCastException.
      FrameLayout llCharacteristic = (FrameLayout) rootView;
      TextView tvSymbol = rootView.findViewById(R.id.tvSymbol);
      if (tvSymbol != null) {
        return new LayoutParachainReleaseAssetBinding((FrameLayout) rootView, ivSymbolIcon,
            llCharacteristic, tvSymbol);
      }
      // Reached only when tvSymbol is missing, since the success path returns above. Setting i
      // here makes the message name tvSymbol.
      i = R.id.tvSymbol;
    } else {
      i = R.id.ivSymbolIcon;
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
