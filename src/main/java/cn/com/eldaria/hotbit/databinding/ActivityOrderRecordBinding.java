/*
 * Binds the four text views of the activity_order_record layout to typed fields, with a
 * LinearLayout as the root. Inflating through either overload ends in bind, which resolves the
 * views in declaration order and fails on the first one absent. A returned binding therefore never
 * holds a null field.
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

public final class ActivityOrderRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderPair;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvTip;

  private ActivityOrderRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderPair, @NonNull TextView tvOrderType,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderPair = tvOrderPair;
    this.tvOrderType = tvOrderType;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and its root carries no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRecordBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any null lookup jump straight to the error path without nesting. When control
    // leaves the block early, id holds the ID of the view that was not found.
    missingId: {
      id = R.id.tv_orderDate;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_orderPair;
      TextView tvOrderPair = rootView.findViewById(id);
      if (tvOrderPair == null) {
        break missingId;
      }

      id = R.id.tv_orderType;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Cast without a check, so the layout's root must be a LinearLayout.
      return new ActivityOrderRecordBinding((LinearLayout) rootView, tvOrderDate, tvOrderPair,
          tvOrderType, tvTip);
    }
    // For example, a missing tvTip is detected only after the three order text views are found,
    // and the message carries tvTip's resource name rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
