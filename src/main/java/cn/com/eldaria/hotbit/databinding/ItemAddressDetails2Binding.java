/*
 * Connects the item_address_details2 layout to typed fields for one ImageView and two TextViews
 * under a LinearLayout root. Either inflate overload builds the tree and then calls bind. Bind
 * resolves the three views in a fixed order and either returns a holder for them or throws a
 * NullPointerException that names the first ID it could not find. Because the constructor is
 * private, bind is the only way to get an instance, so every field refers to a view that was
 * actually found.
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

public final class ItemAddressDetails2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressItemSelect;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView remark;

  private ItemAddressDetails2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView addressItemSelect, @NonNull TextView address, @NonNull TextView remark) {
    this.rootView = rootView;
    this.addressItemSelect = addressItemSelect;
    this.address = address;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, then calling addView by hand, gives the same attached
    // result while still sizing the root from the parent's layout params. Parent cannot be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressDetails2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, if iv_addressItemSelect is present but
    // tv_address is absent, id is left as tv_address, the exception names it, and tv_remark is
    // never searched.
    missingId: {
      id = R.id.iv_addressItemSelect;
      ImageView addressItemSelect = (ImageView) rootView.findViewById(id);
      if (addressItemSelect == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remark = (TextView) rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      return new ItemAddressDetails2Binding((LinearLayout) rootView, addressItemSelect, address,
          remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
