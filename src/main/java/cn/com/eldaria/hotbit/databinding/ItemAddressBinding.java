/*
 * Connects the item_address layout to typed fields. The inflate methods build the view tree from
 * that layout and pass its root to bind. Bind finds both TextViews by ID and stores them, together
 * with the root, in an object whose fields cannot be reassigned. Callers can inflate fresh views
 * or bind views they already inflated, and then read addNum, bitType and getRoot().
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

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addNum;

  @NonNull
  public final TextView bitType;

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addNum,
      @NonNull TextView bitType) {
    this.rootView = rootView;
    this.addNum = addNum;
    this.bitType = bitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater itself never attaches the view. Parent is still handed over
    // so the root gets layout params suited to it. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found, and the
    // message below reports that ID.
    missingId: {
      id = R.id.tv_addNum;
      TextView addNum = (TextView) rootView.findViewById(id);
      if (addNum == null) {
        break missingId;
      }

      id = R.id.tv_bitType;
      TextView bitType = (TextView) rootView.findViewById(id);
      if (bitType == null) {
        break missingId;
      }

      return new ItemAddressBinding((LinearLayout) rootView, addNum, bitType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
