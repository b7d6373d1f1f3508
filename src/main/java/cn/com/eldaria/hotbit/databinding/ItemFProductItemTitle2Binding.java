/*
 * Wraps a view inflated from the item_f_product_item_title_2 layout, whose LinearLayout root is
 * also exposed as llCharacteristic, and binds one required TextView, tvTitle. The inflate
 * overloads inflate the layout and hand the root to bind, which either returns the holder or
 * throws, naming tvTitle's id.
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

public final class ItemFProductItemTitle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout llCharacteristic;

  @NonNull
  public final TextView tvTitle;

  private ItemFProductItemTitle2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCharacteristic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCharacteristic = llCharacteristic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFProductItemTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFProductItemTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_f_product_item_title_2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFProductItemTitle2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before tvTitle is looked
      // up.
      LinearLayout llCharacteristic = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // tvTitle is the only child checked, so reaching this line means it was found.
      return new ItemFProductItemTitle2Binding((LinearLayout) rootView, llCharacteristic, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
